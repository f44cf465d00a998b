package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyDeviceWifi {
    private static final MyDeviceWifi INSTANCE = new MyDeviceWifi();

    public static MyDeviceWifi Instant() {
        return INSTANCE;
    }

    public class Result {
        public String ssid;
    }

    private final Result result = new Result();

    public void setResult(String ssid) {
        synchronized (this) {
            result.ssid = ssid;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.ssid = result.ssid;
        }
        return copy;
    }
}
