/*
 * Registers for the system's provider-change broadcast as soon as it is built, and on each
 * broadcast asks LocationManager whether the GPS provider is on and passes that answer to the
 * listener; onDestroy() must be called to unregister.
 */
package com.torraren.smart.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * Watches whether GPS is switched on and reports each change to the listener.
 */
public class GPSManager {
    private final Context mContext;
    private final OnGpsStateChangeListener mListener;
    /**
     * The broadcast fires for a change to any provider, so the listener can hear the same GPS
     * state twice.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mListener.onGpsStateChange(isGpsOpen());
        }
    };

    public GPSManager(Context context, OnGpsStateChangeListener listener) {
        // Holds the application context, so no activity is kept alive and both registering and
        // unregistering use the same context.
        mContext = context.getApplicationContext();
        mListener = listener;
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public boolean isGpsOpen() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void onDestroy() {
        // A second call throws IllegalArgumentException, because the receiver is no longer
        // registered.
        mContext.unregisterReceiver(mReceiver);
    }

    public interface OnGpsStateChangeListener {
        void onGpsStateChange(boolean isOpen);
    }
}
