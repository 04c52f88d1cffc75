package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class ToggleClickListener implements android.view.View.OnClickListener
{
    public final SetPresenceEndTimeFragment fragment;

    public ToggleClickListener(SetPresenceEndTimeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Every click dismisses the fragment, whatever view it is attached to.
        fragment.dismiss();
    }
}
