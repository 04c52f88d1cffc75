/*
 * Dialog button handler that closes the given caller ID selection fragment or, when built without
 * one, the dialog that was clicked.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

final public class CancelClickListener  implements DialogInterface.OnClickListener {

    public final CallerIdSelectionFragment dialogFragment;

    public CancelClickListener(CallerIdSelectionFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    /**
     * Dismiss click Listener
     */
    public CancelClickListener() {
        this.dialogFragment = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Built with the no-arg constructor, there is no fragment, so only the clicked dialog is
        // dismissed.
        if (dialogFragment == null) {
            dialog.dismiss();
            return;
        }
        dialogFragment.dismiss();
    }
}
