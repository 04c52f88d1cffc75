/*
 * Dialog button handler that asks CallTransferManager to transfer the call to the stored number as
 * an attended transfer when clicked. The caller's callback is passed through to receive the
 * result.
 */
package com.evrizo.mobile.android;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class AttendedTransferListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final CallTransferManager.TransferCallback callback;
    public final String number;

    public AttendedTransferListener(AppCompatActivity activity, String number, String callId, CallTransferManager.TransferCallback transferCallback) {
        this.activity = activity;
        this.number = number;
        this.callback = transferCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither the dialog nor the button index is checked, so any button wired to this listener
        // starts the transfer.
        CallTransferManager.transferCall(this.activity, this.number, MobileConfig.TransferTypes.ATTENDED_TRANSFER, this.callback);
    }
}
