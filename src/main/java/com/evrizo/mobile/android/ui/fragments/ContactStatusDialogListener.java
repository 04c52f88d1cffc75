/*
 * Handles a button press in a dialog on the contact details screen. It shows the action-bar
 * loader. When the FeatureContactStatus flag is on, it gives the contact the CONTACT status;
 * otherwise it asks ContactsManager to remove the contact and reloads it. The dialog is then
 * dismissed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import com.evrizo.mobile.android.ContactsManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

public final class ContactStatusDialogListener implements DialogInterface.OnClickListener {
    public final ContactDetailsFragment fragment;

    public ContactStatusDialogListener(ContactDetailsFragment contactDetailsFragment) {
        this.fragment = contactDetailsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ContactDetailsFragment contactDetailsFragment = this.fragment;
        contactDetailsFragment.showActionBarLoading();
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureContactStatus, false)) {
            contactDetailsFragment.updateContactStatus(ContactDTO.ContactStatus.CONTACT);
        } else {
            // The second argument is true when the contact id contains the text "internal".
            ContactsManager.getInstance().requestRemoveContact(contactDetailsFragment.viewModel.getContactId(), contactDetailsFragment.viewModel.getContactId().contains("internal"));
            contactDetailsFragment.reloadContact();
        }
        dialogInterface.dismiss();
    }
}
