/*
 * Handles the keyboard done action on the recurrence fragment's name field: focus leaves the
 * field, and a name that is blank after trimming is replaced by the default text.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EmptyTextResetListener implements TextView.OnEditorActionListener {

    public final EventRecurrenceFragment fragment;

    public final String defaultText;

    public EmptyTextResetListener(EventRecurrenceFragment fragment, String defaultText) {
        this.fragment = fragment;
        this.defaultText = defaultText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            fragment.binding.nameInput.clearFocus();
            if (TextUtils.equals(v.getText().toString().trim(), "")) {

                fragment.binding.nameInput.setText(defaultText);
            }
        }

        // Returning false leaves the action unconsumed, so the default done handling still runs
        // afterwards.
        return false;
    }

}
