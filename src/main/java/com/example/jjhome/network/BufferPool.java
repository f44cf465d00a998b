package com.example.jjhome.network;

import java.nio.charset.StandardCharsets;

/**
 * A byte buffer with separate write and read cursors over one array ({@code buffer} and {@code data} are the same
 * array). Multi-byte values are little-endian, as the P2P link sends them; reads past the end give zeros.
 */
public class BufferPool {
    public final byte[] buffer;
    public final byte[] data;
    private int readPos;
    private int writePos;

    public BufferPool(int size) {
        buffer = new byte[Math.max(0, size)];
        data = buffer;
    }

    /** Both cursors back to 0. */
    public void reset() {
        readPos = 0;
        writePos = 0;
    }

    /** Read cursor back to 0. */
    public void rewind() {
        readPos = 0;
    }

    public void write(byte[] src, int length) {
        int n = Math.max(0, Math.min(length, buffer.length - writePos));
        System.arraycopy(src, 0, buffer, writePos, n);
        writePos += n;
    }

    public void writeBytes(byte[] src, int length) {
        write(src, length);
    }

    public void skip(int n) {
        readPos += n;
    }

    public void seek(int pos) {
        readPos = pos;
    }

    private int at(int i) {
        return i >= 0 && i < buffer.length ? buffer[i] & 0xff : 0;
    }

    public byte readByte() {
        return (byte) at(readPos++);
    }

    public short readShort() {
        short v = (short) (at(readPos) | at(readPos + 1) << 8);
        readPos += 2;
        return v;
    }

    public int readInt() {
        int v = at(readPos) | at(readPos + 1) << 8 | at(readPos + 2) << 16 | at(readPos + 3) << 24;
        readPos += 4;
        return v;
    }

    public byte[] readBytes(int n) {
        byte[] out = new byte[Math.max(0, n)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) at(readPos + i);
        }
        readPos += out.length;
        return out;
    }

    /** n > 0: a fixed n-byte field cut at the first NUL; n == 0: a NUL-terminated string. */
    public String readString(int n) {
        int start = readPos;
        int end = start;
        int limit = n > 0 ? Math.min(start + n, buffer.length) : buffer.length;
        while (end < limit && buffer[end] != 0) {
            end++;
        }
        readPos = n > 0 ? start + n : Math.min(end + 1, buffer.length);
        return end > start ? new String(buffer, start, end - start, StandardCharsets.UTF_8) : "";
    }
}
