package com.example.jjhome.network;

/** Reads fields out of a copied byte array, as {@link BufferPool} does. */
public class ByteReader extends BufferPool {
    public ByteReader(int size) {
        super(size);
    }

    public void setBuffer(byte[] src, int length) {
        reset();
        write(src, length);
    }
}
