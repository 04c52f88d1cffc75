/*
 * Click listener that closes EventRecurrenceFragment; one instance can serve any number of views.
 */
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
        // Every click dismisses the picker, whatever view was clicked.
        fragment.dismiss();
    }

    public final EventRecurrenceFragment fragment;
}
