/*
 * Lists the recurrence range kinds as constants whose text equals their names. stringToEnum turns
 * text into a constant and falls back to NONE.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.text.TextUtils;

public enum RecurrenceRangeType {
    NONE("NONE"),
    END_DATE("END_DATE"),
    NUMBERED("NUMBERED");

    private final String text;

    RecurrenceRangeType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Matching is exact and case-sensitive through valueOf. Null, "" or unknown text such as
     * "end_date" all yield NONE instead of throwing.
     */
    public static RecurrenceRangeType stringToEnum(String text) {
        RecurrenceRangeType rt = RecurrenceRangeType.NONE;
        if (!TextUtils.isEmpty(text)) {
            try {
                rt = RecurrenceRangeType.valueOf(text);
            } catch (IllegalArgumentException e) {
                rt = RecurrenceRangeType.NONE;
            }
        }
        return rt;
    }
}
