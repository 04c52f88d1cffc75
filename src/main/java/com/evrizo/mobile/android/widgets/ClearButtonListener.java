/*
 * Click listener that empties the EditText given to its constructor; NoteDialog attaches it to the
 * note's clear button.
 */
package com.evrizo.mobile.android.widgets;

import android.view.View;
import android.widget.EditText;

/**
 * Change the note to ""
 *
 */
public final class ClearButtonListener implements View.OnClickListener {
    public final EditText editText;

    public ClearButtonListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
