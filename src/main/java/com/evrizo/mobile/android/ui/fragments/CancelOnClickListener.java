/*
 * Cancels the dialog when any of its buttons is clicked, whichever button it is.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
