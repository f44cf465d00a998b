package com.example.jjhome.network.ddpush;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /** "y-M-d H:m:s" in UTC to epoch milliseconds; 0 if it does not parse. */
    public static long string2Timestamp(String utc) {
        SimpleDateFormat f = new SimpleDateFormat("y-M-d H:m:s", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(utc).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
