package com.example.jjhome.network.entity;

/** The camera's last answer of this kind (one shared instance); getResult returns a copy. */
public class MyScreenOrientation {
    private static final MyScreenOrientation INSTANCE = new MyScreenOrientation();

    public static MyScreenOrientation Instant() {
        return INSTANCE;
    }

    public class Result {
        public byte orientation;
        public byte flip;
    }

    private final Result result = new Result();

    public void setResult(byte orientation, byte flip) {
        synchronized (this) {
            result.orientation = orientation;
            result.flip = flip;
        }
    }

    public Result getResult() {
        Result copy = new Result();
        synchronized (this) {
            copy.orientation = result.orientation;
            copy.flip = result.flip;
        }
        return copy;
    }
}
