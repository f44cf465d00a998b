/*
 * A serializable holder for one device event: device id, two event timestamps, an event type code,
 * and battery and record mode text, exposed through plain getters and setters.
 */
package com.example.jjhome.network.entity;

import java.io.Serializable;

public class EventBean implements Serializable {

  /**
   * Boxed Long, so it stays null until set, and callers that unbox it must check first; eventTime
   * behaves the same way.
   */
  private Long eventUTCTime;
//事件发生时间utc时间戳，可转换为时分秒UTC时间

    private String deviceId;
    private Long eventTime;
    /**
     * Primitive int, so an unset event type reads as 0 rather than null.
     */
    private int eventType;
    private String batteryValue;
    private String recmode;

    public Long getEventUTCTime() {
        return eventUTCTime;
    }

    public void setEventUTCTime(Long eventUTCTime) {
        this.eventUTCTime = eventUTCTime;
    }

    public String getRecmode() {
        return recmode;
    }

    public void setRecmode(String recmode) {
        this.recmode = recmode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getBatteryValue() {
        return batteryValue;
    }

    public void setBatteryValue(String batteryValue) {
        this.batteryValue = batteryValue;
    }
}
