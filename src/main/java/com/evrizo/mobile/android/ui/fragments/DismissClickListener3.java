/*
 * Dialog button listener with an empty body; clicking it runs no code.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
