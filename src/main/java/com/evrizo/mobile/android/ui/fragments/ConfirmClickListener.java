/*
 * Dialog button handler that asks the given caller ID selection fragment to load caller IDs,
 * whichever button index is passed; it does not dismiss the dialog itself.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

final public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final CallerIdSelectionFragment callerIdSelectionDialog ;

    public ConfirmClickListener(CallerIdSelectionFragment callerIdSelectionDialog) {
        this.callerIdSelectionDialog = callerIdSelectionDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callerIdSelectionDialog.loadCallerIds();
    }
}
