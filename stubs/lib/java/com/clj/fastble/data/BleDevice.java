// Stand-in for FastBle's BleDevice (com.clj.fastble is not served by any registry): a BLE device with its last
// advertisement (scan record and RSSI).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {
    private BluetoothDevice mDevice;
    private String mName;
    private byte[] mScanRecord;
    private int mRssi;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord) {
        mDevice = device;
        mName = name;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    protected BleDevice(Parcel in) {
        mDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mName = in.readString();
        mScanRecord = in.createByteArray();
        mRssi = in.readInt();
    }

    public String getName() {
        // A name passed to the constructor wins over the BluetoothDevice's own name here, whereas
        // FastBle's BleDevice keeps no name and asks the device.
        return mName != null ? mName : mDevice != null ? mDevice.getName() : null;
    }

    public String getMac() {
        return mDevice != null ? mDevice.getAddress() : null;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    @Override
    public String toString() {
        return "BleDevice{" + getName() + ", " + getMac() + ", rssi=" + mRssi + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDevice, flags);
        dest.writeString(mName);
        dest.writeByteArray(mScanRecord);
        dest.writeInt(mRssi);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
