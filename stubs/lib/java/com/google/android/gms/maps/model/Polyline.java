// Stand-in for Google Maps' Polyline (play-services-maps needs Play services): a line kept by the stand-in map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> mOwner;
    private final PolylineOptions mOptions;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        mOwner = owner;
        mOptions = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mOptions.getPoints());
    }

    public void remove() {
        mOwner.remove(this);
    }
}
