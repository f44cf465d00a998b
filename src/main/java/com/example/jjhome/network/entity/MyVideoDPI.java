package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyVideoDPI {
    private static final MyVideoDPI INSTANCE = new MyVideoDPI();

    public static MyVideoDPI Instant() {
        return INSTANCE;
    }

    public class Result {
        public String level;
        public short rate;
    }

    private final Result result = new Result();

    public void setResult(String level, short rate) {
        synchronized (this) {
            result.level = level;
            result.rate = rate;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.level = result.level;
            copy.rate = result.rate;
        }
        return copy;
    }
}
