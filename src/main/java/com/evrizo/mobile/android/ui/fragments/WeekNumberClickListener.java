/*
 * Stores the yearly recurrence week number on EventRecurrenceFragment when a list item is clicked,
 * then hides the keyboard.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class WeekNumberClickListener implements
        AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    public WeekNumberClickListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        EventRecurrenceFragment frag = this.fragment;
        frag.binding.postInput.requestLayout();
        // The click position indexes WeekNumberForYearly.values() directly, so the list order must
        // match the enum's declaration order.
        frag.weekNumberForYearly = EventRecurrenceFragment.WeekNumberForYearly.values()[position];
        frag.hideKeyboard(frag.getActivity());
    }
}
