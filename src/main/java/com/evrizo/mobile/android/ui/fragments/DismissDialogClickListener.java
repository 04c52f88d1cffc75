/*
 * Dismisses the dialog whose button was pressed, whichever button it was.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
