/*
 * Holds the schedule view's shared state: context, row container, sorted presence events, the day
 * grouping and a reusable entry sorter.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Context;
import android.widget.LinearLayout;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.presence.PresenceEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

public final class ScheduleViewState {
    public Context context;
    public SchedulePresenceFragment.TimeComparator entrySorter;
    public LinearLayout container;
    public String contactId;
    public TreeMap eventsByMonth;
    public ArrayList<PresenceEvent> presenceEvents;

    public static final class PresenceEventComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            // Sorts ascending by the value AppUtils.parseIsoUtc makes of each event's status
            // field.
            return AppUtils.parseIsoUtc(((PresenceEvent) first).status).compareTo(AppUtils.parseIsoUtc(((PresenceEvent) second).status));
        }
    }
}
