/*
 * Focus listener that acts only when a field loses focus. It takes the text of a
 * TextInputEditText, or an empty string for any other view, passes it through the view model's
 * defaultIfBlank, and writes the result into the fragment's zip input field.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class EventRecurrenceFocusListener2 implements View.OnFocusChangeListener {

    public final EventRecurrenceFragment fragment;

    public EventRecurrenceFocusListener2(final EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (!hasFocus) {
            String text = "";

            if (view instanceof TextInputEditText) {
                text = ((TextInputEditText) view).getText().toString();
            }

            fragment.binding.zipInput
                .setText(fragment.viewModel.defaultIfBlank(text));
        }
    }
}
