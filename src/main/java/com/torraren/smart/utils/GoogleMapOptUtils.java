/*
 * Builds the same markers, territory circles and track lines as AMapOptUtils with Google Maps
 * option classes, reusing its radius, colours and width so both maps look alike.
 */
package com.torraren.smart.utils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * The overlays of AMapOptUtils for the Google map screens.
 */
public class GoogleMapOptUtils {

    public static MarkerOptions getMarkerOptions(LatLng latLng) {
        // Centres the icon on the point, as the AMap marker does.
        return new MarkerOptions().position(latLng).anchor(0.5f, 0.5f);
    }

    public static MarkerOptions getMarkerOptions(LatLng latLng, int iconRes) {
        // Loads the icon by resource id through fromResource, unlike AMapOptUtils, which decodes a
        // Bitmap itself.
        return getMarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(iconRes));
    }

    public static CircleOptions getCircleOptions(LatLng latLng) {
        // Google's radius is in metres too, so this circle matches the AMap one.
        return new CircleOptions().center(latLng).radius(AMapOptUtils.TERRITORY_RADIUS)
                .fillColor(AMapOptUtils.TERRITORY_FILL_COLOR).strokeColor(AMapOptUtils.TERRITORY_STROKE_COLOR).strokeWidth(2f);
    }

    public static PolylineOptions getPolylineOptions(List<LatLng> latLngs) {
        return new PolylineOptions().addAll(latLngs).width(AMapOptUtils.TRACK_WIDTH).color(AMapOptUtils.TRACK_COLOR);
    }
}
