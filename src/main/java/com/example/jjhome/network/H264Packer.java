/*
 * Rewrites one received frame into an Annex B style NAL packet. The first 19 bytes of the input
 * are dropped, and the rest is placed after a fixed 00 00 00 01 start code. Type, NALU number and
 * sequence number come from NalParser. A single buffer and a single NalPacket are reused:
 * packFrame fills them, and takePacket hands the packet out once.
 */
package com.example.jjhome.network;

import android.util.Log;

public class H264Packer
{
    private static final String LOG_TAG = "ac";
    /**
     * For example, len 119 gives 100 payload bytes copied to offset 4, so realLen is 104.
     */
    private static int headerLength = 19;
    boolean ready = false;
    long timestamp;
    long lastTimestamp;
    private byte[] buffer = new byte[PacketConfig.BUFFER_SIZE];
    private NalPacket packet = new NalPacket();

    public H264Packer()
    {
        // 起始码 00 00 00 01
        buffer[0] = 0;
        buffer[1] = 0;
        buffer[2] = 0;
        buffer[3] = 1;
    }

    /**
     * Returns the same NalPacket object each time, or null if nothing new was packed. The next
     * packFrame overwrites the shared buffer, so the packet must be used first.
     */
    public NalPacket takePacket()
    {
        if (ready)
        {
            ready = false;
            return packet;
        }
        return null;
    }

    public int packFrame(byte[] data, int len)
    {
        NalType type = NalParser.getNalType(data);
        if (type == NalType.TYPE_IDR)
        {
            log("------>get idr, len = " + len);

            long frameTime = NalParser.getTimestamp(data) / 1000L;
            long now = System.currentTimeMillis();
        }

        int realLen = len - headerLength + 4;
        System.arraycopy(data, headerLength, buffer, 4, len - headerLength);

        // The packet refers to the shared buffer with the length that includes the start code.
        packet.setData(buffer, realLen);
        packet.setType(type);
        packet.setNaluNum(NalParser.getNaluNum(data));
        packet.setVseqNum(NalParser.getVseqNum(data));

        ready = true;

        return packet.getLength();
    }

    private void log(Object o)
    {
        Log.d(LOG_TAG, "" + o);
    }
}
