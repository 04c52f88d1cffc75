/*
 * Watches the system default network through a ConnectivityManager callback and tells native code,
 * through onNetworkStateChanged, when it should recheck connectivity. The inner
 * SystemNetworkCallback turns availability, loss and link changes into messages on a Handler bound
 * to the main looper, and only that handler calls into native code. Losses are posted with a delay
 * and pending messages are pruned, so a quick drop-and-return or a burst of changes reaches native
 * code as one notification. start registers the callback and stop unregisters it and discards
 * queued messages; both check mStarted under a class-wide lock.
 */
package com.evrizo.engine;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.evrizo.engine.logger.LogUtils;

import java.net.InetAddress;
import java.util.List;

/**
 * NetworkMonitor class is used for tracking network state changes
 * using Android ConnectivityManager.NetworkCallback facility
 * It is available on Android API 24+
 */

@TargetApi(Build.VERSION_CODES.N)
public class NetworkMonitor {

    private static final String LOG_TAG = "NetworkMonitor";

    /**
     * Every one of these codes leads to the same native notification; the code only chooses the
     * log text and which pending messages get pruned.
     */
    private static final int MSG_NETWORK_LOST = 0;
    private static final int MSG_NETWORK_AVAILABLE = 1;
    private static final int MSG_NETWORK_PROPERTIES_CHANGED = 2;

    /**
     * Static, so start and stop on every NetworkMonitor instance serialize on one lock, not only
     * calls on the same instance.
     */
    private static final Object LIFECYCLE_SYNC = new Object();

    private Context mContext;
    /**
     * Set only after registration succeeds, so a missing ConnectivityManager leaves the monitor
     * stopped and a later start tries again.
     */
    private volatile boolean mStarted = false;

    private SystemNetworkCallback mSystemNetworkCallback;
    private Handler mHandler;

