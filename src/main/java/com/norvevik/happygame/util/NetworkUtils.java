/*
 * Static checks of connectivity and GPS state through system services; each reads the current
 * state on every call and caches nothing.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts, whatever its state; a missing ConnectivityManager gives
        // false.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // Only the active network's type is compared. With Wi-Fi active this returns true and
            // isMobileConnected returns false, even if mobile data is also up; other types such as
            // Ethernet make both false.
            if (activeNetwork != null
                    && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }

        return false;
    }

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            if (activeNetwork != null
                    && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }

        return false;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, so GPS counts only while it is switched
        // on.
        List<String> accessibleProviders = locationManager.getProviders(true);
        boolean enabled = false;
        for (String provider : accessibleProviders) {
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                enabled = true;
                break;
            }
        }
        return enabled;
    }
}
