/*
 * Sets up the mod and tracks, for each ServerPlayer, which weapon a kill was made with so that
 * player's client can show a kill icon. The constructor wires the deferred registers, the COMMON
 * config and this instance onto the event buses. On every LivingDamageEvent whose source's m_7639_
 * entity is a ServerPlayer, onLivingDamage records a weapon label and a timestamp under the
 * player's UUID in two maps. On LivingDeathEvent, onLivingDeath reads that label (falling back to
 * the held item), sends a KillPacket with weapon and victim names to that player, and clears both
 * entries. Entries older than 30 seconds are swept on every damage event.
 */
package org.solrovex.gd656killicon;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

// 这个类包含了Mod的入口点和设置。
@Mod(Gd656killicon.MOD_ID)
public class Gd656killicon {
    // 定义mod id常量，在其他地方用于匹配资源
    public static final String MOD_ID = "gd656killicon";
    // 直接引用slf4j记录器
    private static final Logger LOGGER = LogUtils.getLogger();

    // 创建一个延迟寄存器用于存放所有的方块。
    // 延迟寄存器是forge提供的方便寄存对象的方法。
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    // 创建物品的延迟注册器。
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    // 创建声音事件的延迟注册器
    public static final DeferredRegister<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MOD_ID);

    // 创建一个新的方块。
    public static final RegistryObject<Block> EXAMPLE_BLOCK = BLOCKS.register("example_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60978_(3f)));
    // 创建方块物品的注册对象。
    public static final RegistryObject<Item> EXAMPLE_BLOCK_ITEM = ITEMS.register("example_block", () -> new BlockItem(EXAMPLE_BLOCK.get(), new Item.Properties()));

    // 创建声音事件
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> KILL_SOUND = SOUND_EVENTS.register("kill_sound", 
            () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MOD_ID, "kill_sound")));

    // 给注册事件注册我们。
    public Gd656killicon() {
        // The mod bus carries lifecycle and registry events, so the deferred registers and setup
        // listeners must be attached to it here, during construction, before those events fire.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 给设置事件注册commonSetup方法。
        modEventBus.addListener(this::commonSetup);

        // 为注册事件注册延迟注册器。
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        // After the registers, the config spec is registered as COMMON, which is what triggers
        // Config's Loading event and fills its static mirrors.
        SOUND_EVENTS.register(modEventBus);

        // 为模组设置一个配置文件。
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // 在forge总线上注册我们，以便可以收到通知。
        MinecraftForge.EVENT_BUS.register(this);

        // 将物品添加到所需的创造模式标签中。
        modEventBus.addListener(this::addCreative);
    }

    /**
     * Reads Config's mirrors, so it relies on Config.loadConfig having run; items in particular is
     * null until then.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // 在这里做一些通用的设置。

        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Logs one line per resolved Item from the config list; an empty list logs nothing.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
        
        // 注册网络消息
        org.solrovex.gd656killicon.network.NetworkHandler.register();
    }

    // 将创建的物品添加到创造模式标签中。
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Adds the example block item only when the tab being built matches that one tab key;
        // other tabs are left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256788_)
            event.accept(EXAMPLE_BLOCK_ITEM);
    }

    // SubscribeEvent 让这种方法自动在forge总线上注册，并传给事件
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // 做点什么。当服务器启动后这个方法会被调用。
        LOGGER.info("HELLO from server starting");
    }

    // 存储玩家使用的武器映射
    private static final java.util.Map<java.util.UUID, String> playerWeaponMap = 
            new java.util.HashMap<>();
    
    // 存储玩家使用武器的时间戳
    private static final java.util.Map<java.util.UUID, Long> weaponTimestampMap = 
            new java.util.HashMap<>();
    
    // 玩家使用武器后记录的有效期（毫秒）
    private static final long WEAPON_MAP_TIMEOUT = 30000L;  // 30秒

    /**
     * Records a weapon label per attacking player so onLivingDeath can name it later; the cleanup
     * sweep at the end runs for every damage event, even when no player is involved.
     */
    @SubscribeEvent
    public void onLivingDamage(LivingDamageEvent event) {
        DamageSource source = event.getSource();
        
        // Only damage whose source's m_7639_ is a ServerPlayer is recorded; other sources skip
        // straight to the cleanup.
        if (source.m_7639_() instanceof ServerPlayer player) {
            // 获取玩家使用的武器
            String weaponName = "手持物品";
            // 检查是否是药水或其他投掷物
            if (isPotionDamage(source)) {
                // When the damage type looks potion-like, the label comes from a potion held in
                // either hand, not from the ordinary held-item name.
                weaponName = getPotionName(player);
            } else if (!player.m_21205_().m_41619_()) {
                weaponName = player.m_21205_().m_41786_().getString();
            }
            // Both maps are written together with the same UUID key, so each hit overwrites the
            // previous label and the last hit before death decides the weapon.
            playerWeaponMap.put(player.m_20148_(), weaponName);
            
            // 记录使用时间戳
            weaponTimestampMap.put(player.m_20148_(), System.currentTimeMillis());
        }
        
        // 清理过期的武器映射
        cleanupExpiredWeaponMappings();
    }

    /**
     * Reports a kill only when the death source's m_7639_ is a ServerPlayer; the packet goes to
     * that player alone.
     */
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        DamageSource source = event.getSource();

        if (source.m_7639_() instanceof ServerPlayer player) {
            // Prefers the label recorded by the last damage event, because the held item may have
            // changed by the time the death event fires.
            String weaponName = getWeaponForPlayer(player);
            String targetName = victim.m_7755_().getString();
            LOGGER.debug("玩家 {} 使用 {} 击杀了 {}", 
                    player.m_7755_().getString(), weaponName, targetName);
            
            // 发送数据包到客户端
            org.solrovex.gd656killicon.network.NetworkHandler.sendToClient(
                    new org.solrovex.gd656killicon.network.KillPacket(weaponName, targetName), 
                    player);
            
            // 清理该玩家的武器记录
            playerWeaponMap.remove(player.m_20148_());
            // Removing both entries after sending keeps a later kill without a fresh damage record
            // from reusing this weapon label.
            weaponTimestampMap.remove(player.m_20148_());
        }
    }
    
    /**
     * 检查伤害是否来自药水或类似投掷物
     */
    private boolean isPotionDamage(DamageSource source) {
        // Plain substring tests on the damage type string. For example, "indirectMagic" matches on
        // "indirect", while a type containing none of the four words returns false.
        String damageType = source.m_19385_();
        // 检查伤害类型是否与药水或类似投掷物相关
        return damageType.contains("potion") || 
               damageType.contains("indirect") || 
               damageType.contains("magic") ||
               damageType.contains("thrown");
    }
    
    /**
     * 获取药水或投掷物名称
     */
    private String getPotionName(ServerPlayer player) {
        // 在玩家的主手和副手中查找药水
        if (player.m_21205_().m_41720_() instanceof net.minecraft.world.item.PotionItem) {
            // The first hand found holding a PotionItem wins; if neither hand holds one, the fixed
            // magic-damage label is returned.
            return getPotionEffectName(player.m_21205_());
        } else if (player.m_21206_().m_41720_() instanceof net.minecraft.world.item.PotionItem) {
            return getPotionEffectName(player.m_21206_());
        }
        
        // 默认情况返回"魔法伤害"
        return "魔法伤害";
    }
    
    /**
     * 获取药水效果名称
     */
    private String getPotionEffectName(net.minecraft.world.item.ItemStack potionStack) {
        // Names the potion after its first effect only. An empty effect list yields the
        // water-bottle label, and otherwise a few keywords are mapped to fixed labels.
        java.util.List<net.minecraft.world.effect.MobEffectInstance> effects = 
                net.minecraft.world.item.alchemy.PotionUtils.m_43547_(potionStack);
        
        if (effects.isEmpty()) {
            return "水瓶";
        }
        
        // 取第一个效果作为名称
        net.minecraft.world.effect.MobEffectInstance effect = effects.get(0);
        String effectName = effect.m_19544_().m_19482_().getString();
        
        // 从完整键名中提取效果名称，例如 从 "effect.minecraft.poison" 提取 "poison"
        if (effectName.contains(".")) {
            // Keeps only the text after the last dot. For example,
            // "effect.minecraft.instant_damage" becomes "instant_damage", which then matches
            // "damage" and returns the harming-potion label.
            effectName = effectName.substring(effectName.lastIndexOf(".") + 1);
        }
        
        // 根据药水效果类型返回中文名称
        if (effectName.toLowerCase().contains("poison")) {
            return "剧毒药水";
        } else if (effectName.toLowerCase().contains("harm") || effectName.toLowerCase().contains("damage")) {
            // The checks run in order, so "poison" is tested before "harm" or "damage". A name
            // matching none, such as "speed", returns "speed" followed by the potion suffix.
            return "伤害药水";
        } else if (effectName.toLowerCase().contains("heal")) {
            return "治疗药水";
        } else if (effectName.toLowerCase().contains("weakness")) {
            return "虚弱药水";
        } else if (effectName.toLowerCase().contains("slowness")) {
            return "迟缓药水";
        }
        
        // 默认返回名称
        return effectName + "药水";
    }
    
    /**
     * Falls back in three steps: the recorded label, then the name of the stack checked with
     * m_41619_ if it is not empty, then a generic held-item label.
     */
    private String getWeaponForPlayer(ServerPlayer player) {
        // Try to get from map first
        String weaponName = playerWeaponMap.get(player.m_20148_());
        if (weaponName != null) {
            return weaponName;
        }
        
        // If not in the map, check what the player is currently holding
        if (!player.m_21205_().m_41619_()) {
            return player.m_21205_().m_41786_().getString();
        }
        
        // Default to some generic name if nothing is found
        return "手持物品";
    }
    
    /**
     * 清理过期的武器映射
     */
    private void cleanupExpiredWeaponMappings() {
        // Iterates only the timestamp map and removes the matching label from the other map, which
        // keeps the two maps in step because they are always written with the same keys.
        long currentTime = System.currentTimeMillis();
        weaponTimestampMap.entrySet().removeIf(entry -> {
            // Strictly greater than 30000 ms, so an entry exactly 30 seconds old survives until
            // the next sweep.
            if (currentTime - entry.getValue() > WEAPON_MAP_TIMEOUT) {
                playerWeaponMap.remove(entry.getKey());
                return true;
            }
            return false;
        });
    }

    // 你可以使用EventBusSubscriber自动注册类中所有的static事件监听器。
    // 在类中使用@SubscribeEvent注释的方法，无需再调用`MinecraftForge.EVENT_BUS.register`。
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Runs only on the client distribution. The kill-icon renderer is attached to the Forge
         * event bus rather than the mod bus, and a config screen factory is registered for the mod
         * list.
         */
        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            // 做一些客户端设置相关的事情。
            LOGGER.info("HELLO FROM CLIENT SETUP");
            
            // 注册击杀图标渲染器
            MinecraftForge.EVENT_BUS.addListener(org.solrovex.gd656killicon.client.KillIconRenderer::renderKillIcon);
            
            // 注册配置界面
            ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, screen) ->
                            new org.solrovex.gd656killicon.client.ConfigScreen(screen)));
        }
    }
}
