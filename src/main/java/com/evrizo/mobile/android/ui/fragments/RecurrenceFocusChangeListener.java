/*
 * When a view loses focus, copies its text, passed through RecurrenceViewModel.defaultIfBlank,
 * into the fragment's notesInput field.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.evrizo.mobile.android.ui.viewmodels.RecurrenceViewModel;

public final class RecurrenceFocusChangeListener implements View.OnFocusChangeListener {
    public final EventRecurrenceFragment fragment;

    public RecurrenceFocusChangeListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            StringBuilder sb = new StringBuilder();
            // Any other view type contributes an empty string, which still goes through
            // defaultIfBlank.
            if (view instanceof TextInputEditText) {
                sb.append(((TextInputEditText) view).getText().toString());
            }
            EventRecurrenceFragment eventRecurrenceFragment = this.fragment;
            TextView textView = eventRecurrenceFragment.binding.notesInput;
            // This getClass call has no effect beyond throwing NullPointerException when viewModel
            // is null, before any text is set.
            eventRecurrenceFragment.viewModel.getClass();
            // The result always goes to the interval field, whichever view lost focus.
            textView.setText(RecurrenceViewModel.defaultIfBlank(sb.toString()));
        }
    }
}
