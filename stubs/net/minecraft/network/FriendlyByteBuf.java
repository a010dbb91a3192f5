// Stand-in for the game's class net.minecraft.network.FriendlyByteBuf: the bytes of one packet.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int read;

    public void writeByte(int value) { written.write(value); }

    public byte readByte() { return written.toByteArray()[read++]; }
}
