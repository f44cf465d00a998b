// Stand-in for the short-video SDK's DateUtil (not served by any registry): formats a duration.
package com.zycx.shortvideo.utils;

import java.util.Locale;

public class DateUtil {
    /** 75 gives "01:15", 3725 gives "01:02:05". */
    public static String convertSecondsToTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
