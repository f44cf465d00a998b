package com.torraren.smart.utils;

import java.util.Locale;

public class UnitUtils {

    /**
     * Distance for display: "850m" below one kilometre, "1.25km" from there on.
     */
    public static String getDistanceUnit(long metres) {
        if (metres < 1000) {
            return metres + "m";
        }
        return String.format(Locale.getDefault(), "%.2fkm", metres / 1000f);
    }

    /**
     * Two digits with a leading zero, e.g. 5 gives "05".
     */
    public static String getZeroing(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
