package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyTimeZone {
    private static final MyTimeZone INSTANCE = new MyTimeZone();

    public static MyTimeZone Instant() {
        return INSTANCE;
    }

    public class Result {
        public int gmtDiff;
        public String name;
    }

    private final Result result = new Result();

    public void setResult(int gmtDiff, String name) {
        synchronized (this) {
            result.gmtDiff = gmtDiff;
            result.name = name;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.gmtDiff = result.gmtDiff;
            copy.name = result.name;
        }
        return copy;
    }
}
