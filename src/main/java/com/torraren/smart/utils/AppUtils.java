package com.torraren.smart.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppUtils {

    /**
     * @return true when the system language is Chinese
     */
    public static boolean isChineseLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * @return this app's versionCode, 0 when it cannot be read
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
