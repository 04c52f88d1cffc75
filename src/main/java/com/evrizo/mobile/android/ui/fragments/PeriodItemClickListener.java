/*
 * Recurrence period picker handler: the clicked position indexes Period.values(), so the list's
 * order must match the enum's.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class PeriodItemClickListener implements AdapterView.OnItemClickListener {
    public final EventRecurrenceFragment fragment;

    public PeriodItemClickListener(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        EventRecurrenceFragment.Period period = EventRecurrenceFragment.Period.values()[i];
        // Only a real change resets the end type to NEVER; reselecting the current period keeps
        // it, while the layout and form refreshes below run either way.
        if (this.fragment.period != period) {
            this.fragment.period = period;
            this.fragment.endType = EventRecurrenceFragment.EndType.NEVER;
            this.fragment.updateEndTypeViews();
        }
        this.fragment.binding.typeInput.requestLayout();
        this.fragment.updateFormVisibility();
        this.fragment.updateEndByCount();
        this.fragment.clampRepeatCount();
    }
}
