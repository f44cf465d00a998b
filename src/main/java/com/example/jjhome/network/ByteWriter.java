package com.example.jjhome.network;

import java.nio.charset.StandardCharsets;

/**
 * Builds a command body, little-endian. {@code buffer} and {@code data} are the same array; {@code size} and
 * {@code length} both count the bytes written. Writes past the capacity are dropped.
 */
public class ByteWriter {
    public final byte[] buffer;
    public final byte[] data;
    public int size;
    public int length;

    public ByteWriter(int capacity) {
        buffer = new byte[capacity];
        data = buffer;
    }

    private void put(long v, int n) {
        for (int i = 0; i < n && size < buffer.length; i++) {
            buffer[size++] = (byte) (v >> (8 * i));
        }
        length = size;
    }

    public void writeByte(byte v) {
        put(v, 1);
    }

    public void writeShort(short v) {
        put(v, 2);
    }

    public void writeInt(int v) {
        put(v, 4);
    }

    public void writeBytes(byte[] src) {
        for (byte b : src) {
            put(b, 1);
        }
    }

    /** The string's UTF-8 bytes in a field of fieldLength bytes, cut or zero-padded. */
    public void writeString(String s, int fieldLength) {
        byte[] b = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < fieldLength; i++) {
            put(i < b.length ? b[i] : 0, 1);
        }
    }
}
