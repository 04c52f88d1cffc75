package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

/**
 * The scheduled presence editor's toolbar navigation (back arrow): any click closes it without saving.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final AddScheduledPresenceFragment fragment;

    public ReloadClickListener(AddScheduledPresenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
