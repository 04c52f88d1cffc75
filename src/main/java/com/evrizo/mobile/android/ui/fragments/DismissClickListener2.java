/*
 * Closes the dialog and then calls resetActionBar on the contact details fragment, for whichever
 * button was pressed, since the button index is not checked.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final ContactDetailsFragment target;

    public DismissClickListener2(ContactDetailsFragment contactDetailsFragment) {
        this.target = contactDetailsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        this.target.resetActionBar();
    }
}
