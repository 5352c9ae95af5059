// Stand-in: sends to the one client.
package net.minecraftforge.network.simple;

import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private Consumer<Object> sender;

  public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
    // Each registration replaces the last, ignoring index; Forge keeps every message by index.
    sender = message -> {
      FriendlyByteBuf buffer = new FriendlyByteBuf();
      encoder.accept(messageType.cast(message), buffer);
      messageConsumer.accept(decoder.apply(buffer), NetworkEvent.Context::new);
    };
    return new IndexedMessageCodec.MessageHandler<>();
  }

  public <M> void send(PacketDistributor.PacketTarget target, M message) { sender.accept(message); }
}
