/*
 * Dialog button listener that asks the PermissionsHandler singleton to request the contacts
 * permission for the held ContactsListFragmentRx. It ignores which button was pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import com.evrizo.mobile.android.permissions.PermissionsHandler;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final ContactsListFragmentRx request;

    public PermissionRequestClickListener(ContactsListFragmentRx contactsListFragmentRx) {
        this.request = contactsListFragmentRx;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionsHandler.getInstance().requestContactsPermission(this.request);
    }
}
