/*
 * Stores the day of week picked in an EventRecurrenceFragment list as its dayOfWeekMonthly value,
 * after a relayout and hiding the keyboard.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class DayOfWeekItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    public DayOfWeekItemClickListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        EventRecurrenceFragment f = fragment;
        f.binding.regionInput.requestLayout();
        f.hideKeyboard(f.getActivity());
        // The list position indexes DayOFWeek.values(), so the list items must follow the enum
        // order.
        f.dayOfWeekMonthly = EventRecurrenceFragment.DayOFWeek.values()[position];
    }
}
