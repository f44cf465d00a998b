package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyDeviceInfo {
    private static final MyDeviceInfo INSTANCE = new MyDeviceInfo();

    public static MyDeviceInfo Instant() {
        return INSTANCE;
    }

    public class Result {
        public String model;
        public String softwareVersion;
        public String hardwareVersion;
        public String totalSpace;
        public String freeSpace;
        public String percent;
    }

    private final Result result = new Result();

    public void setResult(String model, String softwareVersion, String hardwareVersion, String totalSpace, String freeSpace, String percent) {
        synchronized (this) {
            result.model = model;
            result.softwareVersion = softwareVersion;
            result.hardwareVersion = hardwareVersion;
            result.totalSpace = totalSpace;
            result.freeSpace = freeSpace;
            result.percent = percent;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.model = result.model;
            copy.softwareVersion = result.softwareVersion;
            copy.hardwareVersion = result.hardwareVersion;
            copy.totalSpace = result.totalSpace;
            copy.freeSpace = result.freeSpace;
            copy.percent = result.percent;
        }
        return copy;
    }
}
