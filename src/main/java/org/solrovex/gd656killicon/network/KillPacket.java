/*
 * Carries a kill's weapon and target names. encode writes them in that order and decode reads them
 * back in the same order. handle passes KillIconRenderer.showKill to enqueueWork and marks the
 * packet handled.
 */
package org.solrovex.gd656killicon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import org.solrovex.gd656killicon.client.KillIconRenderer;

// 击杀数据包：武器名和目标名
public record KillPacket(String weaponName, String targetName) {
    public static void encode(KillPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130070_(packet.weaponName);
        buffer.m_130070_(packet.targetName);
    }

    public static KillPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates the arguments left to right, which matches the write order.
        return new KillPacket(buffer.m_130277_(), buffer.m_130277_());
    }

    public static void handle(KillPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> KillIconRenderer.showKill(packet.weaponName, packet.targetName));
        context.get().setPacketHandled(true);
    }
}
