// Stand-in.
package net.minecraftforge.network;

public class PacketDistributor<T> {
  public static final PacketDistributor<net.minecraft.server.level.ServerPlayer> PLAYER = new PacketDistributor<>();

  /**
   * Ignores the player supplier here.
   */
  public PacketTarget with(java.util.function.Supplier<T> input) { return new PacketTarget(); }

  public static class PacketTarget {}
}
