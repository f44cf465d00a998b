/*
 * Static helpers around location: geocoding an address through the AMap GeocodeSearch service,
 * with the result delivered to the caller's listener, checking location providers via the app-wide
 * context from Utils.getApp(), and opening the system location settings screen.
 */
package com.torraren.smart.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.blankj.utilcode.util.Utils;

public class LocationUtils {

    public static void getLatlon(String address, Context context, GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener) {

        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // The query is asynchronous and its result arrives only through this listener, so it is
        // attached before the request is sent.
        geocodeSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);

        // the last space-separated part of the address is used as the city
        String city = null;
        try {
            String[] split = address.split(" ");
            // Trailing spaces are dropped by split, so "A B " gives "B"; an all-space address
            // splits to an empty array, and the index error falls to the catch, which uses the
            // whole address.
            city = split[split.length - 1];
        } catch (Exception e) {
            city = address;
        }

        GeocodeQuery geocodeQuery = new GeocodeQuery(address.trim(), city);

        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    // 定位是否开启
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        boolean locationEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return locationEnable;
    }

    // GPS 是否开启
    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // 打开 GPS 设置页面
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
