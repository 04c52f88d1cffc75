/*
 * Sets the recurrence end type of an EventRecurrenceFragment to BY_DATE when tapped, refreshes the
 * end-type views to match, and then hides the soft keyboard.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class ByDateEndTypeClickListener implements View.OnClickListener {
    public final EventRecurrenceFragment fragment;

    public ByDateEndTypeClickListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.endType = EventRecurrenceFragment.EndType.BY_DATE;
        this.fragment.updateEndTypeViews();
        this.fragment.hideKeyboard(fragment.getActivity());
    }
}
