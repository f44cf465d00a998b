/*
 * Request body that Gson writes with the capitalised keys Cmd, Topic, Time and Packet. All four
 * values are fixed by the constructor, as there are no setters.
 */
package com.torraren.smart.data.beans.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * Extra meal (Cmd 83): feed packet portions after time minutes (0, 5 or 10).
 */
public class AddFeederBean {

    @SerializedName("Cmd")
    private int cmd;
    @SerializedName("Topic")
    private String topic;
    @SerializedName("Time")
    private int time;
    @SerializedName("Packet")
    private int packet;

    /**
     * Values are stored unchecked; time is not limited to 0, 5 or 10 here.
     */
    public AddFeederBean(int cmd, String topic, int time, int packet) {
        this.cmd = cmd;
        this.topic = topic;
        this.time = time;
        this.packet = packet;
    }

    public int getCmd() {
        return cmd;
    }

    public String getTopic() {
        return topic;
    }

    public int getTime() {
        return time;
    }

    public int getPacket() {
        return packet;
    }
}
