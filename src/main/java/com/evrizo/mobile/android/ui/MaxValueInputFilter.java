package com.evrizo.mobile.android.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the field's resulting text is a whole number no greater than max
 * (the recurrence picker's interval, day and count fields). Clearing the field is allowed.
 */
public final class MaxValueInputFilter implements InputFilter {
    public final int max;

    public MaxValueInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            if (Integer.parseInt(result) <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        // Rejects the change: nothing of the source is inserted.
        return dest.subSequence(dstart, dend);
    }
}
