/*
 * Handles a pick in the recurrence picker's month dropdown. It stores the chosen month on
 * EventRecurrenceFragment, refreshes the day-of-month field for it and hides the keyboard.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class MonthItemClickListener implements AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
        eventRecurrenceFragment.binding.cityInput.requestLayout();
        // The position indexes Month.values(), so the dropdown items must follow the enum order; a
        // position past the last constant throws.
        eventRecurrenceFragment.month = EventRecurrenceFragment.Month.values()[i];
        // The day-of-month field is refreshed only after the month is stored, so it works from the
        // new month.
        eventRecurrenceFragment.updateDayOfMonthField();
        eventRecurrenceFragment.hideKeyboard(eventRecurrenceFragment.getActivity());
    }

    public MonthItemClickListener(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }
}
