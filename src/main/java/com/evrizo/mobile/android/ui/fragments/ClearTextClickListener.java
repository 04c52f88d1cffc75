/*
 * Clears the bound EditText whenever the view this listener is attached to is clicked, by setting
 * its text to an empty string.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final EditText editText;
    public ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }
    @Override
    public final void onClick(View view) {
        this.editText.setText("");
    }
}
