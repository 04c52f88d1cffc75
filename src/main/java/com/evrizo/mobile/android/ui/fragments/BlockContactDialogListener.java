/*
 * Handles a dialog confirmation by blocking the contact shown in ContactDetailsFragment.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

public final class BlockContactDialogListener implements DialogInterface.OnClickListener {
    public final ContactDetailsFragment owner;

    public BlockContactDialogListener(ContactDetailsFragment owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ContactDetailsFragment contactDetailsFragment = this.owner;
        // Loading shows before the status update starts, and the dialog closes only after the
        // update has been started; the clicked button index is ignored.
        contactDetailsFragment.showActionBarLoading();
        contactDetailsFragment.updateContactStatus(ContactDTO.ContactStatus.BLOCKED);
        dialogInterface.dismiss();
    }
}
