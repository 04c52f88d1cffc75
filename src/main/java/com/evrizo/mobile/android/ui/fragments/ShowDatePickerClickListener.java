/*
 * Opens a date picker preset to the fragment's recurrence end date. EventDateSetListener receives
 * the chosen date.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class ShowDatePickerClickListener implements View.OnClickListener {
    public final EventRecurrenceFragment fragment;

    public ShowDatePickerClickListener(EventRecurrenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // c is a separate Calendar set to endCalendar's time and handed to the listener, so
        // endCalendar is not changed here.
        c.setTime(this.fragment.endCalendar.getTime());

        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which DatePickerDialog also expects, so no adjustment is
        // needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        EventDateSetListener eventDateSetListener = new EventDateSetListener(this.fragment, c);
        DatePickerDialog dpDialog = new DatePickerDialog(this.fragment.contextWrapper, eventDateSetListener, year, month, day);
        // Dates before the current moment cannot be picked.
        dpDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dpDialog.show();
    }
}
