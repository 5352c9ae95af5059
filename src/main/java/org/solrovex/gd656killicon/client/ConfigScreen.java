/*
 * Shows the seven kill-icon config values as edit boxes, with labels drawn to their left and a
 * Done button below. The boxes open holding the current values. Done writes the parsed boxes back,
 * saves the file and returns to the parent screen, while Esc returns without writing. VALUES,
 * LABELS and the screen's child list share one index.
 */
package org.solrovex.gd656killicon.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;
import org.solrovex.gd656killicon.Config;

// 配置界面：击杀图标、文字颜色和位置设置
public class ConfigScreen extends Screen {
    /**
     * Keep both lists the same length and order, because save reads child i as the box for
     * VALUES.get(i).
     */
    private static final List<ForgeConfigSpec.ConfigValue<?>> VALUES = List.of(Config.KILL_ICON_DURATION, Config.KILL_ICON_FADE_TIME,
            Config.KILL_ICON_SIZE, Config.WEAPON_COLOR, Config.TARGET_COLOR, Config.KILL_ICON_HORIZONTAL_OFFSET, Config.KILL_ICON_VERTICAL_OFFSET);
    private static final List<String> LABELS = List.of("显示时长（刻）", "淡出时间（刻）", "图标尺寸", "武器文字颜色", "目标文字颜色", "水平偏移量", "垂直偏移量");

    private final Screen parent;

    public ConfigScreen(Screen parent) {
        super(Component.m_237113_("击杀图标设置"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        for (int i = 0; i < VALUES.size(); i++)
            m_142416_(new EditBox(f_96547_, f_96543_ / 2 + 10, 28 + i * 22, 100, 20, Component.m_237113_(LABELS.get(i))))
                    .m_94144_(String.valueOf(VALUES.get(i).get()));
        // The button is added after the seven boxes, so it is child 7 and save never reads it as a
        // box. Its y of 182 clears the last box, which spans 160 to 180.
        m_142416_(Button.m_253074_(Component.m_237113_("完成"), button -> save()).m_252987_(f_96543_ / 2 - 50, 182, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280137_(f_96547_, f_96539_.getString(), f_96543_ / 2, 10, 0xFFFFFF);
        for (int i = 0; i < LABELS.size(); i++)
            graphics.m_280137_(f_96547_, LABELS.get(i), f_96543_ / 2 - 60, 34 + i * 22, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    // Esc：不保存，返回
    @Override
    public void m_7379_() {
        f_96541_.m_91152_(parent);
    }

    /**
     * Empty boxes keep their old value. An integer value takes only an optional minus and 1 to 9
     * digits, so parseInt cannot overflow and text like left is skipped. Any other value gets the
     * trimmed text.
     */
    private void save() {
        for (int i = 0; i < VALUES.size(); i++) {
            String text = ((EditBox) m_6702_().get(i)).m_94155_().trim();
            if (text.isEmpty())
                continue;
            if (!(VALUES.get(i) instanceof ForgeConfigSpec.IntValue value))
                ((ForgeConfigSpec.ConfigValue<String>) VALUES.get(i)).set(text);
            else if (text.matches("-?\\d{1,9}"))
                value.set(Integer.parseInt(text));
        }
        Config.SPEC.save();
        f_96541_.m_91152_(parent);
    }
}
