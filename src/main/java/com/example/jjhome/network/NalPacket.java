/*
 * A plain holder for one NAL unit and its type, NALU number and video sequence number.
 */
package com.example.jjhome.network;

/** One NAL unit with its start code, as H264Packer makes it. */
public class NalPacket {
    private byte[] data;
    private int length;
    private NalType type;
    private int naluNum;
    private int vseqNum;

    /**
     * The given array itself is kept, not a copy, so a caller that reuses the array changes this
     * packet's data.
     */
    public void setData(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public void setType(NalType type) {
        this.type = type;
    }

    public void setNaluNum(int naluNum) {
        this.naluNum = naluNum;
    }

    public void setVseqNum(int vseqNum) {
        this.vseqNum = vseqNum;
    }

    public NalType getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    public int getNaluNum() {
        return naluNum;
    }

    public int getVseqNum() {
        return vseqNum;
    }
}
