package com.example.jjhome.network;

/**
 * Reads the 19-byte header of an H.264 stream frame (little-endian): short, short type, int timeLow, int timeHigh,
 * short NALU number, int video sequence number, byte; the NAL unit follows at 19 without a start code.
 */
public class NalParser {
    private static int le(byte[] d, int off, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = v << 8 | (off + i < d.length ? d[off + i] & 0xff : 0);
        }
        return v;
    }

    public static NalType getNalType(byte[] data) {
        switch (data.length > 19 ? data[19] & 0x1f : 0) {
            case 1: return NalType.TYPE_SLICE;
            case 5: return NalType.TYPE_IDR;
            case 6: return NalType.TYPE_SEI;
            case 7: return NalType.TYPE_SPS;
            case 8: return NalType.TYPE_PPS;
            default: return NalType.TYPE_OTHER;
        }
    }

    /** timeHigh:timeLow as one 64-bit value. */
    public static long getTimestamp(byte[] data) {
        return (long) le(data, 8, 4) << 32 | (le(data, 4, 4) & 0xffffffffL);
    }

    public static int getNaluNum(byte[] data) {
        return (short) le(data, 12, 2);
    }

    public static int getVseqNum(byte[] data) {
        return le(data, 14, 4);
    }
}
