/*
 * Carries the activity, transfer type and callback for one transfer. CallTransferTask reads its
 * activity and type, and handleFailure reports a failed attempt by clearing CallTransferManager's
 * in-progress flag, notifying, passing a localized message to the callback and turning off
 * MainFragmentActivity's transfer state.
 */
package com.evrizo.mobile.android;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

public final class TransferFailureHandler {
    public final AppCompatActivity activity;
    public final CallTransferManager.TransferCallback callback;
    public final MobileConfig.TransferTypes transferType;

    public TransferFailureHandler(final MobileConfig.TransferTypes transferTypes, final AppCompatActivity activity, final CallTransferManager.TransferCallback callback) {
        this.transferType = transferTypes;
        this.activity = activity;
        this.callback = callback;
    }

    public void handleFailure(final int status, final String errorType) {
        CallTransferManager.transferInProgress = false;
        CallTransferManager.notifyTransferState();
        final String errorMessage;
        // Only errorType "calls.transfer.already_in_progress" adds the second reason;
        // TextUtils.equals treats a null errorType as no match, which gives the plain message.
        if (TextUtils.equals("calls.transfer.already_in_progress", errorType)) {
            errorMessage = activity.getString(R.string.transfer_failed) + " - " + activity.getString(R.string.transfer_already_in_progress);
        } else {
            errorMessage = activity.getString(R.string.transfer_failed);
        }
        callback.onTransferRequested(errorMessage);
        if (activity instanceof MainFragmentActivity) {
            ((MainFragmentActivity) activity).setTransferActive(false);
        }
    }
}
