/*
 * Confirms deletion of a presence event from a dialog button by passing the event's location and a
 * status to SchedulePresenceFragment.deleteEvent.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

import com.evrizo.mobile.android.presence.PresenceEvent;

import java.util.Locale;

public final class PresenceDialogClickListener implements DialogInterface.OnClickListener {
    public final PresenceEvent event;
    public final SchedulePresenceFragment presenter;

    public PresenceDialogClickListener(SchedulePresenceFragment schedulePresenceFragment, PresenceEvent presenceEvent) {
        this.presenter = schedulePresenceFragment;
        this.event = presenceEvent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PresenceEvent presenceEvent = this.event;
        String status = presenceEvent.status;
        // endDate is matched case-insensitively in the root locale, so "internal" or "Internal"
        // also sends an empty status instead of the event's own.
        if (presenceEvent.endDate.toUpperCase(Locale.ROOT).equals("INTERNAL")) {
            status = "";
        }
        this.presenter.deleteEvent(presenceEvent.location, status);
    }
}
