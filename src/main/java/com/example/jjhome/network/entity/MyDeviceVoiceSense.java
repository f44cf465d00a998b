package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyDeviceVoiceSense {
    private static final MyDeviceVoiceSense INSTANCE = new MyDeviceVoiceSense();

    public static MyDeviceVoiceSense Instant() {
        return INSTANCE;
    }

    public class Result {
        public byte type;
        public String sensitivity;
    }

    private final Result result = new Result();

    public void setResult(byte type, String sensitivity) {
        synchronized (this) {
            result.type = type;
            result.sensitivity = sensitivity;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.type = result.type;
            copy.sensitivity = result.sensitivity;
        }
        return copy;
    }
}
