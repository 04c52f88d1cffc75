/*
 * Asks EventRecurrenceFragment to refresh its done menu item whenever a compound button's checked
 * state changes, whether it became checked or unchecked.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;

public final class RecurrenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EventRecurrenceFragment fragment;

    public RecurrenceCheckedListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.updateDoneMenuItem();
    }
}
