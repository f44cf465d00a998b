package com.example.jjhome.network;

/** Sizes of the H.264 packet path (StreamManager, H264Packer). */
public class PacketConfig {
    public static int BUFFER_SIZE = 512 * 1024;

    public void release() {
    }
}
