package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        // Index 0 clicks rbFavourites, 1 clicks rbOff, and any other value clicks rbDrateRix.
        // performClick runs the button's own listeners as a tap would.
        switch (index) {
            case 0:
                fragment.rbFavourites.performClick();
                return;

            case 1:
                fragment.rbOff.performClick();
                return;

            default:
                fragment.rbDrateRix.performClick();
                return;
        }
    }

    public final int index;
    public final SettingsDetailFragment fragment;

    public SettingsClickListener(SettingsDetailFragment fragment, int index)
    {
        this.index = index;
        this.fragment = fragment;
    }
}
