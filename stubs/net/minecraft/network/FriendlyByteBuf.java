// Stand-in for Minecraft 1.19 (not its code): a netty buffer with the game's string codec.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/**
 * Strings carry a four-byte int length prefix here, where Minecraft writes a VarInt.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        String value = source.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        }
        return value;
    }
}
