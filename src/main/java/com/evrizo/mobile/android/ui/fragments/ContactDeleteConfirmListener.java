/*
 * Confirms deletion of the contact shown in a ContactDetailsFragment. It reads the contact id from
 * that fragment's viewModel, applies it to the content resolver and to ContactsManager, then pops
 * the fragment's back stack.
 */
package com.evrizo.mobile.android.ui.fragments;

import androidx.fragment.app.FragmentManager;

/**
 * Törli a névjegyet, kiüríti a hozzá tartozó előzmény-sorok kapcsolatát,
 * majd visszalép az előző képernyőre.
 */
public final class ContactDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final ContactDetailsFragment fragment;

    public ContactDeleteConfirmListener(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        android.content.ContentResolver cr =
            com.evrizo.mobile.android.EvrizoApplication.MainThread.getInstance2().getContentResolver();

        android.net.Uri uri = com.evrizo.mobile.android.providers.ContactsProvider.rawContactsUri;
        // Rows are matched on the id column, and notifyChange tells observers of the raw contacts
        // URI to reload.
        cr.delete(uri, "id = ?", new String[]{ fragment.viewModel.getContactId() });
        cr.notifyChange(uri, null);

        android.content.ContentValues values = new android.content.ContentValues();
        values.put("contactId", "");
        values.put("displayName", "");
        uri = com.evrizo.mobile.android.providers.ContactsProvider.historyUri;
        // History rows are kept; only their contactId and displayName columns are overwritten with
        // empty strings, for the same id deleted above.
        cr.update(uri, values, "contactId = ?", new String[]{ fragment.viewModel.getContactId() });
        cr.notifyChange(uri, null);

        com.evrizo.mobile.android.ContactsManager.deleteContact(fragment.viewModel.getContactId());

        FragmentManager fm = fragment.getParentFragmentManager();
        fm.popBackStack();

        dialog.dismiss();
    }
}
