/*
 * Keeps ssid and password pairs in one list. addWifiInfo overwrites the entry for an ssid or
 * appends a new one, and getWifiPasswordForName returns the first match. Both the bean and
 * WifiInfo are Parcelable, with each pair written as ssid then password.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi names and passwords entered when a feeder was put on the network, kept in MMKV so the
 * password can be filled in again for the same network.
 */
public class WifiListBean implements Parcelable {

    private List<WifiInfo> wifiList;

    public WifiListBean(List<WifiInfo> wifiList) {
        // A null list becomes empty so the loops need no null check. A given list is kept as is,
        // not copied, so later additions show in the caller's list.
        this.wifiList = wifiList == null ? new ArrayList<>() : wifiList;
    }

    protected WifiListBean(Parcel in) {
        // Rebuilds the list written by writeTypedList in writeToParcel.
        wifiList = in.createTypedArrayList(WifiInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(wifiList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifiListBean> CREATOR = new Creator<WifiListBean>() {
        @Override
        public WifiListBean createFromParcel(Parcel in) {
            return new WifiListBean(in);
        }

        @Override
        public WifiListBean[] newArray(int size) {
            return new WifiListBean[size];
        }
    };

    /**
     * Stores the password of ssid, replacing the one stored before for the same name.
     */
    public void addWifiInfo(String ssid, String password) {
        for (WifiInfo info : wifiList) {
            // TextUtils.equals also matches two nulls. Updating in place keeps one entry per ssid,
            // e.g. adding ("home","a") then ("home","b") leaves one entry with "b".
            if (TextUtils.equals(info.ssid, ssid)) {
                info.password = password;
                return;
            }
        }
        // Reached only when no entry matched the ssid.
        wifiList.add(new WifiInfo(ssid, password));
    }

    /**
     * The password stored for ssid, or null.
     */
    public String getWifiPasswordForName(String ssid) {
        // Linear search; an unknown ssid falls through to null.
        for (WifiInfo info : wifiList) {
            if (TextUtils.equals(info.ssid, ssid)) {
                return info.password;
            }
        }
        return null;
    }

    public static class WifiInfo implements Parcelable {
        private String ssid;
        private String password;

        public WifiInfo(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        protected WifiInfo(Parcel in) {
            // Read order must match the write order in writeToParcel, ssid first.
            ssid = in.readString();
            password = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ssid);
            dest.writeString(password);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WifiInfo> CREATOR = new Creator<WifiInfo>() {
            @Override
            public WifiInfo createFromParcel(Parcel in) {
                return new WifiInfo(in);
            }

            @Override
            public WifiInfo[] newArray(int size) {
                return new WifiInfo[size];
            }
        };
    }
}
