package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class DefaultTextFocusListener implements View.OnFocusChangeListener{
    public final EventRecurrenceFragment fragment;
    public final String defaultText;

    public DefaultTextFocusListener(EventRecurrenceFragment fragment, String defaultText) {
        this.fragment = fragment;
        this.defaultText = defaultText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String summary = "";
        // The trimmed text is compared with the empty summary string. A view that is not a
        // TextInputEditText compares the summary with itself, so it always passes this check when
        // it loses focus.
        if (!hasFocus && TextUtils.equals(
                (view instanceof TextInputEditText ? ((TextInputEditText)view).getText().toString() : summary).trim(), summary)) {
            this.fragment.binding.nameInput.setText(this.defaultText);
        }
    }
}
