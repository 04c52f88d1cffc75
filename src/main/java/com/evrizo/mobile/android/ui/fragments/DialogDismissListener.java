/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
