/*
 * Listens for the keyboard action key on the notes field of an EventRecurrenceFragment and
 * rewrites the field's text when Done is pressed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evrizo.mobile.android.ui.viewmodels.RecurrenceViewModel;

public final class EventRecurrenceEditorActionListener implements TextView.OnEditorActionListener {
    public final EventRecurrenceFragment fragment;

    public EventRecurrenceEditorActionListener(EventRecurrenceFragment eventRecurrenceFragment) {
        this.fragment = eventRecurrenceFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // On Done, focus is cleared and the field is set to
        // RecurrenceViewModel.defaultIfBlank of the typed text.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
            eventRecurrenceFragment.binding.notesInput.clearFocus();
            TextView notesInput = eventRecurrenceFragment.binding.notesInput;
            RecurrenceViewModel recurrenceViewModel = eventRecurrenceFragment.viewModel;
            String string = textView.getText().toString();
            recurrenceViewModel.getClass();
            notesInput.setText(RecurrenceViewModel.defaultIfBlank(string));
            // Returning false in every case leaves the event unhandled, so the editor's default
            // action for the key, such as closing the keyboard on Done, still runs.
            return false;
        }
        return false;
    }
}
