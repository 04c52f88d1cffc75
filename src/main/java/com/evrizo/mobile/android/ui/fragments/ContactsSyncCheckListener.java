/*
 * Reacts to the "sync all contacts" option being checked; unchecking does nothing. If the contact
 * permissions are already granted, it unchecks the other two options and starts a full sync.
 * Otherwise it records CONTACT_SYNC_ALL on the fragment, requests the permissions and hands the
 * three option buttons to the fragment's static helper.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;
import com.evrizo.mobile.android.permissions.PermissionsHandler;

public final class ContactsSyncCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDetailFragment fragment;

    public ContactsSyncCheckListener(SettingsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (PermissionsHandler.areAllGranted(
                    PermissionsHandler.getInstance().contactsPermissions)) {
                fragment.rbOff.setChecked(false);
                fragment.rbFavourites.setChecked(false);
                ContactsSyncUtil.Companion.syncAllContacts2(new EmptyContinuation(1));
            } else {
                // The wanted status is stored on the fragment before the permission request is
                // launched.
                fragment.contactsSyncStatus = MobileConfig.ContactsSyncStatus.CONTACT_SYNC_ALL;
                fragment.contactsPermissionLauncher.launch(
                        PermissionsHandler.getInstance().contactsPermissions);
                SettingsDetailFragment.checkContactSyncOption(
                        fragment.rbOff, fragment.rbFavourites, fragment.rbDrateRix);
            }
        }
    }
}
