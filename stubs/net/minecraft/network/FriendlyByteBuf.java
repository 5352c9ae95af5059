// Stand-in.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf {
  private final java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(1 << 16);
  private boolean reading;

  public FriendlyByteBuf m_130070_(String text) {
    byte[] utf8 = text.getBytes(UTF_8);
    // Two-byte char length, not Minecraft's VarInt prefix.
    bytes.putChar((char) utf8.length).put(utf8);
    return this;
  }

  public String m_130277_() {
    if (!reading)
      bytes.flip();
    reading = true;
    byte[] utf8 = new byte[bytes.getChar()];
    bytes.get(utf8);
    return new String(utf8, UTF_8);
  }
}
