// Stand-in for Google Maps' BitmapDescriptor (play-services-maps needs Play services): holds a bitmap or resource id.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap mBitmap;
    private final int mResId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        mBitmap = bitmap;
        mResId = resId;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getResId() {
        return mResId;
    }
}
