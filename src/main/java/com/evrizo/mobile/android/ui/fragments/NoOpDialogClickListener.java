/*
 * Dialog click listener whose handler does nothing, so a button press runs no extra code.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
