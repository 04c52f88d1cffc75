/*
 * Dialog cancel listener whose body is empty, so cancelling triggers no extra work.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
