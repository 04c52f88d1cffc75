package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Number field of the dialer: typed through the dial pad, so the soft keyboard never opens.
 */
public class KeyboardlessEditText extends AppCompatEditText {

    public KeyboardlessEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
        setCursorVisible(false);
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the character.
     */
    public void insertChar(char c) {
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), String.valueOf(c));
        setCursorVisible(true);
    }

    public void clearText() {
        getText().clear();
        setCursorVisible(false);
    }

    /**
     * Puts the cursor back at the end of the number.
     */
    public void restoreCursor() {
        setSelection(getText().length());
        setCursorVisible(getText().length() > 0);
    }

    public void reset() {
        clearText();
    }
}
