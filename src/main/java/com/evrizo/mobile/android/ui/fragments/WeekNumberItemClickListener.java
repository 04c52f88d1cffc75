/*
 * Stores the week number chosen in an EventRecurrenceFragment list, switches the monthly mode to
 * match and redraws the monthly section.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class WeekNumberItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    public WeekNumberItemClickListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        EventRecurrenceFragment f = fragment;
        f.binding.countryInput.requestLayout();
        f.weekNumberForMonthly = EventRecurrenceFragment.WeekNumberForMonthly.values()[position];
        f.hideKeyboard(f.getActivity());
        // Position 0 selects ABSOLUTE and any other position RELATIVE. Because the position
        // indexes values(), ordinal() equals position, so both calls pass the same number;
        // position 2 gives RELATIVE with 2.
        if (position == 0) {
            f.monthlyMode = EventRecurrenceFragment.MonthlyMode.ABSOLUTE;
            f.updateMonthlySection(f.monthlyMode, f.weekNumberForMonthly.ordinal());
        } else {
            f.monthlyMode = EventRecurrenceFragment.MonthlyMode.RELATIVE;
            f.updateMonthlySection(f.monthlyMode, position);
        }
    }
}
