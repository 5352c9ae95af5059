/*
 * Declares the mod's COMMON configuration schema with ForgeConfigSpec and mirrors its values into
 * plain static fields. The static initializer builds SPEC under four sections (general, kill_icon,
 * text_colors, kill_icon_position), and the mod constructor registers that spec. On each
 * ModConfigEvent Loading or Reloading event, loadConfig copies every value into the static fields,
 * turning item names into Item objects and hex colour strings into opaque ARGB ints. Other code
 * reads the plain fields, so they reflect the file only after a load event has run.
 */
package org.solrovex.gd656killicon;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = Gd656killicon.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final Logger LOGGER = LogUtils.getLogger();

    // 通用设置
    public static ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK;

    public static ForgeConfigSpec.IntValue MAGIC_NUMBER;

    public static ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION;

    /**
     * Each entry must pass validateItemName, and the list may be empty; loadConfig later resolves
     * the entries into the items set.
     */
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS;

    // 击杀图标设置
    public static ForgeConfigSpec.IntValue KILL_ICON_DURATION;

    public static ForgeConfigSpec.IntValue KILL_ICON_FADE_TIME;

    public static ForgeConfigSpec.IntValue KILL_ICON_SIZE;

    // 文字颜色设置
    public static ForgeConfigSpec.ConfigValue<String> WEAPON_COLOR;

    public static ForgeConfigSpec.ConfigValue<String> TARGET_COLOR;

    // 击杀图标位置设置
    public static ForgeConfigSpec.IntValue KILL_ICON_HORIZONTAL_OFFSET;

    public static ForgeConfigSpec.IntValue KILL_ICON_VERTICAL_OFFSET;

    /**
     * Built once in the static block below and never reassigned; loadConfig reads the value
     * handles created alongside it.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        // Each push opens a nested section, so keys land under paths such as general.magicNumber.
        // Every push is paired with a pop before build, otherwise later sections would nest inside
        // earlier ones.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // 通用设置
        builder.comment("通用设置").push("general");
        LOG_DIRT_BLOCK = builder.comment("是否记录泥土方块信息")
                .define("logDirtBlock", true);

        MAGIC_NUMBER = builder.comment("一个魔法数字")
                .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

        MAGIC_NUMBER_INTRODUCTION = builder
                .define("magicNumberIntroduction", "魔法数字是: ");

        // The default list holds one apple entry. Elements failing Config::validateItemName are
        // not accepted by the spec.
        ITEM_STRINGS = builder.comment("物品列表")
                .defineListAllowEmpty("items", List.of("minecraft:apple"), Config::validateItemName);
        builder.pop();

        // 击杀图标设置
        builder.comment("击杀图标设置").push("kill_icon");
        // The spec accepts only 20 to 200 ticks for duration, 10 to 60 for fadeTime and 16 to 64
        // for size.
        KILL_ICON_DURATION = builder
                .comment("击杀图标显示时长（游戏刻）")
                .defineInRange("duration", 40, 20, 200);

        KILL_ICON_FADE_TIME = builder
                .comment("淡出时间（游戏刻）")
                .defineInRange("fadeTime", 20, 10, 60);

        KILL_ICON_SIZE = builder
                .comment("击杀图标尺寸")
                .defineInRange("size", 32, 16, 64);
        builder.pop();

        // 文字颜色设置
        builder.comment("文字颜色设置").push("text_colors");
        // Colours are stored as hex text such as 008080 and are converted to ints only in
        // loadConfig via parseColor, so a malformed string fails there rather than here.
        WEAPON_COLOR = builder
                .comment("武器文字颜色（十六进制格式，例如 008080）")
                .define("weaponColor", "008080");

        TARGET_COLOR = builder
                .comment("目标文字颜色（十六进制格式，例如 FF0000）")
                .define("targetColor", "008080");
        builder.pop();

        // 击杀图标位置设置
        builder.comment("击杀图标位置设置-数值以原生游戏内位置为主").push("kill_icon_position");
        // Both offsets are limited to -300..300; the vertical default of -50 lies inside that
        // range.
        KILL_ICON_HORIZONTAL_OFFSET = builder
                .comment("水平偏移量（正向右，负向左，指图标动画出现位置）")
                .defineInRange("horizontalOffset", 0, -300, 300);

        KILL_ICON_VERTICAL_OFFSET = builder
                .comment("垂直偏移量（正向下，负向上，不建议调太大，除非8k超大屏）")
                .defineInRange("verticalOffset", -50, -300, 300);
        builder.pop();

        SPEC = builder.build();
    }

    // 通用设置
    public static boolean logDirtBlock;
    /**
     * Plain copies filled by loadConfig; before the first load they keep Java defaults (0, false,
     * null for the strings and items).
     */
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;

    // 调试模式
    public static boolean debugMode = false;

    // 击杀图标设置
    public static int killIconDuration;
    public static int killIconFadeTime;
    public static int killIconSize;

    // 文字颜色设置（ARGB格式）
    public static int weaponColor = 0xFF008080; // 默认深绿色
    /**
     * Unlike the other mirrors, both colour fields start with a usable value, and parseColor
     * returns the same value on bad input.
     */
    public static int targetColor = 0xFF008080; // 默认深绿色

    // 位置设置
    public static int killIconHorizontalOffset;
    public static int killIconVerticalOffset;

    /**
     * Accepts only a String that passes the ResourceLocation m_135830_ check and that names an
     * item present in the Forge item registry; any other object returns false.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && ResourceLocation.m_135830_(itemName) && ForgeRegistries.ITEMS.containsKey(ResourceLocation.parse(itemName));
    }

    /**
     * Reads every spec value in turn and overwrites the mirrors, so a reload replaces all of them,
     * including the items set, which is rebuilt from scratch.
     */
    public static void loadConfig(ModConfigEvent event) {
        // 通用设置
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
        // Duplicate names collapse to one Item because the result is a Set.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemName)))
                .collect(Collectors.toSet());

        // 击杀图标设置
        killIconDuration = KILL_ICON_DURATION.get();
        killIconFadeTime = KILL_ICON_FADE_TIME.get();
        killIconSize = KILL_ICON_SIZE.get();

        // 文字颜色设置
        weaponColor = parseColor(WEAPON_COLOR.get());
        targetColor = parseColor(TARGET_COLOR.get());

        // 位置设置
        killIconHorizontalOffset = KILL_ICON_HORIZONTAL_OFFSET.get();
        killIconVerticalOffset = KILL_ICON_VERTICAL_OFFSET.get();
    }

    /**
     * Builds an ARGB int by stripping every '#' and prefixing FF for full alpha. For example,
     * "#FF0000" becomes "FFFF0000" and then 0xFFFF0000.
     */
    private static int parseColor(String hexColor) {
        try {
            // 移除可能存在的#号并添加完整的ARGB格式（FF为不透明）
            String colorStr = "FF" + hexColor.replace("#", "");
            // Parsed as a long because FFxxxxxx exceeds Integer.MAX_VALUE; the int cast keeps the
            // low 32 bits, so "FFFF0000" (4294901760) becomes the negative int 0xFFFF0000.
            return (int) Long.parseLong(colorStr, 16);
        } catch (Exception e) {
            LOGGER.error("Invalid color format: {}", hexColor);
            return 0xFF008080; // 返回默认颜色
        }
    }

    /**
     * Initial load and reload both run the same full copy.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading event) {
        loadConfig(event);
    }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading event) {
        loadConfig(event);
    }
}
