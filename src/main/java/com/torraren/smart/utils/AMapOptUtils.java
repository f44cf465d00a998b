/*
 * Builds AMap option objects for the walk map; the colours and track width are package-visible, so
 * GoogleMapOptUtils draws with the same values.
 */
package com.torraren.smart.utils;

import android.graphics.BitmapFactory;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.torraren.smart.base.AppApplication;

import java.util.List;

/**
 * Map overlays of the walk screens (AMap): territory markers and circles, track lines.
 */
public class AMapOptUtils {
    /** Radius of a territory circle in metres. */
    public static final double TERRITORY_RADIUS = 30;
    /**
     * ARGB colours: the fill alpha 0x33 is lower than the stroke's 0x88 and the track's 0xFF, with
     * the same RGB, so the map shows through a territory.
     */
    static final int TERRITORY_FILL_COLOR = 0x3300B4FF;
    static final int TERRITORY_STROKE_COLOR = 0x8800B4FF;
    static final int TRACK_COLOR = 0xFF00B4FF;
    static final float TRACK_WIDTH = 12f;

    public static MarkerOptions getMarkerOptions(LatLng latLng) {
        // Anchor 0.5, 0.5 centres the icon on the point instead of its bottom edge.
        return new MarkerOptions().position(latLng).anchor(0.5f, 0.5f);
    }

    public static MarkerOptions getMarkerOptions(LatLng latLng, int iconRes) {
        // Decodes the drawable resource into a new Bitmap on each call, through the application
        // context.
        return getMarkerOptions(latLng).icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(AppApplication.getContext().getResources(), iconRes)));
    }

    public static CircleOptions getCircleOptions(LatLng latLng) {
        // The radius is TERRITORY_RADIUS in metres, so a territory is a circle 60 m across.
        return new CircleOptions().center(latLng).radius(TERRITORY_RADIUS)
                .fillColor(TERRITORY_FILL_COLOR).strokeColor(TERRITORY_STROKE_COLOR).strokeWidth(2f);
    }

    public static PolylineOptions getPolylineOptions(List<LatLng> latLngs) {
        // Points are joined in list order.
        return new PolylineOptions().addAll(latLngs).width(TRACK_WIDTH).color(TRACK_COLOR);
    }
}
