package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

/**
 * Dismiss click Listener
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Used for cancel buttons, so the dialog closes without changing any status.
        dialogInterface.dismiss();
    }
}
