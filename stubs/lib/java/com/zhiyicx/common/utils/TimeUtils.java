// Stand-in for the zhiyicx framework's TimeUtils (not served by any registry): dates in the device's time zone.
package com.zhiyicx.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** "yyyy-MM-dd" */
    public static String getYeayMonthDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getStandardTimeWithYeay(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** "HH:mm" */
    public static String getStandardTimeWithHour(long millis) {
        return format("HH:mm", millis);
    }

    /** Today's date, e.g. "20240131", used in file names. */
    public static String getCurrenZeroTimeStr() {
        return format("yyyyMMdd", System.currentTimeMillis());
    }

    public static int getYear(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    /** 1..12 */
    public static int getMonth(long millis) {
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    /** First millisecond of the month that holds millis. */
    public static long getMonthBegin(long millis) {
        Calendar c = calendar(millis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Last millisecond of the month that holds millis. */
    public static long getMonthEnd(long millis) {
        Calendar c = calendar(getMonthBegin(millis));
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    /** Duration as "HH:mm:ss". */
    public static String getFormatHMS(long millis) {
        return getFormatHMS(millis, "%02d:%02d:%02d");
    }

    /** Duration filled into a format with three integer slots: hours, minutes, seconds. */
    public static String getFormatHMS(long millis, String format) {
        long seconds = millis / 1000;
        return String.format(Locale.US, format, seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" (UTC) shown relative to now: under a minute "刚刚", under an hour
     * "N分钟前", under a day "N小时前", then "MM-dd HH:mm" this year, else "yyyy-MM-dd".
     */
    public static String getTimeFriendlyNormal(String serverTime) {
        if (serverTime == null || serverTime.isEmpty()) return "";
        long time;
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            time = parser.parse(serverTime).getTime();
        } catch (Exception e) {
            return serverTime;
        }
        long diff = System.currentTimeMillis() - time;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        if (getYear(time) == getYear(System.currentTimeMillis())) return format("MM-dd HH:mm", time);
        return format("yyyy-MM-dd", time);
    }
}
