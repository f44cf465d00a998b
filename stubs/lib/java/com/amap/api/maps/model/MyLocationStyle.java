// Stand-in for AMap's MyLocationStyle (3dmap is native-bound): keeps the my-location display settings.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor mIcon;
    private int mType, mStrokeColor, mRadiusFillColor;
    private boolean mShow = true;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShow = show;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }

    public boolean isMyLocationShowing() {
        return mShow;
    }
}
