package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyStatusIndicatorInfo {
    private static final MyStatusIndicatorInfo INSTANCE = new MyStatusIndicatorInfo();

    public static MyStatusIndicatorInfo Instance() {
        return INSTANCE;
    }

    public class Result {
        public byte state;
    }

    private final Result result = new Result();

    public void setResult(byte state) {
        synchronized (this) {
            result.state = state;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.state = result.state;
        }
        return copy;
    }
}
