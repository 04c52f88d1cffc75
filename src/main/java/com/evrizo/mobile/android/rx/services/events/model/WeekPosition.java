/*
 * Lists the positions of a weekday within a month as constants whose text equals their names.
 * Week.WeekName.getByDay uses the ordinals (NONE 0 through LAST 5) as digits, so reordering these
 * constants changes that output.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.text.TextUtils;

public enum WeekPosition {
    NONE("NONE"),
    FIRST("FIRST"),
    SECOND("SECOND"),
    THIRD("THIRD"),
    FOURTH("FOURTH"),
    LAST("LAST");

    private final String text;

    WeekPosition(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Only an exact, case-sensitive match returns a constant. Null, "" or unknown text such as
     * "first" give NONE instead of an exception.
     */
    public static WeekPosition stringToEnum(String text) {
        WeekPosition wp = WeekPosition.NONE;
        if (!TextUtils.isEmpty(text)) {
            try {
                wp = WeekPosition.valueOf(text);
            } catch (IllegalArgumentException e) {
                wp = WeekPosition.NONE;
            }
        }
        return wp;
    }
}
