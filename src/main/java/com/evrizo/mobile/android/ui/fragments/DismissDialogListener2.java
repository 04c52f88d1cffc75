/*
 * Dialog button handler that closes the dialog whichever button was pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
