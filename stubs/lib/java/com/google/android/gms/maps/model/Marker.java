// Stand-in for Google Maps' Marker (play-services-maps needs Play services): a marker kept by the stand-in map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> mOwner;
    private final MarkerOptions mOptions;
    private LatLng mPosition;
    private boolean mVisible;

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

    public void remove() {
        mOwner.remove(this);
    }
}
