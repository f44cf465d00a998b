package com.example.jjhome.network.ddpush;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** A packet received from the push server (see {@link PushProtocol}). */
public class PushMessage {
    private final int cmd;
    private final byte[] payload;

    /** @return the message in data[0, length), or null if it is not a whole push packet */
    static PushMessage parse(byte[] data, int length) {
        if (length < PushProtocol.HEAD_LENGTH || data[0] != PushProtocol.HEADER) {
            return null;
        }
        int n = ByteBuffer.wrap(data, 19, 2).getShort() & 0xffff;
        if (PushProtocol.HEAD_LENGTH + n > length) {
            return null;
        }
        return new PushMessage(data[2] & 0xff, Arrays.copyOfRange(data, PushProtocol.HEAD_LENGTH, PushProtocol.HEAD_LENGTH + n));
    }

    PushMessage(int cmd, byte[] payload) {
        this.cmd = cmd;
        this.payload = payload;
    }

    public int getCmd() {
        return cmd;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getPayloadLength() {
        return payload.length;
    }
}
