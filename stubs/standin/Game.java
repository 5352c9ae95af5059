// Stand-in for FML loading the mod, and the game's start.
package standin;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;
import org.solrovex.gd656killicon.Config;

/**
 * Stands in for FML on a client, with classes taken from one directory rather than scanned mod
 * jars.
 */
public class Game {
  // as FML on a client
  public static void load(Path gameDir) throws Exception {
    ForgeRegistries.BLOCKS.register(ResourceLocation.parse("dirt"), net.minecraft.world.level.block.Blocks.f_50493_);
    for (String item : List.of("apple", "diamond_sword", "potion"))
      ForgeRegistries.ITEMS.register(ResourceLocation.parse(item), item.equals("potion") ? new PotionItem(null) : new Item(null));
    IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
    Path classes = Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    String modId = null;
    for (Path file : Files.walk(classes).filter(file -> file.toString().endsWith(".class")).toList()) {
      String name = classes.relativize(file).toString().replace('/', '.');
      Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Game.class.getClassLoader());
      Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
      // Ignores the annotation's dist and modid, and follows the file walk's order, while FML
      // builds the mod instance before registering subscribers.
      if (subscriber != null)
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
      if (type.isAnnotationPresent(Mod.class)) {
        modId = type.getAnnotation(Mod.class).value();
        type.getConstructor().newInstance();
      }
    }

    // Posted once for all registries; Forge posts one per registry.
    modBus.post(new RegisterEvent());
    ((ForgeConfigSpec) ModLoadingContext.get().configs().get(net.minecraftforge.fml.config.ModConfig.Type.COMMON)).load(Files.createDirectories(gameDir.resolve("config")).resolve(modId + "-common.toml"));
    modBus.post(new net.minecraftforge.fml.event.config.ModConfigEvent.Loading());
    modBus.post(new FMLCommonSetupEvent());
    modBus.post(new FMLClientSetupEvent());
    // Only two tabs get the event; the game builds every tab.
    for (ResourceKey<?> tab : List.of(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256797_)) {
      List<Object> items = new ArrayList<>();
      modBus.post(new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(tab, items));
      System.out.println("creative tab " + tab.location() + ": " + items);
    }
    MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.server.ServerStartingEvent());
  }

  public static void kill(Entity attacker, LivingEntity victim, String damageType) {
    DamageSource source = new DamageSource(damageType, attacker);
    // No LivingHurtEvent and no health check: damage and death are posted back to back.
    MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(victim, source));
    MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, source));
  }

  public static ItemStack stack(String item) {
    return new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(item)));
  }

  public static void renderHud() {
    MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderGuiEvent.Post(new GuiGraphics()));
  }

  public static Screen openConfigScreen(Screen parent) {
    Minecraft minecraft = Minecraft.m_91087_();
    minecraft.m_91152_(((ConfigScreenFactory) ModLoadingContext.get().extensionPoints().get(ConfigScreenFactory.class).get()).screenFunction().apply(minecraft, parent));
    return minecraft.f_91080_;
  }

  // args: a weapon's name, a mob's
  public static void main(String[] args) throws Exception {
    load(Path.of(""));
    ServerPlayer player = new ServerPlayer("Steve");
    player.mainHand = stack("diamond_sword").m_41714_(Component.m_237113_(args[0]));
    kill(player, new LivingEntity(args[1]), "player");
    for (int ticks : new int[] {0, Config.killIconDuration - Config.killIconFadeTime / 2, Config.killIconFadeTime}) {
      Thread.sleep(ticks * 50L);
      renderHud();
    }
    openConfigScreen(null).m_88315_(new GuiGraphics(), 0, 0, 0);
  }
}
