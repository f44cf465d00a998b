package com.example.jjhome.network;

/** A pool of equal byte slots (each {@code bytes} long) that the audio player fills and hands back. */
public class SampleBuffer {
    public static class Item {
        public byte[] data;
        boolean used;
    }

    private final int bytes;
    public Item[] items;

    public SampleBuffer(int bytes) {
        this.bytes = bytes;
    }

    public synchronized void allocate(int slots) {
        items = new Item[slots];
        for (int i = 0; i < slots; i++) {
            items[i] = new Item();
            items[i].data = new byte[bytes];
        }
    }

    /** @return the index of a free slot that holds count bytes, or -1 */
    public synchronized int obtain(int count) {
        if (items == null || count > bytes) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (!items[i].used) {
                items[i].used = true;
                return i;
            }
        }
        return -1;
    }

    public synchronized void recycle(int index) {
        if (items != null && index >= 0 && index < items.length) {
            items[index].used = false;
        }
    }

    public synchronized void clear() {
        if (items != null) {
            for (Item item : items) {
                item.used = false;
            }
        }
    }

    public synchronized void free() {
        items = null;
    }
}
