// Stand-in for Google Maps' CircleOptions (play-services-maps needs Play services): a plain builder of circle settings.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng mCenter;
    private double mRadius;
    /**
     * The stroke color starts at 0, transparent, in this stub, whereas Google Maps defaults the
     * stroke to opaque black; the fill starts transparent in both.
     */
    private int mFillColor, mStrokeColor;
    private float mStrokeWidth = 10f;
    private boolean mVisible = true;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        mFillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        mVisible = visible;
        return this;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public double getRadius() {
        return mRadius;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
