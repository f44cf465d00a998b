/*
 * Reads the name of the connected Wi-Fi network with its double quotes removed, in two ways: one
 * matches the current connection's network id against the saved configurations, the other picks a
 * source by Android version.
 */
package com.torraren.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.List;

public class NetworkUtil {

    public static String getCurrentWifiSSID(Context context) {

        String name = "";

        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (null != manager) {

            // The id is -1 when no Wi-Fi is connected, so no configuration matches and an empty
            // string is returned.
            int networkId = manager.getConnectionInfo().getNetworkId();
            List<WifiConfiguration> list = manager.getConfiguredNetworks();
            if (list != null) for (WifiConfiguration configuration :
                    list) {
                if (configuration.networkId == networkId) {
                    name = configuration.SSID;
                    break;
                }
            }
        }

        // Saved SSIDs usually carry surrounding quotes; every quote character is removed, so
        // "\"Home\"" becomes Home.
        return name.contains("\"") ? name.replace("\"", "") : name;
    }

    public static String getWIFISSID(Activity activity) {
        String ssid = "unknown id";

        // Traced by API level: 27 enters and tries the network extra info, 29 and above enter and
        // return the placeholder, while 28 and 26 or below skip to the WifiManager read.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {

            // Android 8.1: read the SSID from the active network's extra info
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

                ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = cm.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnected()) {

                    if (networkInfo.getExtraInfo() != null) {

                        return networkInfo.getExtraInfo().replace("\"", "");

                    }
                }

            }

            return ssid;
        }

        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        return wifiManager.getConnectionInfo().getSSID().replace("\"", "");
    }
}
