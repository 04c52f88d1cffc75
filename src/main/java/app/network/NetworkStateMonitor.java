/*
 * Watches network availability and reports debounced connected and disconnected events to
 * registered listeners on the main thread. onAvailable cancels any pending loss check and posts
 * message 1 after 500 ms, and onLost posts message 0 after 1000 ms. The handler notifies listeners
 * only when the state actually changes. For a loss, it notifies only if the network still is not
 * validated when the message arrives. Both callbacks also forward the event to CtiManager,
 * depending on config flags.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ConnectionListener;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;

import java.util.concurrent.CopyOnWriteArrayList;

import cti.CtiManager;

import logging.Logger2;

import org.jetbrains.annotations.NotNull;

public final class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Holds the last state reported to listeners. Because it starts false, the first message 1
     * always reports a connection.
     */
    public boolean connected;
    public final CopyOnWriteArrayList<ConnectionListener> listeners;
    public final Handler handler;

    public NetworkStateMonitor() {
        connected = false;
        listeners = new CopyOnWriteArrayList<>();
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NotNull Message message) {
                NetworkStateMonitor monitor = NetworkStateMonitor.this;
                switch (message.what) {
                    case 0:
                        // The check runs at delivery time, so a network that regained validation
                        // within the 1000 ms produces no disconnect.
                        if (!AppUtils.isNetworkValidated(EvrizoApplication.getInstance()) && monitor.connected) {
                            notifyListeners(monitor, false);
                            return true;
                        }
                        return true;
                    case 1:
                        if (!monitor.connected) {
                            notifyListeners(monitor, true);
                            return true;
                        }
                }
                return true;
            }
        });
    }

    public static void notifyListeners(NetworkStateMonitor monitor, boolean up) {
        for (ConnectionListener listener : monitor.listeners) {
            Logger2.log(Log.DEBUG, "NET_STATE", "notifyCurrentNetworkStatus : " + listener.toString());
            if (up) {
                listener.onConnected();
            } else {
                listener.onDisconnected2();
            }
        }
        // The flag changes only after every listener has run, so listeners still see the previous
        // state during their callbacks.
        monitor.connected = up;
    }

    @Override
    public void onAvailable(Network network) {
        Logger2.log(Log.DEBUG, "NET_STATE", "onAvailable called");
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.AppForeground, false) && MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureCTIV5, false)) {
            CtiManager.getInstance().onNetworkAvailable();
        }
        // Cancelling message 0 means a loss followed by availability within 1000 ms is never
        // reported.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Logger2.log(Log.DEBUG, "NET_STATE", "onLost called");
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureCTIV5, false)) {
            CtiManager.getInstance().onNetworkLost();
        }
        handler.sendEmptyMessageDelayed(0, 1000);
    }
}
