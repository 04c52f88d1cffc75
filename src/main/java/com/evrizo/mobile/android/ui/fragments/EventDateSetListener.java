/*
 * Applies a date chosen in a date picker as the recurrence end date on EventRecurrenceFragment,
 * then refreshes its end-date text.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.evrizo.mobile.android.AppUtils;

import java.util.Calendar;

public final class EventDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final EventRecurrenceFragment fragment;
    public final Calendar calendar;

    public EventDateSetListener(EventRecurrenceFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The passed-in calendar is changed and stored as is, so clearing the time after the
        // assignment still affects endCalendar. monthOfYear is zero-based, like Calendar's month.
        Calendar rightNow = calendar;
        rightNow.set(year, monthOfYear, dayOfMonth);
        fragment.endCalendar = rightNow;

        AppUtils.clearTimeOfDay(rightNow);
        fragment.updateEndDateText();
    }
}
