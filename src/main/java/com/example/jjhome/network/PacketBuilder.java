package com.example.jjhome.network;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Frames a payload for sending: a little-endian int length, then the bytes. The buffer is reused. */
public class PacketBuilder {
    private ByteBuffer out;

    public ByteBuffer pack(byte[] input, int length) {
        if (out == null || out.capacity() < length + 4) {
            out = ByteBuffer.allocate(Math.max(length + 4, PacketConfig.BUFFER_SIZE)).order(ByteOrder.LITTLE_ENDIAN);
        }
        out.clear();
        out.putInt(length).put(input, 0, length).flip();
        return out;
    }

    public void release() {
        out = null;
    }
}
