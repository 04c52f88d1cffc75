/*
 * Handles a pick in the yearly mode dropdown. Position 0 selects an absolute yearly rule and any
 * other position selects a relative one. Each choice updates the yearly section and sets that
 * mode's month dropdown to the month already stored on EventRecurrenceFragment.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class YearlyModeItemClickListener implements AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
        // The mode field is laid out again and the keyboard hidden before the section is switched.
        eventRecurrenceFragment.binding.stateInput.requestLayout();
        eventRecurrenceFragment.hideKeyboard(eventRecurrenceFragment.getActivity());
        // Only position 0 means absolute; every other index falls through to relative.
        if (i == 0) {
            eventRecurrenceFragment.yearlyMode = EventRecurrenceFragment.YearlyMode.ABSOLUTE;
            eventRecurrenceFragment.updateYearlySection(EventRecurrenceFragment.YearlyMode.ABSOLUTE);
            // The absolute month field shows the adapter item at month.ordinal(), so its items
            // must follow the Month enum order; false keeps the dropdown from filtering on the new
            // text.
            eventRecurrenceFragment.binding.cityInput.setText(eventRecurrenceFragment.binding.cityInput.getAdapter().getItem(eventRecurrenceFragment.month.ordinal()).toString(), false);
            return;
        }
        eventRecurrenceFragment.yearlyMode = EventRecurrenceFragment.YearlyMode.RELATIVE;
        eventRecurrenceFragment.updateYearlySection(EventRecurrenceFragment.YearlyMode.RELATIVE);
        // The relative mode syncs its own month field, districtInput, from the same stored month.
        eventRecurrenceFragment.binding.districtInput.setText(eventRecurrenceFragment.binding.districtInput.getAdapter().getItem(eventRecurrenceFragment.month.ordinal()).toString(), false);
    }

    public YearlyModeItemClickListener(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }
}
