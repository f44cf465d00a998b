package com.example.jjhome.network.entity;

/** A camera's fish-eye configuration: lens type and the image circle (centre x, y and radius). */
public class MyFishEyeConfigResult {
    private short type, x, y, radius;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getX() {
        return x;
    }

    public void setX(short x) {
        this.x = x;
    }

    public short getY() {
        return y;
    }

    public void setY(short y) {
        this.y = y;
    }

    public short getRadius() {
        return radius;
    }

    public void setRadius(short radius) {
        this.radius = radius;
    }
}
