/*
 * Switches the recurrence editor's end condition to ending after a number of occurrences,
 * refreshes the end-type views to match, and hides the soft keyboard for the fragment's activity.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

public final class EndByCountClickListener implements View.OnClickListener {
    public final EventRecurrenceFragment fragment;

    public EndByCountClickListener(EventRecurrenceFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        EventRecurrenceFragment f = fragment;
        f.endType = EventRecurrenceFragment.EndType.BY_COUNT;
        f.updateEndTypeViews();
        f.hideKeyboard(f.getActivity());
    }
}
