// Stand-in for AMap's Marker (3dmap is native-bound): a marker kept by the stand-in map.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mOwner;
    private final MarkerOptions mOptions;
    private LatLng mPosition;
    private boolean mVisible;
    private Object mObject;

    public Marker(List<Marker> owner, MarkerOptions options) {
        mOwner = owner;
        mOptions = options;
        mPosition = options.getPosition();
        mVisible = options.isVisible();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public void remove() {
        mOwner.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{" + mPosition + ", visible=" + mVisible + "}";
    }
}
