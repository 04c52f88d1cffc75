package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

/**
 * Toolbar navigation (back arrow) of the scheduled presence editor: closes it without saving.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final AddScheduledPresenceFragment fragment;

    public NavigationClickListener(AddScheduledPresenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
