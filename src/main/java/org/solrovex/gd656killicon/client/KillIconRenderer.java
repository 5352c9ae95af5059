/*
 * Keeps the latest kill in static fields: showKill stores both names and a millisecond timestamp
 * and plays the kill sound. renderKillIcon draws the icon and the two names from those fields
 * until the configured duration has passed. A new kill overwrites the last one and restarts the
 * timer.
 */
package org.solrovex.gd656killicon.client;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiEvent;
import org.solrovex.gd656killicon.Config;
import org.solrovex.gd656killicon.Gd656killicon;

// 击杀图标，在显示时长的最后淡出
public class KillIconRenderer {
    private static final ResourceLocation KILL_ICON = ResourceLocation.fromNamespaceAndPath(Gd656killicon.MOD_ID, "textures/gui/kill_icon.png");
    private static String weaponName;
    private static String targetName;
    private static long killTime;

    public static void showKill(String weapon, String target) {
        weaponName = weapon;
        targetName = target;
        killTime = System.currentTimeMillis();
        Minecraft.m_91087_().f_91074_.m_5496_(Gd656killicon.KILL_SOUND.get(), 1.0f, 1.0f);
    }

    public static void renderKillIcon(RenderGuiEvent.Post event) {
        // 一刻为50毫秒
        float ticksLeft = Config.killIconDuration - (System.currentTimeMillis() - killTime) / 50f;
        // Alpha stays 1 until the last fadeTime ticks and then falls linearly. With duration 20
        // and fadeTime 10, 700 ms leaves 6 ticks, alpha 0.6 and text alpha 153. Near 1000 ms the
        // text alpha drops under 4 and the method returns.
        float alpha = Math.min(1f, ticksLeft / Config.killIconFadeTime);
        int textAlpha = (int) (alpha * 255);
        // 字体把低于4的透明度当作不透明
        if (weaponName == null || textAlpha < 4)
            return;

        GuiGraphics graphics = event.getGuiGraphics();
        int size = Config.killIconSize;
        int x = graphics.m_280182_() / 2 + Config.killIconHorizontalOffset;
        int y = graphics.m_280206_() / 2 + Config.killIconVerticalOffset - size / 2;
        RenderSystem.m_69478_();
        graphics.m_280246_(1f, 1f, 1f, alpha);
        graphics.m_280163_(KILL_ICON, x - size / 2, y, 0, 0, size, size, size, size);
        graphics.m_280246_(1f, 1f, 1f, 1f);
        RenderSystem.m_69461_();
        // The config color's own alpha byte is masked off so the fade sets it: 0xFF112233 at text
        // alpha 153 becomes 0x99112233.
        graphics.m_280137_(Minecraft.m_91087_().f_91062_, weaponName, x, y + size + 2, textAlpha << 24 | Config.weaponColor & 0xFFFFFF);
        graphics.m_280137_(Minecraft.m_91087_().f_91062_, targetName, x, y + size + 12, textAlpha << 24 | Config.targetColor & 0xFFFFFF);
    }
}
