/*
 * Reacts to telephony state broadcasts by logging the action, the state extra and whether call
 * transfer is available. Only when CallTransferManager reports transfer as available does it ask
 * the MidCallNotifier singleton to check the current call state. Otherwise the broadcast is only
 * logged.
 */
package com.evrizo.mobile.android.receiver;

import android.util.Log;
import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.MidCallNotifier;

/**
 * Receiver for telephony state change broadcast messages
 */
public class PhoneStatusReceiver extends BroadcastReceiver {

    private static final String TAG = "PhoneStatusReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to an empty string when the intent carries no extras. The state is only
        // logged and plays no part in the decision below.
        String state =
                (intent.getExtras() != null) ? intent.getExtras().getString("state") : "";
        boolean available = CallTransferManager.isTransferAvailable();
        Logger2.log(Log.DEBUG,
                TAG,
                "intent action: "
                        + intent.getAction()
                        + " , state : "
                        + state
                        + " , "
                        + available);
        if (available) {
            MidCallNotifier.getInstance().checkCallState();
            Logger2.log(Log.DEBUG, TAG, "MidcallManager started");
        }
    }
}
