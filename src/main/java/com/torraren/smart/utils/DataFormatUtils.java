package com.torraren.smart.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataFormatUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Parses a date such as a pet's birthday ("yyyy-MM-dd"; a longer text such as
     * "yyyy-MM-dd HH:mm:ss" is read up to the day).
     */
    public static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date);
    }
}
