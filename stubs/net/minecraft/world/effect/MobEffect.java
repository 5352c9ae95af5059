// Stand-in.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public record MobEffect(String descriptionId) {
  /**
   * Literal id here; Minecraft gives translatable text.
   */
  public Component m_19482_() { return Component.m_237113_(descriptionId); }
}
