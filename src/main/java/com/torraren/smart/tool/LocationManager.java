/*
 * Holds one lazily created AMap location client, built on the application context and configured
 * for continuous, high-accuracy, GPS-first fixes about every two seconds, without reverse
 * geocoding or cached positions. Callers start and stop updates through the shared instance and
 * may switch it into background mode with a notification. stopLocation always leaves background
 * mode first. destroy tears the client down and clears the shared reference, so the next
 * getInstance builds a fresh client with the same options.
 */
package com.torraren.smart.tool;

import android.app.Notification;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.torraren.smart.base.AppApplication;

public class LocationManager {

    private static final int NOTIFYCATION_ID = 2019;
    private static LocationManager mAMapLocation;
    private AMapLocationClient mLocationClient;
    private OnLocationListener listener;

    /**
     * Creates the instance on first use, and again after destroy has cleared it.
     */
    public static LocationManager getInstance() {
        if (mAMapLocation == null) {
            synchronized (LocationManager.class) {
                mAMapLocation = new LocationManager(AppApplication.getContext());
            }
        }
        return mAMapLocation;
    }

    private LocationManager(Context context) {
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationOption(getDefaultOption());
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        // Two seconds between fixes; this applies because setOnceLocation is false below, so
        // updates repeat until stopLocation.
        mOption.setInterval(2000);//单次定位可忽略改值
        mOption.setNeedAddress(false);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // Static setter, so the protocol is set at class level rather than on this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        return mOption;
    }

    /**
     * The id and notification are handed to the client so location can continue while the app is
     * in the background.
     */
    public void enableBackgroundLocation(int id, Notification notification) {
        mLocationClient.enableBackgroundLocation(id, notification);
    }

    public void disableBackgroundLocation() {
        mLocationClient.disableBackgroundLocation(true);
    }

    public void startLocation() {
        if (mLocationClient == null) {
            return;
        }
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        if (mLocationClient == null) {
            return;
        }
        // Background mode is switched off before the client stops, so a stopped client never stays
        // in background mode.
        disableBackgroundLocation();
        mLocationClient.stopLocation();
    }

    public AMapLocationClient getAMapLocationClient() {
        return mLocationClient;
    }

    public void destroy() {
        if (mLocationClient == null) {
            return;
        }
        stopLocation();
        mLocationClient.onDestroy();
        // After this the client is destroyed; drop any reference to this instance and call
        // getInstance again to get a working one.
        mAMapLocation = null;
    }


    public void setLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public interface OnLocationListener {
        void onLocationChanged(AMapLocation location);
    }
}
