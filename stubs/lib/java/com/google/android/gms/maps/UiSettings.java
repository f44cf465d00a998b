// Stand-in for Google Maps' UiSettings (play-services-maps needs Play services): keeps the control switches.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mMapToolbar = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbar = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbar;
    }
}
