package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

final public class CancelClickListener  implements DialogInterface.OnClickListener {

    public final CallerIdSelectionFragment dialogFragment;

    public CancelClickListener(CallerIdSelectionFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel only hides the input; no caller id change is made.
        dialogFragment.dismiss();
    }
}
