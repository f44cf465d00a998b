package com.example.jjhome.network;

public class ByteUtils {
    /** The 8 bits of b, lowest first ([0] duplex, [1] rate type, [2] status indicator in the log-in flags). */
    public static byte[] getByteArray(byte b) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) ((b >> i) & 1);
        }
        return bits;
    }

    public static String enCrypt(String src) {
        return DeviceUtils.enCrypt(src);
    }
}
