/*
 * Applies the contacts-sync choice made in a dialog. Depending on the ContactsSyncStatus it was
 * built with, it unchecks two of the three radio buttons, starts or stops contact sync through
 * ContactsSyncUtil, and closes the dialog.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;

public final class ContactsSyncClickListener implements DialogInterface.OnClickListener {

    public final MobileConfig.ContactsSyncStatus syncStatus;

    public final RadioButton radioAsk;
    public final RadioButton radioAlways;
    public final RadioButton radioNever;

    /**
     * Argument order matters: the first radio button becomes radioNever, the second radioAlways
     * and the third radioAsk.
     */
    public ContactsSyncClickListener(SettingsDetailFragment settingsDetailFragment, MobileConfig.ContactsSyncStatus contactsSyncStatus, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3) {
        this.syncStatus = contactsSyncStatus;
        this.radioNever = radioButton;
        this.radioAlways = radioButton2;
        this.radioAsk = radioButton3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // Branches on the enum's declaration position, so reordering the ContactsSyncStatus
        // constants changes the action: 0 stops sync, 1 runs syncFavoriteContacts2, 2 runs
        // syncAllContacts2, and anything else only dismisses.
        int ordinal = this.syncStatus.ordinal();
        CompoundButton radioAlways = this.radioAlways;
        // Every path dismisses the dialog exactly once. Case 0 breaks out to the dismiss after the
        // switch, and the other paths dismiss and return.
        switch (ordinal) {
            // Stopping sync leaves radioAsk as the only button this branch does not clear.
            case 0:
                this.radioNever.setChecked(false);
                radioAlways.setChecked(false);
                ContactsSyncUtil.Companion.stopSync();
                break;
            default: {
                ContactsSyncUtil.Companion companion = ContactsSyncUtil.Companion;
                CompoundButton radioAsk = this.radioAsk;
                switch (ordinal) {
                    case 1:
                        radioAsk.setChecked(false);
                        radioAlways.setChecked(false);
                        companion.syncFavoriteContacts2(new EmptyContinuation(0));
                        dialog.dismiss();
                        return;
                    case 2:
                        radioAsk.setChecked(false);
                        this.radioNever.setChecked(false);
                        companion.syncAllContacts2(new EmptyContinuation(1));
                        dialog.dismiss();
                        return;
                    default:
                        dialog.dismiss();
                        return;
                }
            }
        }
        dialog.dismiss();
    }
}
