/*
 * Compares an old and a new list of EventView rows for DiffUtil. Rows are matched by event id.
 * They count as unchanged when both are non-event rows with equal titles, or when the rows are
 * equal. For a matched row whose contents changed, a Bundle carries only the changed fields under
 * fixed string keys. Null lists act as empty, and positions past the end yield null rows.
 */
package app.calendar.diff;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.ui.adapter.EventView;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Date;

public final class EventDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept by reference as passed in and may be null.
     */
    public final ArrayList<EventView> oldEvents;
    public final ArrayList<EventView> newEvents;

    public EventDiffCallback(ArrayList<EventView> oldEvents, ArrayList<EventView> newEvents) {
        this.oldEvents = oldEvents;
        this.newEvents = newEvents;
    }

    @Override
    public int getOldListSize() {
        ArrayList<EventView> arrayList = this.oldEvents;
        // A null list reports size 0, so DiffUtil treats it as empty and never asks for its
        // positions.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        ArrayList<EventView> arrayList = this.newEvents;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        EventView newEvent = (this.newEvents == null || newItemPosition >= this.newEvents.size()) ? null : this.newEvents.get(newItemPosition);
        EventView oldEvent = (this.oldEvents == null || oldItemPosition >= this.oldEvents.size()) ? null : this.oldEvents.get(oldItemPosition);
        // Because && binds tighter than ||, the result is true in two cases: both rows exist,
        // neither is an event and their titles match (two null titles also match), or the old row
        // equals the new one. So two same-titled non-event rows count as unchanged whatever their
        // other fields hold.
        return oldEvent != null && newEvent != null && !oldEvent.isEvent() && !newEvent.isEvent() && TextUtils.equals(oldEvent.title, newEvent.title)
                || oldEvent != null && oldEvent.equals(newEvent);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        EventView newEvent = (this.newEvents == null || newItemPosition >= this.newEvents.size()) ? null : this.newEvents.get(newItemPosition);
        EventView oldEvent = (this.oldEvents == null || oldItemPosition >= this.oldEvents.size()) ? null : this.oldEvents.get(oldItemPosition);
        // Rows are the same item only when both exist and their event ids match by
        // TextUtils.equals, so two rows with null ids also match.
        return (newEvent == null || oldEvent == null || !TextUtils.equals(newEvent.getEventId(), oldEvent.getEventId())) ? false : true;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        EventView newEvent = (this.newEvents == null || newItemPosition >= this.newEvents.size()) ? null : this.newEvents.get(newItemPosition);
        EventView oldEvent = (this.oldEvents == null || oldItemPosition >= this.oldEvents.size()) ? null : this.oldEvents.get(oldItemPosition);
        // When either row is missing, this empty Bundle is returned, so callers always receive a
        // non-null payload.
        Bundle diffBundle = new Bundle();
        if (!(newEvent == null || oldEvent == null)) {
            diffBundle = new Bundle();
            String oldEventId = (oldEvent.getEventId());
            String newEventId = (newEvent.getEventId());
            Date newEventEndDate = newEvent.eventEndDate;
            if (!TextUtils.equals(oldEventId, newEventId)) {
                diffBundle.putString("eventId", newEvent.getEventId());
            }
            if (!TextUtils.equals(oldEvent.title, newEvent.title)) {
                diffBundle.putString("title", newEvent.title);
            }
            if (!TextUtils.equals(oldEvent.getOrganiser(), newEvent.getOrganiser())) {
                diffBundle.putString("organiser", newEvent.getOrganiser());
            }
            // The pin code travels under the key meetId, not pinCode, and payload readers must use
            // these exact key strings.
            if (!TextUtils.equals(oldEvent.getPinCode(), newEvent.getPinCode())) {
                diffBundle.putString("meetId", newEvent.getPinCode());
            }
            if (!TextUtils.equals(oldEvent.getOrganiserId(), newEvent.getOrganiserId())) {
                diffBundle.putString("organiserId", newEvent.getOrganiserId());
            }
            Date oldStartDate = oldEvent.startDate;
            // Start dates are compared only when both are non-null, so a start date that appears
            // or disappears adds no entry.
            if (!(oldStartDate == null || newEvent.startDate == null)) {
                if (!oldStartDate.equals(newEvent.startDate)) {
                    diffBundle.putString("formatedStartDate", AppUtils.formatTime(newEvent.startDate, EvrizoApplication.Companion.getAppContext()));
                    diffBundle.putSerializable("startDate", newEvent.startDate);
                }
                // joinMeet is set whenever the new start is at most 600000 ms after now, even if
                // the start did not change. For example, a start at 10:00 with now at 9:52 gives
                // 9:50 <= 9:52, so the flag is set.
                if (newEvent.startDate.getTime() - 600000 <= System.currentTimeMillis()) {
                    diffBundle.putBoolean("joinMeet", true);
                }
            }
            Date oldEndDate = oldEvent.endDate;
            if (!(oldEndDate == null || newEvent.endDate == null)) {
                if (!oldEndDate.equals(newEvent.endDate)) {
                    diffBundle.putString("formatedEndDate", AppUtils.formatTime(newEvent.endDate, EvrizoApplication.Companion.getAppContext()));
                    diffBundle.putSerializable("endDate", newEvent.endDate);
                }
            }
            if (oldEvent.isRecurrence() != newEvent.isRecurrence()) {
                diffBundle.putBoolean("isRecurrence", newEvent.isRecurrence());
            }
            if (oldEvent.isEvent() != newEvent.isEvent()) {
                diffBundle.putBoolean("isEvent", newEvent.isEvent());
            }
            if (oldEvent.isWebMeetAllowed() != newEvent.isWebMeetAllowed()) {
                diffBundle.putBoolean("webMeetAllowed", newEvent.isWebMeetAllowed());
            }
            if (!TextUtils.equals(oldEvent.getDialInNumbers(), newEvent.getDialInNumbers())) {
                diffBundle.putString("dialInNumbers", newEvent.getDialInNumbers());
            }
            // Recurring types are compared with ==, and a change to a null type is never reported.
            // The value is stored as its String.valueOf text together with the recurrence text.
            if (!(oldEvent.getRecurringType() == newEvent.getRecurringType() || newEvent.getRecurringType() == null)) {
                diffBundle.putString("recurringType", String.valueOf(newEvent.getRecurringType()));
                Logger2.log(Log.DEBUG, "EventViewDiffCallback", "Formated rec type is : " + newEvent.getRecurrenceText());
                diffBundle.putString("formattedRecurrenceType", newEvent.getRecurrenceText());
            }
            // Participants are compared only by list size, so a same-size list with different
            // people adds no entry.
            if (!(oldEvent.getEventParticipants() == null || newEvent.getEventParticipants() == null || oldEvent.getEventParticipants().size() == newEvent.getEventParticipants().size())) {
                diffBundle.putParcelableArrayList("eventParticipants", (ArrayList) newEvent.getEventParticipants());
            }
            if (!TextUtils.equals(oldEvent.getMoxtraBinderId(), newEvent.getMoxtraBinderId())) {
                diffBundle.putString("moxtraBinderId", newEvent.getMoxtraBinderId());
            }
            if (!(oldEvent.eventEndDate == null || newEventEndDate == null || oldEvent.eventEndDate.equals(newEventEndDate))) {
                diffBundle.putSerializable("eventEndDate", newEventEndDate);
            }
            if (!TextUtils.equals(oldEvent.getNotes(), newEvent.getNotes())) {
                diffBundle.putString("notes", newEvent.getNotes());
            }
            if (!TextUtils.equals(oldEvent.formattedRecurrenceText, newEvent.formattedRecurrenceText)) {
                diffBundle.putString("formattedRecurrenceText", newEvent.formattedRecurrenceText);
            }
        }
        // An empty Bundle results both when a row is missing and when no compared field differs.
        return diffBundle;
    }
}
