/*
 * Closes a dialog on button click and then restores the contact details fragment's action bar,
 * ignoring which button was pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissAndRefreshDialogListener implements DialogInterface.OnClickListener {
    public final ContactDetailsFragment owner;

    public DismissAndRefreshDialogListener(ContactDetailsFragment owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.owner.resetActionBar();
    }
}
