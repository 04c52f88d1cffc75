/*
 * Runs the next step of a call transfer for one call id, using the activity and transfer type held
 * by its TransferFailureHandler. For an attended transfer it queues a two-action alert keyed
 * "transfer_cancel" through EvrizoAlertsManager and schedules
 * CallTransferManager.transferRequestTask on the main thread after 5000 ms. Pressing action button
 * 2 in that window clears the in-progress state, sends the cancel request and removes the
 * scheduled task. A blind transfer only clears the in-progress flag and notifies, and other types
 * do nothing.
 */
package com.evrizo.mobile.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.mobile.android.tele2.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.PriorityQueue;

public final class CallTransferTask implements Runnable {

    public final String callId;
    public final TransferFailureHandler failureHandler;

    public CallTransferTask(final TransferFailureHandler failureHandler, final String callId) {
        this.failureHandler = failureHandler;
        this.callId = callId;
    }

    @Override
    public void run() {
        TransferFailureHandler h = this.failureHandler;
        AppCompatActivity activity = h.activity;
        MobileConfig.TransferTypes transferType = h.transferType;
        if (transferType == MobileConfig.TransferTypes.ATTENDED_TRANSFER) {
            String cancel = activity.getResources().getString(R.string.cancel_transfer);
            activity.getResources().getString(R.string.transfer);
            String message = activity.getResources().getString(R.string.to_transfer_end_the_call);
            EvrizoAlertsManager evrizoAlertsManager = EvrizoAlertsManager.getInstance();
            EvrizoAlertsManager.BundleListener bundleListener = new EvrizoAlertsManager.BundleListener() {
                @Override
                public void onResult(final Bundle result) {
                    // the second action button cancels the transfer
                    if (result.getInt("actionButton", -1) == 2) {
                        CallTransferManager.transferInProgress = false;
                        CallTransferManager.notifyTransferState();
                        CallTransferRequester.getInstance().transferCall(callId, new CancelTransferCallback());
                        final Handler mainHandler = CallTransferManager.mainHandler;
                        if (mainHandler != null) {
                            mainHandler.removeCallbacks(CallTransferManager.transferRequestTask);
                        }
                    }
                }
            };
            // Alerts and listeners are paired by the string key, so removing an old alert also
            // drops its listener and only the listener created here stays registered.
            final HashMap<String, EvrizoAlertsManager.BundleListener> mListeners = evrizoAlertsManager.listeners;
            final PriorityQueue<EvrizoAlertsManager.Alert> alertQueue = evrizoAlertsManager.alertQueue;

            // Earlier "transfer_cancel" alerts are removed through the iterator, which avoids a
            // ConcurrentModificationException while walking the PriorityQueue and leaves none of
            // them before the new one is added.
            final Iterator<EvrizoAlertsManager.Alert> iterator = alertQueue.iterator();
            while (iterator.hasNext()) {
                final EvrizoAlertsManager.Alert alert = iterator.next();
                if (alert.key.equals("transfer_cancel")) {
                    iterator.remove();
                    mListeners.remove("transfer_cancel");
                }
            }

            alertQueue.add(new EvrizoAlertsManager.Alert(EvrizoAlertsManager.ALERT_TYPE.TYPE_INFO_DUBBLE_ACTION,
                    message, "transfer_cancel", 0, false,
                    cancel, R.drawable.ic_stat_notify_transfer));
            mListeners.put("transfer_cancel", bundleListener);

            evrizoAlertsManager.dispatchCurrentAlert();
            // The handler is created lazily on the main looper and kept in CallTransferManager, so
            // the delayed task runs on the main thread and the listener can remove it through the
            // same handler.
            if (CallTransferManager.mainHandler == null) {
                CallTransferManager.mainHandler = new Handler(Looper.getMainLooper());
            }

            // removeCallbacks in the listener matches by Runnable identity, so it only cancels
            // this post while transferRequestTask still refers to the same object.
            CallTransferManager.mainHandler.postDelayed(CallTransferManager.transferRequestTask, 5000L);
            return;
        }
        if (transferType == MobileConfig.TransferTypes.BLIND_TRANSFER) {
            CallTransferManager.transferInProgress = false;
            CallTransferManager.notifyTransferState();
        }
    }

}
