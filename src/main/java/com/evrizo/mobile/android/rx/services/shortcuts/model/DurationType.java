/*
 * Lists how long a shortcut lasts; each constant carries the wire text that toString returns and
 * that ShortcutDTO stores.
 */
package com.evrizo.mobile.android.rx.services.shortcuts.model;

import android.text.TextUtils;

public enum DurationType {
    NoEndTime("NO_END_TIME"),
    UntilNextWorkingDay("UNTIL_NEXT_WORKING_DAY"),
    Minutes("MINUTES");

    private final String text;

    DurationType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }

    /**
     * valueOf matches the constant name, so "Minutes" gives Minutes, while null, empty or
     * unmatched input gives NoEndTime.
     */
    public static DurationType stringToEnum(final String value)
    {
        DurationType result = NoEndTime;

        if(!TextUtils.isEmpty(value))
        {
            try
            {
                result = DurationType.valueOf(value);
            }

            catch(IllegalArgumentException e)
            {
                result = NoEndTime;
            }
        }

        return result;
    }
}
