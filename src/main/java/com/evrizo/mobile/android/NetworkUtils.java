/*
 * Reports whether the device's active network claims internet capability, asking
 * ConnectivityManager afresh on each call and keeping no state.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * True when the active network reports internet capability.
     */
    public static boolean getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service the answer is false.
        if (connectivityManager == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // With no active network getNetworkCapabilities gives null, which also yields false;
        // internet capability is only claimed by the network, not validated.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkState(context);
    }
}
