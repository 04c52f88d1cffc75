/*
 * Reacts to a contact sync option being checked on the settings detail screen; unchecking does
 * nothing. With contacts permissions granted, it either asks for confirmation when the stored mode
 * is sync-all, or clears the other options and starts a favourites sync. Without permissions it
 * records favourites as the wanted mode on the fragment and requests the permissions.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

final public class ContactSyncCheckListener  implements CompoundButton.OnCheckedChangeListener {

    public final SettingsDetailFragment fragment;

    public ContactSyncCheckListener(SettingsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // Check permissions
            if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                // Check procedure
                MobileConfig config = MobileConfig.getInstance();
                // The stored value is an index into the enum's entries. It defaults to the
                // ordinal of CONTACT_SYNC_OFF.
                int cs = config.getInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal());
                // cs has to be a valid index into the entries list for get to succeed; the
                // CONTACT_SYNC_ALL case goes through a dialog instead of switching straight away.
                if (MobileConfig.ContactsSyncStatus.getEntries().get(cs) == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_ALL) {
                    // show dialog
                    SettingsDetailFragment.showContactSyncConfirmDialog(fragment, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES,
                            fragment.getString(R.string.favorites_contacts_dialog_desc, fragment.appName), fragment.rbOff, fragment.rbFavourites, fragment.rbDrateRix);
                } else {
                    // The off option and the other sync option are unchecked before the favourites
                    // sync starts.
                    fragment.rbOff.setChecked(false);
                    fragment.rbDrateRix.setChecked(false);
                    ContactsSyncUtil.Companion.syncFavoriteContacts2(new EmptyContinuation(0));
                }
            } else { // no permissions, so ask.
                // The wanted mode is stored on the fragment before the request is launched,
                // because the launcher's result arrives later, after this method has returned.
                fragment.contactsSyncStatus = MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES;
                fragment.contactsPermissionLauncher.launch(PermissionsHandler.getInstance().contactsPermissions);
                SettingsDetailFragment.checkContactSyncOption(fragment.rbOff, fragment.rbFavourites, fragment.rbDrateRix);
            }
        }
    }
}
