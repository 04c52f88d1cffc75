/*
 * Handles taps in a dialog list owned by the scheduled-presence form: the tapped position is
 * looked up in the fragment's label items, and that item's code decides the action.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final AddScheduledPresenceFragment fragment;

    public DialogOptionClickListener(AddScheduledPresenceFragment addScheduledPresenceFragment) {
        this.fragment = addScheduledPresenceFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into labelItems; a code other than the four tested below
        // does nothing here.
        int code = this.fragment.labelItems.get(which).value;
        // Codes 100 and 104 close the dialog and ask for delete confirmation; 101 and 103 only close it
        if (code == 103) {
            dialog.dismiss();
        } else if (code == 100) {
            dialog.dismiss();
            AddScheduledPresenceFragment.confirmDelete(this.fragment);
        } else if (code == 101) {
            dialog.dismiss();
        } else if (code == 104) {
            dialog.dismiss();
            AddScheduledPresenceFragment.confirmDelete(this.fragment);
        }
    }
}
