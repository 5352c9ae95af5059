// Stand-in: no blending to switch.
package com.mojang.blaze3d.systems;

public class RenderSystem {
  public static void m_69478_() {}

  public static void m_69461_() {}
}
