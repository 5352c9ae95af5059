// Stand-in: sends to the one client.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.IndexedMessageCodec.MessageHandler;

public class SimpleChannel {
  private final Map<Class<?>, MessageHandler<?>> handlers = new HashMap<>();

  public <M> MessageHandler<M> registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
      Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
    MessageHandler<M> handler = new MessageHandler<>(encoder, decoder, messageConsumer);
    handlers.put(messageType, handler);
    return handler;
  }

  public <M> void send(PacketDistributor.PacketTarget target, M message) {
    MessageHandler<M> handler = (MessageHandler<M>) handlers.get(message.getClass());
    FriendlyByteBuf buffer = new FriendlyByteBuf();
    handler.encoder().accept(message, buffer);
    handler.handler().accept(handler.decoder().apply(buffer), NetworkEvent.Context::new);
  }
}
