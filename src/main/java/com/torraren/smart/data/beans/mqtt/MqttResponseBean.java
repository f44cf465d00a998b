package com.torraren.smart.data.beans.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every feeder reply: Cmd echoes the request, Online is 1 when the feeder is
 * online (in the 8000 presence message), Status 0 means the command succeeded.
 */
public class MqttResponseBean {

    @SerializedName("Cmd")
    private int cmd;
    @SerializedName("Online")
    private int online;
    @SerializedName("Status")
    private int status;

    public int getCmd() {
        return cmd;
    }

    public int getOnline() {
        return online;
    }

    public int getStatus() {
        return status;
    }
}
