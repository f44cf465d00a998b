package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State and settings of a BLE leash, decoded from its notifications by handleData. Frames are
 * AA AA cmd … chk; the layout read here (shared with the leash stand-in) is
 * <pre>
 * [2] cmd  [3] status  [4] battery  [5] walkLight  [6] time  [7] light  [8] lightMode
 * [9] lightColor  [10] callRemind  [11] nightStartHour  [12] nightStartMin  [13] nightEndHour
 * [14] nightEndMin  [15] version major  [16] version minor  [17] chk
 * </pre>
 * A frame carries a status only when it has at least one byte between cmd and chk; the battery,
 * light and settings part only in a full 18-byte frame (status 0x88 and the settings notify after
 * 0x83). For cmd 2 (button events) status is the button: 1 start, 2 stop, 3 territory, 4 reminder.
 * Otherwise status is 0 standby/stopped, 1 walking, 2 standby. battery above 100 means charging.
 * Also kept as JSON (DeviceSetBean) and as a Parcelable (Intents, MMKV).
 */
public class PetLeashBean implements Parcelable {

    private static final int FULL_FRAME_LENGTH = 18;

    private int cmd;
    private int status;
    private int battery;
    private boolean walkLight;
    /** Walk reminder in minutes, 0 = off. */
    private int time;
    private boolean light;
    private int lightMode;
    private int lightColor;
    private boolean callRemind;
    private int nightStartHour;
    private int nightStartMin;
    private int nightEndHour;
    private int nightEndMin;
    private String versionStr;

    public PetLeashBean() {
    }

    /**
     * Decodes one notification frame into this bean; frames that are too short or not starting
     * with AA AA are ignored.
     */
    public void handleData(byte[] data) {
        if (data == null || data.length < 3 || (data[0] & 0xFF) != 0xAA || (data[1] & 0xFF) != 0xAA) {
            return;
        }
        cmd = data[2] & 0xFF;
        if (data.length >= 5) {
            status = data[3] & 0xFF;
        }
        if (data.length >= FULL_FRAME_LENGTH) {
            battery = data[4] & 0xFF;
            walkLight = data[5] != 0;
            time = data[6] & 0xFF;
            light = data[7] != 0;
            lightMode = data[8] & 0xFF;
            lightColor = data[9] & 0xFF;
            callRemind = data[10] != 0;
            nightStartHour = data[11] & 0xFF;
            nightStartMin = data[12] & 0xFF;
            nightEndHour = data[13] & 0xFF;
            nightEndMin = data[14] & 0xFF;
            versionStr = (data[15] & 0xFF) + "." + (data[16] & 0xFF);
        }
    }

    public int getCmd() {
        return cmd;
    }

    public int getStatus() {
        return status;
    }

    public int getBattery() {
        return battery;
    }

    public boolean isWalkLight() {
        return walkLight;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getLightMode() {
        return lightMode;
    }

    public void setLightMode(int lightMode) {
        this.lightMode = lightMode;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public boolean isCallRemind() {
        return callRemind;
    }

    public void setCallRemind(boolean callRemind) {
        this.callRemind = callRemind;
    }

    public int getNightStartHour() {
        return nightStartHour;
    }

    public void setNightStartHour(int nightStartHour) {
        this.nightStartHour = nightStartHour;
    }

    public int getNightStartMin() {
        return nightStartMin;
    }

    public void setNightStartMin(int nightStartMin) {
        this.nightStartMin = nightStartMin;
    }

    public int getNightEndHour() {
        return nightEndHour;
    }

    public void setNightEndHour(int nightEndHour) {
        this.nightEndHour = nightEndHour;
    }

    public int getNightEndMin() {
        return nightEndMin;
    }

    public void setNightEndMin(int nightEndMin) {
        this.nightEndMin = nightEndMin;
    }

    public String getVersionStr() {
        return versionStr;
    }

    protected PetLeashBean(Parcel in) {
        cmd = in.readInt();
        status = in.readInt();
        battery = in.readInt();
        walkLight = in.readByte() != 0;
        time = in.readInt();
        light = in.readByte() != 0;
        lightMode = in.readInt();
        lightColor = in.readInt();
        callRemind = in.readByte() != 0;
        nightStartHour = in.readInt();
        nightStartMin = in.readInt();
        nightEndHour = in.readInt();
        nightEndMin = in.readInt();
        versionStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cmd);
        dest.writeInt(status);
        dest.writeInt(battery);
        dest.writeByte((byte) (walkLight ? 1 : 0));
        dest.writeInt(time);
        dest.writeByte((byte) (light ? 1 : 0));
        dest.writeInt(lightMode);
        dest.writeInt(lightColor);
        dest.writeByte((byte) (callRemind ? 1 : 0));
        dest.writeInt(nightStartHour);
        dest.writeInt(nightStartMin);
        dest.writeInt(nightEndHour);
        dest.writeInt(nightEndMin);
        dest.writeString(versionStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PetLeashBean> CREATOR = new Creator<PetLeashBean>() {
        @Override
        public PetLeashBean createFromParcel(Parcel in) {
            return new PetLeashBean(in);
        }

        @Override
        public PetLeashBean[] newArray(int size) {
            return new PetLeashBean[size];
        }
    };
}
