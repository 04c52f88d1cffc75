/*
 * Relays telephony call-state changes to every registered transfer listener, with a freshly
 * computed transfer flag.
 */
package com.evrizo.mobile.android;

import java.util.Iterator;

public final class CallStateIntListener implements TelephonyMonitor.CallStateCallback {
    @Override
    public final void onCallStateChanged(int i) {
        // Only states 0 and 2 trigger a refresh. Other values, or a null listener list, do
        // nothing.
        if ((i == 0 || i == 2) && CallTransferManager.callTransferListeners != null) {
            boolean zCanTransfer2 = CallTransferManager.canTransfer2();
            Iterator<ConnectivityListener> it = CallTransferManager.callTransferListeners.iterator();
            while (it.hasNext()) {
                it.next().onConnectivityChanged(zCanTransfer2);
            }
        }
    }
}
