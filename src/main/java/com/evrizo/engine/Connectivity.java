/*
 * Reports the type of the active network as the name of a ConnectionType constant, using the
 * Android ConnectivityManager obtained from the Context given to the constructor.
 */
package com.evrizo.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrizo.engine.logger.LogUtils;

public class Connectivity {
    private Context context;
    public Connectivity(Context ownerContext) {
        this.context = ownerContext;
    }

    public enum ConnectionType {
        MOBILE,
        WIFI,
        UNKNOWN
    }
    public String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // value stays empty when there is no active network, so that case is told apart from
        // UNKNOWN.
        String value = "";
        if (activeNetwork != null) {
            // Wi-Fi gives "WIFI", mobile gives "MOBILE", and any other type, such as Ethernet,
            // gives "UNKNOWN".
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI: {
                    value = ConnectionType.WIFI.toString();
                    break;
                }
                case ConnectivityManager.TYPE_MOBILE: {
                    value = ConnectionType.MOBILE.toString();
                    break;
                }
                default: {
                    value = ConnectionType.UNKNOWN.toString();
                    break;
                }
            }
        }
        // Logs on every call, including when no network is active.
        LogUtils.d("Connectivity", "getNetworkType() : " + value);
        return value;
    }
}
