// Stand-in.
package net.minecraftforge.network;

import java.util.function.*;

public class NetworkRegistry {
  /**
   * Ignores all arguments; no version check.
   */
  public static net.minecraftforge.network.simple.SimpleChannel newSimpleChannel(net.minecraft.resources.ResourceLocation name,
      Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
    return new net.minecraftforge.network.simple.SimpleChannel();
  }
}
