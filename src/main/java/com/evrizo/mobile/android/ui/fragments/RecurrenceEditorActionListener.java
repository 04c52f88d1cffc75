package com.evrizo.mobile.android.ui.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evrizo.mobile.android.ui.viewmodels.RecurrenceViewModel;

public final class RecurrenceEditorActionListener implements TextView.OnEditorActionListener {
    public final EventRecurrenceFragment fragment;

    public RecurrenceEditorActionListener(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // On Done the field loses focus and blank input is
        // replaced with a default. Returning false leaves the action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
            eventRecurrenceFragment.binding.zipInput.clearFocus();
            eventRecurrenceFragment.binding.zipInput.setText(RecurrenceViewModel.defaultIfBlank(textView.getText().toString()));
        }
        return false;
    }
}
