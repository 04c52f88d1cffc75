/*
 * Lists the recurrence patterns as constants whose text equals their names. toString returns that
 * text, so toString and stringToEnum convert back and forth for every constant.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.text.TextUtils;

public enum RecurringType {

    NONE("NONE"),
    DAILY("DAILY"),
    WEEKLY("WEEKLY"),
    BIWEEKLY("BIWEEKLY"),
    MONTHLY("MONTHLY"),
    YEARLY("YEARLY"),

    MONTHLY_ABSOLUTE("MONTHLY_ABSOLUTE"),
    MONTHLY_RELATIVE("MONTHLY_RELATIVE"),
    YEARLY_ABSOLUTE("YEARLY_ABSOLUTE"),
    YEARLY_RELATIVE("YEARLY_RELATIVE");

    private final String text;

    RecurringType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Uses valueOf, so only an exact, case-sensitive constant name matches. For example, "WEEKLY"
     * gives WEEKLY, while "weekly", "" or null give NONE with no exception.
     */
    public static RecurringType stringToEnum(String text) {
        RecurringType rt = RecurringType.NONE;
        if (!TextUtils.isEmpty(text)) {
            try {
                rt = RecurringType.valueOf(text);
            } catch (IllegalArgumentException e) {
                rt = RecurringType.NONE;
            }
        }
        return rt;
    }
}
