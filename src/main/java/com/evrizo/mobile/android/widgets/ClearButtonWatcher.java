/*
 * Text watcher that makes the clear button visible while the watched text is non-empty and
 * INVISIBLE, keeping its layout space, once the text becomes empty.
 */
package com.evrizo.mobile.android.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Hides the clear button while the note is empty.
 *
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final ImageView clearButton;

    public ClearButtonWatcher(ImageView clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility changes only on an edit, so until the first change the button keeps whatever
        // state the layout gave it.
        if (s.length() == 0) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two other TextWatcher callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
