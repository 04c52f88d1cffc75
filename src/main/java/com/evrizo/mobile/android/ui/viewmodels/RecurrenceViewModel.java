/*
 * Builds localized string lists for recurrence pickers from array resources, and offers two static
 * helpers: one turns a blank interval into "1", the other maps a fragment's day choice to
 * DaysOfWeek constant names. Each getter reads its TypedArray fully into a list sized to its
 * length and recycles it before returning, so the array is never touched after recycle.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.content.res.TypedArray;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.evrizo.mobile.android.rx.services.events.model.DaysOfWeek;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.EventRecurrenceFragment;

import java.util.ArrayList;

public class RecurrenceViewModel extends AndroidViewModel {
    public RecurrenceViewModel(Application application) {
        super(application);
    }

    public final ArrayList<String> getMonthPickerEntries() {
        TypedArray monthNames = getApplication().getResources().obtainTypedArray(R.array.recurrence_month_picker);
        ArrayList<String> list = new ArrayList<>(monthNames.length());
        for (int i = 0; i < monthNames.length(); i++) {
            list.add(monthNames.getString(i));
        }
        monthNames.recycle();
        return list;
    }

    public final ArrayList<String> getPeriodLabels(int quantity) {
        TypedArray periods = getApplication().getResources().obtainTypedArray(R.array.recurrence_periods);
        ArrayList<String> list = new ArrayList<>(periods.length());
        for (int i = 0; i < periods.length(); i++) {
            // Each item of recurrence_periods must reference a plurals resource; getQuantityString
            // picks the form that matches quantity under the locale's rules, such as a singular
            // for 1 and a plural for 3 in English.
            list.add(getApplication().getResources().getQuantityString(periods.getResourceId(i, 0), quantity));
        }
        periods.recycle();
        return list;
    }

    public final ArrayList<String> getWeekDayPickerEntries() {
        TypedArray weekDays = getApplication().getResources().obtainTypedArray(R.array.recurrence_week_day_picker);
        ArrayList<String> list = new ArrayList<>(weekDays.length());
        for (int i = 0; i < weekDays.length(); i++) {
            list.add(weekDays.getString(i));
        }
        weekDays.recycle();
        return list;
    }

    /**
     * Null, empty or whitespace-only input gives "1"; any other string is returned as is and
     * untrimmed, so " 2 " stays " 2 ".
     */
    public static String defaultIfBlank(String str) {
        if (str != null && !TextUtils.equals(str.trim(), "")) {
            return str;
        }
        return "1";
    }

    /**
     * Returns a one-element list holding the enum constant's name, such as "MO" for MONDAY or
     * "Day" for DAY. A value with no case gives an empty list, and a null argument throws
     * NullPointerException at the switch.
     */
    public static ArrayList<String> toDayNames(EventRecurrenceFragment.DayOFWeek dayOfWeek) {
        ArrayList<String> arrayList = new ArrayList<>();
        switch (dayOfWeek) {
            case DAY:
                arrayList.add(DaysOfWeek.Day.name());
                break;
            case MONDAY:
                arrayList.add(DaysOfWeek.MO.name());
                break;
            case TUESDAY:
                arrayList.add(DaysOfWeek.TU.name());
                break;
            case WEDNESDAY:
                arrayList.add(DaysOfWeek.WE.name());
                break;
            case THURSDAY:
                arrayList.add(DaysOfWeek.TH.name());
                break;
            case FRIDAY:
                arrayList.add(DaysOfWeek.FR.name());
                break;
            case SATURDAY:
                arrayList.add(DaysOfWeek.SA.name());
                break;
            case SUNDAY:
                arrayList.add(DaysOfWeek.SU.name());
                break;
        }
        return arrayList;
    }
}
