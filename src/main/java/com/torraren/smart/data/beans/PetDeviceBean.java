package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A device bound to a pet: type 1 is a BLE leash (mac is its Bluetooth address), type 2 a feeder
 * (mac is its camera uid, password its P2P password). coverImg and data (JSON, e.g.
 * {"startTime":seconds}) describe the last picture of the device. Every field is nullable so that
 * a request bean carrying only type and petId serialises to just those two. Stored inside
 * PetInfoBean rows (DeviceConvert), so it must stay Serializable.
 */
public class PetDeviceBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    public static final int TYPE_LEASH = 1;
    public static final int TYPE_FEEDER = 2;

    @SerializedName("id")
    private Long deviceId;
    private Integer type;
    private String name;
    private String mac;
    @SerializedName("pet_id")
    private Long petId;
    private String password;
    @SerializedName("cover_img")
    private String coverImg;
    private String data;

    public PetDeviceBean() {
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Long getPetId() {
        return petId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The server keeps a leash's Bluetooth address without colons; the app uses the usual
     * "AA:BB:CC:DD:EE:FF" form. Turns a 12-digit leash mac into that form; anything else (an
     * already formatted mac, a feeder uid) is left as it is, so calling this again changes nothing.
     */
    public void handleDate() {
        if (type != null && type == TYPE_LEASH && mac != null && mac.length() == 12 && mac.indexOf(':') < 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 12; i += 2) {
                if (i > 0) {
                    builder.append(':');
                }
                builder.append(mac, i, i + 2);
            }
            mac = builder.toString().toUpperCase();
        }
    }

    protected PetDeviceBean(Parcel in) {
        deviceId = (Long) in.readValue(Long.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        mac = in.readString();
        petId = (Long) in.readValue(Long.class.getClassLoader());
        password = in.readString();
        coverImg = in.readString();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceId);
        dest.writeValue(type);
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeValue(petId);
        dest.writeString(password);
        dest.writeString(coverImg);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PetDeviceBean> CREATOR = new Creator<PetDeviceBean>() {
        @Override
        public PetDeviceBean createFromParcel(Parcel in) {
            return new PetDeviceBean(in);
        }

        @Override
        public PetDeviceBean[] newArray(int size) {
            return new PetDeviceBean[size];
        }
    };
}
