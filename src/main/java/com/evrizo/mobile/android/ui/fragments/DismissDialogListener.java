/*
 * Closes the clicked dialog whatever button index arrives; no other state is touched.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

final public class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
