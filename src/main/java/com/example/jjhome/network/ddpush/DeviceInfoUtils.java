package com.example.jjhome.network.ddpush;

import android.content.Context;
import android.provider.Settings;

import com.example.jjhome.network.DeviceUtils;

public class DeviceInfoUtils {
    /** This phone's push id: 32 hex digits (MD5 of the Android id and the package). */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return DeviceUtils.enCrypt(androidId + context.getPackageName());
    }
}
