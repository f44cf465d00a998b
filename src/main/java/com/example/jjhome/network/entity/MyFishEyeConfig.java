package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyFishEyeConfig {
    private static final MyFishEyeConfig INSTANCE = new MyFishEyeConfig();

    public static MyFishEyeConfig Instant() {
        return INSTANCE;
    }

    public class Result {
        public short type;
        public short x;
        public short y;
        public short radius;
    }

    private final Result result = new Result();

    public void setResult(short type, short x, short y, short radius) {
        synchronized (this) {
            result.type = type;
            result.x = x;
            result.y = y;
            result.radius = radius;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.type = result.type;
            copy.x = result.x;
            copy.y = result.y;
            copy.radius = result.radius;
        }
        return copy;
    }
}
