/*
 * Records the index of the clicked dialog item as the fragment's selectedFilterIndex; nothing else
 * happens on the click.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class SelectedItemListener implements DialogInterface.OnClickListener {
    public final GroupCallLogFragment fragment;

    public SelectedItemListener(GroupCallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.selectedFilterIndex = i;
    }
}
