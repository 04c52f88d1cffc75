/*
 * Stores the month picked from a drop-down list into EventRecurrenceFragment, then re-lays out
 * districtInput and hides the keyboard.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class MonthItemClickListener2 implements AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    public MonthItemClickListener2(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
        eventRecurrenceFragment.binding.districtInput.requestLayout();
        // Position i indexes Month.values() directly, so list order must match the enum's
        // declaration order, and a position past the last constant throws
        // ArrayIndexOutOfBoundsException.
        EventRecurrenceFragment.Month Month = EventRecurrenceFragment.Month.values()[i];
        eventRecurrenceFragment.month = Month;
        eventRecurrenceFragment.hideKeyboard(eventRecurrenceFragment.getActivity());
    }
}
