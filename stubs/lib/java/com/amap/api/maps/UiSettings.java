// Stand-in for AMap's UiSettings (3dmap is native-bound): keeps the map control switches.
package com.amap.api.maps;

/**
 * The switches are only stored in this stub and no controls are drawn, whereas AMap shows or hides
 * the matching map controls.
 */
public final class UiSettings {
    private boolean mMyLocationButton, mScaleControls, mZoomControls = true, mCompass;

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButton;
    }

    public boolean isScaleControlsEnabled() {
        return mScaleControls;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControls;
    }

    public boolean isCompassEnabled() {
        return mCompass;
    }
}
