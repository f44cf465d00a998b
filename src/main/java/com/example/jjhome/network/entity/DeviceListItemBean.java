package com.example.jjhome.network.entity;

/** One device of a device list: its id and the push server it reports to. */
public class DeviceListItemBean {
    private String device_id;
    private String pushserver_ip;

    public String getDevice_id() {
        return device_id;
    }

    public String getPushserver_ip() {
        return pushserver_ip;
    }

    @Override
    public String toString() {
        return "DeviceListItemBean{device_id='" + device_id + "', pushserver_ip='" + pushserver_ip + "'}";
    }
}
