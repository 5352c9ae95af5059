// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  protected final Component f_96539_;
  protected Minecraft f_96541_;
  protected Font f_96547_;
  public int f_96543_;
  private final List<GuiEventListener> children = new ArrayList<>();

  protected Screen(Component title) { f_96539_ = title; }

  /**
   * Height is not stored here, unlike Minecraft.
   */
  public void m_6575_(Minecraft minecraft, int width, int height) {
    f_96541_ = minecraft;
    f_96547_ = minecraft.f_91062_;
    f_96543_ = width;
    children.clear();
    m_7856_();
  }

  protected void m_7856_() {}

  protected <T extends GuiEventListener> T m_142416_(T widget) {
    children.add(widget);
    return widget;
  }

  public List<? extends GuiEventListener> m_6702_() { return children; }

  /**
   * Draws no widgets here, unlike Minecraft.
   */
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

  public void m_280273_(GuiGraphics graphics) {}

  public void m_7379_() { f_96541_.m_91152_(null); }
}
