package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

/**
 * Empty click handler for dialogs that need a listener but no action.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
