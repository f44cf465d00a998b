// Stand-in for utilcode's DeviceUtils (the served com.blankj:utilcode is AndroidX-bound): the device's MAC address,
// from the wlan0 interface, else from WifiInfo; "" if neither is known.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static String getMacAddress() {
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            byte[] mac = ni != null ? ni.getHardwareAddress() : null;
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02x:", b));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception ignored) {
            // fall through to WifiInfo
        }
        try {
            WifiManager wifi = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
            String mac = info != null ? info.getMacAddress() : null;
            return mac != null ? mac : "";
        } catch (Exception e) {
            return "";
        }
    }
}
