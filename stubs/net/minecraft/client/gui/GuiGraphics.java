// Stand-in: prints each draw call.
package net.minecraft.client.gui;

import java.util.List;

public class GuiGraphics {
  private List<Float> color = List.of(1f, 1f, 1f, 1f);

  /**
   * Fixed at 427 and 240 here; Minecraft reports the scaled window size.
   */
  public int m_280182_() { return 427; }
  public int m_280206_() { return 240; }
  public void m_280246_(float red, float green, float blue, float alpha) { color = List.of(red, green, blue, alpha); }

  public void m_280163_(net.minecraft.resources.ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    System.out.printf("blit %s at %d,%d size %dx%d rgba %s%n", texture, x, y, width, height, color);
  }

  public void m_280137_(Font font, String text, int x, int y, int color) {
    System.out.printf("text '%s' at %d,%d color %08X%n", text, x, y, color);
  }
}
