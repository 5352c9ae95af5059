/*
 * Writes a config file into a temporary game folder, sends standard output into one shared buffer
 * and loads the mod, keeping the startup output in log. Tests then make the mod act, for example a
 * kill followed by one HUD frame, and match what its code printed. printed drains the buffer, so
 * each read holds only output since the last one. The config sets duration 20 and fade 10, and the
 * fade test's sleeps depend on those values.
 */
package org.solrovex.gd656killicon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.Game;

// Loads the mod once; the tests, in name order (the config screen, which saves, last), read what it prints.
@TestMethodOrder(MethodOrderer.MethodName.class)
class Gd656killiconTest {
  static ByteArrayOutputStream screen = new ByteArrayOutputStream();
  static Path config;
  static String log;

  @BeforeAll
  static void load() throws Exception {
    Path gameDir = Files.createTempDirectory("game");
    config = Files.createDirectories(gameDir.resolve("config")).resolve("gd656killicon-common.toml");
    // The file mixes valid values, an unusable color and two items. configIsRead expects the bad
    // color to fall back and only one item to remain.
    Files.writeString(config, """
        general = { magicNumber = 7, items = ["minecraft:apple", "minecraft:nothing"] }
        kill_icon = { duration = 20, fadeTime = 10, size = 48 }
        text_colors = { weaponColor = "#112233", targetColor = "oops" }""");
    // Autoflush and UTF-8 keep the Chinese text intact and already in the buffer when it is read.
    System.setOut(new PrintStream(screen, true, "UTF-8"));
    Game.load(gameDir);
    log = printed();
  }

  static String printed() throws Exception {
    String text = screen.toString("UTF-8");
    screen.reset();
    return text;
  }

  static String killZombie(ServerPlayer player, String damageType) throws Exception {
    Game.kill(player, new LivingEntity("Zombie"), damageType);
    Game.renderHud();
    return printed();
  }

  @Test
  void registersTheBlockItem() {
    assertInstanceOf(BlockItem.class, Game.stack("gd656killicon:example_block").m_41720_());
  }

  @Test
  void configIsRead() {
    assertEquals(List.of(7, 48, 0xFF112233, 0xFF008080, 1),
        List.of(Config.magicNumber, Config.killIconSize, Config.weaponColor, Config.targetColor, Config.items.size()));
    assertTrue(log.contains("Invalid color format: oops"));
  }

  @Test
  void commonSetupLogs() {
    assertTrue(log.contains("DIRT BLOCK >> minecraft:dirt") && log.contains("魔法数字是: 7") && log.contains("ITEM >> apple"));
  }

  @Test
  void exampleBlockOnlyInBuildingBlocks() {
    assertTrue(log.contains("tab minecraft:building_blocks: [example_block]\ncreative tab minecraft:combat: []"));
  }

  @Test
  void serverStartingLogs() {
    assertTrue(log.contains("HELLO from server starting"));
  }

  @Test
  void weaponNameRules() throws Exception {
    ServerPlayer player = new ServerPlayer("Steve");
    player.offhand = Game.stack("potion");
    player.offhand.effects = List.of(new MobEffectInstance(new MobEffect("effect.minecraft.poison")));
    assertTrue(killZombie(player, "indirectMagic").contains("'剧毒药水'"));
    player.offhand = Game.stack("apple");
    assertTrue(killZombie(player, "magic").contains("'魔法伤害'"));
  }

  @Test
  void onlyAPlayersKillSendsTheNames() throws Exception {
    ServerPlayer player = new ServerPlayer("Steve");
    player.mainHand = Game.stack("diamond_sword").m_41714_(Component.m_237113_("Excalibur"));
    assertTrue(killZombie(player, "player").matches("(?s).*'Excalibur'.*'Zombie'.*"));
    // Only Game.kill runs here, and nothing at all is printed, so a kill by a non-player plays no
    // sound.
    Game.kill(new LivingEntity("Skeleton"), new LivingEntity("Zombie"), "arrow");
    assertEquals("", printed());
  }

  @Test
  void killIconDrawsThenFades() throws Exception {
    String frame = killZombie(new ServerPlayer("Steve"), "player");
    // The 48-pixel icon is centred on a 427x240 screen, so x is 213 minus 24. The text lines sit 2
    // and 12 pixels under the icon's bottom edge at 94.
    assertTrue(frame.matches("sound gd656killicon:kill_sound\nblit .*kill_icon.png at 189,46 size 48x48 rgba \\[1.0, 1.0, 1.0, 1.0]\ntext '手持物品' at 213,96 color FF112233\ntext 'Zombie' at 213,106 color FF008080\n"));
    // About 700 ms into the 1000 ms duration, roughly 6 ticks remain. Alpha is then near 0.6 and
    // the top hex digit of the text alpha lies between 4 and E.
    Thread.sleep(700);
    Game.renderHud();
    assertTrue(printed().matches("(?s).*rgba \\[1.0, 1.0, 1.0, 0\\.\\d+].*color [4-9A-E].*"));
    // By about 1100 ms the time is up and the frame draws nothing.
    Thread.sleep(400);
    Game.renderHud();
    assertEquals("", printed());
  }

  @Test
  void theConfigScreenSavesOnDone() throws Exception {
    Screen modList = new Screen(Component.m_237113_("Mods")) {};
    List<?> boxes = Game.openConfigScreen(modList).m_6702_();
    assertEquals("20", ((EditBox) boxes.get(0)).m_94155_());
    ((EditBox) boxes.get(0)).m_94144_("30");
    ((EditBox) boxes.get(1)).m_94144_("left");
    ((Button) boxes.get(7)).m_5691_();
    assertSame(modList, Minecraft.m_91087_().f_91080_);
    assertEquals(List.of(30, 10), List.of(Config.killIconDuration, Config.killIconFadeTime));
    assertTrue(Files.readString(config).contains("duration = 30"));
  }
}
