package com.torraren.smart.data.beans.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * A plain command to a feeder over MQTT: {"Cmd":…,"Topic":…}. Topic is the app's reply topic
 * ("app/" + device id).
 */
public class MqttRequestBean {

    @SerializedName("Cmd")
    private int cmd;
    @SerializedName("Topic")
    private String topic;

    public MqttRequestBean(int cmd, String topic) {
        this.cmd = cmd;
        this.topic = topic;
    }

    public int getCmd() {
        return cmd;
    }

    public String getTopic() {
        return topic;
    }
}