    public NetworkMonitor(Context context) {
        mContext = context;
        mSystemNetworkCallback = new SystemNetworkCallback();

        // Binding to the main looper moves each native notification onto the main thread, whatever
        // thread the system delivers network callbacks on.
        mHandler = new Handler(context.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_NETWORK_LOST || msg.what == MSG_NETWORK_AVAILABLE || msg.what == MSG_NETWORK_PROPERTIES_CHANGED) {
                    LogUtils.i(LOG_TAG, ": handling " +
                            (msg.what == MSG_NETWORK_LOST
                                    ? "NetworkLost" : (msg.what == MSG_NETWORK_AVAILABLE
                                    ? "NetworkAvailable" : "NetworkPropertiesChanged")) + " message");

                    onNetworkStateChanged();
                }

                // Every message is reported as handled, including codes outside the three known
                // ones, which are ignored.
                return true;
            }
        });

    }

    // JNI Callback when Network State Changes
    native private void onNetworkStateChanged();

    /**
     * Start NetworkMonitor
     */
    public void start() {
        synchronized (LIFECYCLE_SYNC) {
            // A second start while running does nothing, which keeps the same callback object from
            // being registered twice.
            if (!mStarted) {
                LogUtils.i(LOG_TAG, "Starting NetworkMonitor");

                ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    manager.registerDefaultNetworkCallback(mSystemNetworkCallback);
                    mStarted = true;
                }
            }
        }
    }

    /**
     * Stop NetworkMonitor
     */
    public void stop() {
        synchronized (LIFECYCLE_SYNC) {
            if (mStarted) {
                LogUtils.i(LOG_TAG, "Stopping NetworkMonitor");
                ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    manager.unregisterNetworkCallback(mSystemNetworkCallback);
                    // Clearing the queue after unregistering means a delayed NetworkLost still
                    // waiting out its 3000 ms cannot reach native code once the monitor is
                    // stopped.
                    mHandler.removeCallbacksAndMessages(null);
                    mStarted = false;
                }
            }

        }
    }

    /**
     * Runs on the system's callback thread and only records link state and posts messages; the
     * native call happens later on the main looper.
     */
    public class SystemNetworkCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            LogUtils.i(LOG_TAG, "NetworkCallback - onAvailable " + network);

            // Resetting the cached lists makes the next onLinkPropertiesChanged only record a
            // baseline instead of comparing against the previous network's values.
            mCurrentLinkAddresses = null;
            mCurrentDnsServers = null;

            // The network came back before a pending NetworkLost message was handled, so drop it
            if (mHandler.hasMessages(MSG_NETWORK_LOST)) {
                LogUtils.i(LOG_TAG, ": NetworkCallback - onAvailable: removing pending NetworkLost messages");
                mHandler.removeMessages(MSG_NETWORK_LOST);
            }
            // Pending LinkPropertiesChanged messages are covered by the NetworkAvailable message
            if (mHandler.hasMessages(MSG_NETWORK_PROPERTIES_CHANGED)) {
                LogUtils.i(LOG_TAG, ": NetworkCallback - onAvailable: removing pending LinkPropertiesChanged messages");
                mHandler.removeMessages(MSG_NETWORK_PROPERTIES_CHANGED);
            }
            // Sent with no delay, unlike NetworkLost, so a new network is reported at once.
            mHandler.sendEmptyMessage(MSG_NETWORK_AVAILABLE);
        }


        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            LogUtils.i(LOG_TAG, "NetworkCallback - onCapabilitiesChanged " + network + ", " + networkCapabilities);
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);

            // Indexed directly by the value of getDataNetworkType; a value past the last entry
            // throws and is caught below, costing only this log line.
            final String[] networkTypeNames = new String[] {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A",
                    "1XRTT", "HSDPA", "HSUPA", "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN",
                    "LTE_CA", "NR"};

            try {
                // Checked first because getDataNetworkType needs READ_PHONE_STATE; without it the
                // type is simply not logged.
                if (mContext.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    // requires permission READ_PHONE_STATE
                    TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    int dataNetworkType = telephonyManager.getDataNetworkType();
                    LogUtils.i(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged - current dataNetworkType = " + networkTypeNames[dataNetworkType]);
                }
            } catch (Exception ex) {
                LogUtils.e(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged: Exception occurred while trying to determine data network type: " + ex);
            }


            LogUtils.i(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged " + network + ", " + linkProperties);
            // The network is rechecked only if the list of DNS servers or link addresses changed

            try {
                // Example: the first call after onAvailable finds both caches null, stores the
                // lists and posts nothing; a later call where only the DNS list differs sets the
                // flag and posts one NetworkPropertiesChanged message.
                List<LinkAddress> newLinkAddresses = linkProperties.getLinkAddresses();
                List<InetAddress> newDnsServers = linkProperties.getDnsServers();
                boolean shouldRecheckTheNetwork = false;
                // List.equals compares elements in order, so the same addresses in a different
                // order also count as a change.
                if (mCurrentLinkAddresses != null && !mCurrentLinkAddresses.equals(newLinkAddresses)) {
                    LogUtils.i(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged: link addresses changed");
                    shouldRecheckTheNetwork = true;
                }

                // The cache is updated whether or not a change was found, so each comparison is
                // against the most recent call.
                mCurrentLinkAddresses = newLinkAddresses;

                if (mCurrentDnsServers!= null && !mCurrentDnsServers.equals(newDnsServers)) {
                    LogUtils.i(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged: DNS servers changed");
                    shouldRecheckTheNetwork = true;
                }

                mCurrentDnsServers = newDnsServers;

                if (shouldRecheckTheNetwork) {
                    mHandler.sendEmptyMessage(MSG_NETWORK_PROPERTIES_CHANGED);
                } else {
                    LogUtils.i(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged: Neither link addresses nor DNS changed, not triggering network check.");
                }
            } catch (Exception ex) {
                LogUtils.e(LOG_TAG, "NetworkCallback - onLinkPropertiesChanged: Exception while trying to decide network recheck: " + ex);
            }
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            LogUtils.i(LOG_TAG, "NetworkCallback - onLosing " + network + ", " + maxMsToLive);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            LogUtils.i(LOG_TAG, "NetworkCallback - onLost " + network);

            // Cleared so link comparisons start fresh when a network next becomes available.
            mCurrentLinkAddresses = null;
            mCurrentDnsServers = null;

            // Pending LinkPropertiesChanged messages are covered by the NetworkLost message
            if (mHandler.hasMessages(MSG_NETWORK_PROPERTIES_CHANGED)) {
                LogUtils.i(LOG_TAG, ": NetworkCallback - onLost: removing pending LinkPropertiesChanged messages");
                mHandler.removeMessages(MSG_NETWORK_PROPERTIES_CHANGED);
            }

            // The native layer is notified after a delay, so that a following onAvailable can cancel it
            mHandler.sendEmptyMessageDelayed(MSG_NETWORK_LOST, 3000);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            LogUtils.i(LOG_TAG, "NetworkCallback - onUnavailable");
        }

        /**
         * Last link addresses and DNS servers seen for the current default network; null means no
         * baseline yet. Read and written only by the callback methods above.
         */
        private List<LinkAddress> mCurrentLinkAddresses = null;
        private List<InetAddress> mCurrentDnsServers = null;
    }
}
