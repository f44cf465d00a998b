// Stand-in for utilcode's StringUtils (the served com.blankj:utilcode is AndroidX-bound): strings from app resources.
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getString(int id) {
        return Utils.getApp().getResources().getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return Utils.getApp().getResources().getString(id, formatArgs);
    }

    public static String[] getStringArray(int id) {
        return Utils.getApp().getResources().getStringArray(id);
    }
}
