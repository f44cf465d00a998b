/*
 * Describes one recorded file by name, size, handle array, and begin and end DateTime values. The
 * date getters all read from the begin time, and getDuration derives the length from the two
 * times.
 */
package com.example.jjhome.network.entity;

public class FileItem implements Cloneable {
    public String strFileName;
    public DateTime fileBeginTime;
    public DateTime fileEndTime;
    public int nFileSize;
    private int day;
    private int hour;
    private int minute;
    private int month;
    private int second;
    public int[] fileHandler;
    private int year;

    @Override
    public String toString() {
        return "FileItem{" +
                "strFileName='" + strFileName + '\'' +
                ", fileBeginTime=" + fileBeginTime.formatTime() +
                ", fileEndTime=" + fileEndTime.formatTime() +
                ", nFileSize=" + nFileSize +
                '}';
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same DateTime objects and
     * fileHandler array.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    /**
     * Returns end minus begin in milliseconds via DateTime.toMillis, which parses whole seconds;
     * begin 10:00:00 and end 10:05:30 on the same day give 330000. Both times must be non-null.
     */
    public long getDuration()
    {
        long beginTime,endTime;
        beginTime =fileBeginTime.toMillis();
        endTime = fileEndTime.toMillis();
        return (endTime - beginTime);
    }

    public int getYear() {
        return fileBeginTime.year;
    }

    public int getMonth() {
        return fileBeginTime.month;
    }

    public int getDay() {
        return fileBeginTime.day;
    }

    public int getHour() {
        return fileBeginTime.hour;
    }

    public int getMinute() {
        return fileBeginTime.minute;
    }

    public int getSecond() {
        return fileBeginTime.second;
    }
}
