/*
 * Stores the yearly recurrence day of week on EventRecurrenceFragment when a list item is clicked,
 * then hides the keyboard.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class DayOfWeekClickListener implements
        AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    public DayOfWeekClickListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        EventRecurrenceFragment frag = this.fragment;
        frag.binding.streetInput.requestLayout();
        // The click position indexes DayOFWeek.values() directly, so the list order must match the
        // enum's declaration order.
        frag.dayOfWeekYearly = EventRecurrenceFragment.DayOFWeek.values()[position];
        frag.hideKeyboard(frag.getActivity());
    }
}
