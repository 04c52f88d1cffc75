/*
 * Picks the ordering by kind. Kind 0 orders CallRecordingDTO by duration descending, so durations
 * 30 and 90 sort as 90 then 30. Any other kind orders EventView by start time, earliest first.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;
import com.evrizo.mobile.android.ui.adapter.EventView;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                return Integer.compare(((CallRecordingDTO)o2).getDuration(), ((CallRecordingDTO)o1).getDuration());
            default:
                return Long.compare(((EventView)o1).startDate.getTime(), ((EventView)o2).startDate.getTime());
        }
    }
}
