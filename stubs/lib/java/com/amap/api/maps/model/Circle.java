// Stand-in for AMap's Circle (3dmap is native-bound): a circle kept by the stand-in map.
package com.amap.api.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> mOwner;
    private final CircleOptions mOptions;
    private boolean mVisible;

    public Circle(List<Circle> owner, CircleOptions options) {
        mOwner = owner;
        mOptions = options;
        mVisible = options.isVisible();
    }

    public LatLng getCenter() {
        return mOptions.getCenter();
    }

    public double getRadius() {
        return mOptions.getRadius();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public void remove() {
        mOwner.remove(this);
    }
}
