// Stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public class Entity {
  private final UUID uuid = UUID.randomUUID();
  private final Component name;

  public Entity(String name) { this.name = Component.m_237113_(name); }
  public UUID m_20148_() { return uuid; }
  public Component m_7755_() { return name; }
  /**
   * Prints the sound instead of playing it.
   */
  public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { System.out.println("sound " + sound.location()); }
}
