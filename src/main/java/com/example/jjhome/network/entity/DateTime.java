/*
 * Holds a calendar date and time as separate public fields, with months counted from 1. The fields
 * can be filled from an int array, from epoch milliseconds or from the current clock. formatTime
 * turns the fields into display text. toMillis turns them back into epoch milliseconds by parsing
 * text in the default time zone, so a value built from a long and converted back keeps only whole
 * seconds.
 */
package com.example.jjhome.network.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;

    /**
     * Expects at least seven entries in the order year, month, day, hour, minute, second,
     * millisecond; a shorter array throws ArrayIndexOutOfBoundsException, and no value is
     * range-checked.
     */
    public DateTime(int[] datetime)
    {
        year=datetime[0];
        month=datetime[1];
        day=datetime[2];
        hour=datetime[3];
        minute=datetime[4];
        second=datetime[5];
        millisecond=datetime[6];
    }

    public DateTime(long time)
    {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        year = instance.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added; January becomes 1, matching what toMillis and
        // formatTime expect.
        month = instance.get(Calendar.MONTH)+1;
        day = instance.get(Calendar.DATE);
        hour = instance.get(Calendar.HOUR_OF_DAY);
        minute = instance.get(Calendar.MINUTE);
        second = instance.get(Calendar.SECOND);
        millisecond = instance.get(Calendar.MILLISECOND);
    }

    public DateTime() {
        super();
    }

    /**
     * Builds the current local time down to the second; millisecond keeps its default of 0.
     */
    public static DateTime now()
    {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);//年
        int month = instance.get(Calendar.MONTH) + 1;//当前月
        int day = instance.get(Calendar.DATE);//日
        int hour = instance.get(Calendar.HOUR_OF_DAY);//小时 24小时（类型）
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);
        DateTime datetime=new DateTime();
        datetime.setYear(year);
        datetime.setDay(day);
        datetime.setMonth(month);
        datetime.setHour(hour);
        datetime.setMinute(minute);
        datetime.setSecond(second);
        return datetime;
    }

    public void copyFrom(DateTime dateTime)
    {
        year=dateTime.year;
        month=dateTime.month;
        day=dateTime.day;
        hour=dateTime.hour;
        minute=dateTime.minute;
        second=dateTime.second;
        millisecond=dateTime.millisecond;
    }
    public String formatTime()
    {
        // Date parts are not zero-padded while time parts are, so month 3, day 5, hour 9, minute
        // 4, second 0 prints as "-3-5 09:04:00" after the year.
        String result=year+"-"+month+"-"+day+String.format(" %02d:%02d:%02d", hour, minute, second);
        return  result;
    }


    /**
     * 将时间转换为毫秒值
     */
    public long toMillis()
    {
        StringBuilder time=new StringBuilder();
        // The millisecond is appended after a colon, but the pattern below stops at seconds and
        // DateFormat.parse ignores trailing text, so a parsed result carries no milliseconds.
        time.append(year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second+":"+millisecond);
        // The fields are read as local time, and single-digit month, day, hour, minute or second
        // values still parse against the two-letter fields.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        try {
            date = simpleDateFormat.parse(time.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return  ts;
    }
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(int millisecond) {
        this.millisecond = millisecond;
    }



}
