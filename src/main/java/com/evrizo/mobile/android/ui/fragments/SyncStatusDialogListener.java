/*
 * Handles a contacts-sync dialog button. It unchecks the radio button matching the sync status
 * fixed at construction, then dismisses the dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.evrizo.mobile.android.MobileConfig;

public final class SyncStatusDialogListener implements DialogInterface.OnClickListener {
    public final MobileConfig.ContactsSyncStatus syncStatus;
    public final RadioButton offButton;
    public final RadioButton favoritesButton;
    public final RadioButton allButton;

    public SyncStatusDialogListener(
            MobileConfig.ContactsSyncStatus status,
            RadioButton offButton,
            RadioButton favoritesButton,
            RadioButton allButton) {
        this.syncStatus = status;
        this.offButton = offButton;
        this.favoritesButton = favoritesButton;
        this.allButton = allButton;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each status maps to exactly one button. which is never read, so every dialog button
        // behaves the same. A null syncStatus makes the enum switch throw NullPointerException
        // before the dialog is dismissed.
        switch (syncStatus) {
            case CONTACT_SYNC_OFF:
                offButton.setChecked(false);
                break;
            case CONTACT_SYNC_FAVORITES:
                favoritesButton.setChecked(false);
                break;
            case CONTACT_SYNC_ALL:
                allButton.setChecked(false);
                break;
        }
        dialog.dismiss();
    }
}
