/*
 * Cancels the dialog on any button press, which also runs its cancel listener.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
