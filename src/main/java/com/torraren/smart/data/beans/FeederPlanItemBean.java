/*
 * Describes one scheduled feeding in a plan list, filled from JSON by Gson and kept inside
 * FeederHistoryBean's plans string. getFeedName picks a label from the feed_type string array
 * based on the plan's hour.
 */
package com.torraren.smart.data.beans;

import com.google.gson.annotations.SerializedName;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;

import java.io.Serializable;

/**
 * @describe 计划列表item数据
 */

public class FeederPlanItemBean implements Serializable {

    private static final long serialVersionUID = 773402732053698334L;
    /**
     * A new plan defaults to one packet, onOff 1 and week 127. The four-argument constructor below
     * does not set onOff, which stays 0 there, and status stays null in both constructors.
     */
    public FeederPlanItemBean() {
        this.packet = 1 ;
        this.onOff = 1;
        this.week = 127;
    }

    public FeederPlanItemBean(int hour, int minute, int packet, byte week) {
        this.hour = hour;
        this.minute = minute;
        this.packet = packet;
        this.week = week;
    }

    @SerializedName("Week")
    private byte week;  // 所在周

    @SerializedName("Hour")
    private int hour;  // 小时

    @SerializedName("Minute")
    private int minute;  // 分钟

    @SerializedName("Packet")
    private int packet ;  // 袋数

    @SerializedName("On-Off")
    private int onOff;  // 开关

    /**
     * Integer rather than int, so a missing "Status" key leaves it null and getStatus then reports
     * 0.
     */
    @SerializedName("Status")
    private Integer status;  // 是否执行

    /**
     * transient keeps the name out of Java serialization and, by Gson's default, out of JSON
     * parsing and output.
     */
    private transient String  name;  // 喂食类型名称


    public byte getWeek() {
        return week;
    }

    public void setWeek(byte week) {
        this.week = week;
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

    public int getPacket() {
        return packet;
    }

    public void setPacket(int packet) {
        this.packet = packet;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int  getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public int getStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only hours 6–10, 12–16 and 18–22 map to entries 0, 1 and 2. Every other hour, including 11,
     * 17 and 23, returns entry 3; for example, hour 8 gives array[0] and hour 11 gives array[3].
     * The resource array needs at least four entries.
     */
    public String getFeedName() {
        String[] array = AppApplication.getContext().getResources().getStringArray(R.array.feed_type) ;
        if (hour > 5 && hour < 11 ) {
            return array[0] ;
        } else if (hour > 11 && hour < 17) {
            return array[1] ;
        } else if (hour > 17 && hour < 23) {
            return array[2] ;
        }else{
            return array[3] ;
        }
    }
}
