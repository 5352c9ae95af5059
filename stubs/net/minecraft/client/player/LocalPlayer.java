// Stand-in.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.Entity {
  public LocalPlayer(String name) { super(name); }
}
