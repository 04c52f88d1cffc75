package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class RecurrenceClickListener implements android.view.View.OnClickListener
{

    public RecurrenceClickListener(EventRecurrenceFragment eventRecurrenceFragment)
    {
        fragment = eventRecurrenceFragment;
    }

    @Override
    public void onClick(View v)
    {
        // Every click calls updateState with both flags false, whatever view was clicked.
        fragment.updateState(false, false);
    }

    public final EventRecurrenceFragment fragment;
}
