/*
 * Sets up the mod's channel with KillPacket as its only message, then sends packets to one player
 * over it. register must run first, because sendToClient uses the channel that register sets.
 */
package org.solrovex.gd656killicon.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import org.solrovex.gd656killicon.Gd656killicon;

// 击杀消息的网络通道
public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel channel;

    public static void register() {
        // Client and server each accept the other only when its version string equals "1".
        channel = NetworkRegistry.newSimpleChannel(ResourceLocation.fromNamespaceAndPath(Gd656killicon.MOD_ID, "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Index 0 identifies this message type, so any further message needs its own index.
        channel.registerMessage(0, KillPacket.class, KillPacket::encode, KillPacket::decode, KillPacket::handle);
    }

    public static void sendToClient(KillPacket packet, ServerPlayer player) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
