/*
 * Carries a feeder's settings and command fields, with Gson mapping JSON keys such as "Led",
 * "TimeZone" and "Adjust" onto fields; the "KeyLock" key fills the field named manualFeed. The
 * class is Parcelable so it can be put into an Intent or Bundle. writeToParcel writes ten fields
 * in a fixed order, the private Parcel constructor reads them back in that same order, and CREATOR
 * calls that constructor.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @describe 智能喂食设备设置bean
 */
public class FeederSetBean implements Parcelable {

    @SerializedName("Cmd")
    private int cmd;

    // {"TimeZone":6,"KeyLock":1,"Led":1,"Adjust":0,"SSID":"...","Ver":"..."}
    // 同步固件设备设置状态
    @SerializedName("KeyLock")
    private int manualFeed;
    @SerializedName("Led")
    private int led;
    @SerializedName("TimeZone")
    private int timeZone;
    @SerializedName("Ver")
    private String version;
    @SerializedName("SSID")
    private String ssid;
    @SerializedName("Adjust")
    private int adjust;

    @SerializedName("Topic ")
    private String topic;

    @SerializedName("DesTime")
    private long desTime;

    /**
     * Has no SerializedName, so Gson uses the key "uid". It is the first value written to the
     * parcel.
     */
    private String uid;

    public FeederSetBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public long getDesTime() {
        return desTime;
    }

    public void setDesTime(long desTime) {
        this.desTime = desTime;
    }

    public int getManualFeed() {
        return manualFeed;
    }

    public void setManualFeed(int manualFeed) {
        this.manualFeed = manualFeed;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        // The value is not stored.
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getAdjust() {
        return adjust;
    }

    public void setAdjust(int adjust) {
        this.adjust = adjust;
    }

    /**
     * The write order is the contract with the Parcel constructor: uid, cmd, topic, desTime,
     * manualFeed, led, timeZone, version, ssid, adjust. Adding or reordering a field here without
     * the same change there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeInt(this.cmd);
        dest.writeString(this.topic);
        dest.writeLong(this.desTime);
        dest.writeInt(this.manualFeed);
        dest.writeInt(this.led);
        dest.writeInt(this.timeZone);
        dest.writeString(this.version);
        dest.writeString(this.ssid);
        dest.writeInt(this.adjust);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so any mismatch fills fields with the wrong values.
     */
    private FeederSetBean(Parcel in) {
        this.uid = in.readString();
        this.cmd = in.readInt();
        this.topic = in.readString();
        this.desTime = in.readLong();
        this.manualFeed = in.readInt();
        this.led = in.readInt();
        this.timeZone = in.readInt();
        this.version = in.readString();
        this.ssid = in.readString();
        this.adjust = in.readInt();
    }

    /**
     * Android rebuilds the object from a Parcel through this public static CREATOR field. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<FeederSetBean> CREATOR = new Creator<FeederSetBean>() {
        @Override
        public FeederSetBean createFromParcel(Parcel source) {
            return new FeederSetBean(source);
        }

        @Override
        public FeederSetBean[] newArray(int size) {
            return new FeederSetBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
