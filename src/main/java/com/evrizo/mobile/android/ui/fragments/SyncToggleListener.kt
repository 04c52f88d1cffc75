/*
 * Reacts to a contact-sync toggle in the settings detail screen. It acts only when the toggle
 * becomes checked; unchecking does nothing here. If contact permissions are granted, a stored sync
 * status other than OFF is handed to a confirmation dialog. If the stored status is already OFF,
 * both radio buttons are cleared. If permissions are missing, it forces sync off, saves that
 * status, stops the sync and clears both radio buttons.
 */
package com.evrizo.mobile.android.ui.fragments

import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF
import com.evrizo.mobile.android.MobileConfig.Keys
import com.evrizo.mobile.android.contacts.ContactsSyncUtil
import com.evrizo.mobile.android.permissions.PermissionsHandler
import com.evrizo.mobile.android.tele2.R

class SyncToggleListener(private val fragment: SettingsDetailFragment) :
    OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                // The stored int is an ordinal into ContactsSyncStatus.entries. It defaults to
                // OFF's ordinal when unset, and a stored value outside the range throws
                // IndexOutOfBoundsException.
                val status = MobileConfig.ContactsSyncStatus.entries[MobileConfig.getInstance()
                    .getInt(Keys.ContactSync, CONTACT_SYNC_OFF.ordinal)]
                if (status != CONTACT_SYNC_OFF) {
                    SettingsDetailFragment.showContactSyncConfirmDialog(
                        fragment,
                        CONTACT_SYNC_OFF,
                        fragment.getString(
                            R.string.all_contacts_dialog_desc,
                            fragment.appName
                        ),
                        fragment.rbOff,
                        fragment.rbFavourites,
                        fragment.rbDrateRix
                    )
                    // This return leaves the radio buttons and the stored config as they are, so
                    // the dialog decides what changes.
                    return
                }
                fragment.rbFavourites.isChecked = false
                fragment.rbDrateRix.isChecked = false
                MobileConfig.getInstance()
                    .putInt(Keys.ContactSync, CONTACT_SYNC_OFF.ordinal)
            } else {
                // Without contact permissions, sync cannot run, so the status is saved as OFF and
                // any running sync is stopped.
                fragment.contactsSyncStatus = CONTACT_SYNC_OFF
                ContactsSyncUtil.saveSyncStatus(fragment.contactsSyncStatus)
                ContactsSyncUtil.stopSync()
                fragment.rbFavourites.isChecked = false
                fragment.rbDrateRix.isChecked = false
            }
        }
    }

}
