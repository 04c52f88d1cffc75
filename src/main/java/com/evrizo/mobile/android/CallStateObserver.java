/*
 * Engine call listener whose only real work happens on call state changes. Each change recomputes
 * CallTransferManager.canTransfer2() once and pushes that result to every registered connectivity
 * listener. Transfer status changes are only logged, and the remaining callbacks are empty.
 */
package com.evrizo.mobile.android;

import android.util.Log;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallStateListener;

import logging.Logger2;

import java.util.Iterator;

public final class CallStateObserver implements CallStateListener {
    @Override
    public final void onCallCapabilitiesChanged(Call call) {
    }

    @Override
    public final void onCallDurationChanged(Call call, long duration) {
    }

    @Override
    public final void onCallQualityChanged(Call call, double quality) {
    }

    @Override
    public final void onCallRemotePartyChanged(Call call) {
    }

    @Override
    public final void onCallStateChanged(Call call, Call.CallStates callStates) {
        // Unlike the telephony path, every engine state triggers the refresh. Nothing happens
        // while the listener list is null.
        if (CallTransferManager.callTransferListeners != null) {
            boolean zCanTransfer2 = CallTransferManager.canTransfer2();
            Iterator<ConnectivityListener> it = CallTransferManager.callTransferListeners.iterator();
            while (it.hasNext()) {
                it.next().onConnectivityChanged(zCanTransfer2);
            }
        }
    }

    @Override
    public final void onCallTransferStatusChanged(Call call, final CallStateListener.TransferStatus transferStatus) {
        Logger2.log(Log.DEBUG, "CallTransferManager", "onCallTransferStatusChanged: " + transferStatus.name());
    }
}
