/*
 * Dialog click listener with an empty body, used for the presence-note Cancel button.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class CancelClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
