package com.example.jjhome.network.ddpush;

/**
 * The push protocol's packet (big-endian): byte HEADER (version), byte app id, byte cmd, 16-byte id, short payload
 * length, payload.
 */
public class PushProtocol {
    public static final int HEADER = 1;
    public static final int HEAD_LENGTH = 21;
}
