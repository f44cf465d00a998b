package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyDeviceLedColor {
    private static final MyDeviceLedColor INSTANCE = new MyDeviceLedColor();

    public static MyDeviceLedColor Instant() {
        return INSTANCE;
    }

    public class Result {
        public byte color;
    }

    private final Result result = new Result();

    public void setResult(byte color) {
        synchronized (this) {
            result.color = color;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.color = result.color;
        }
        return copy;
    }
}
