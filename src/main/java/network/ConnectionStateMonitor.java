package network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.evrizo.mobile.android.ConnectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Default-network callback of the app: keeps the last known network state and tells the
 * registered listeners when the connection is established or lost.
 */
public final class ConnectionStateMonitor extends ConnectivityManager.NetworkCallback {
    public final List<ConnectionListener> listeners = new ArrayList<>();
    public boolean networkState;

    @Override
    public void onAvailable(Network network) {
        networkState = true;
        for (ConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onConnected();
        }
    }

    @Override
    public void onLost(Network network) {
        networkState = false;
        for (ConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onDisconnected2();
        }
    }
}
