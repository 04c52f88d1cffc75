/*
 * Wraps an optional calendar Event for list display and passes it between Android components as a
 * Parcelable. Plain fields hold the title, the start, end and event-end dates and a preformatted
 * recurrence string. Every other getter reads through to the wrapped event and falls back to null,
 * false or RecurringType.NONE when there is none, so a view without an event stands for a
 * non-event row. writeToParcel and CREATOR move the same six values in the same order. equals
 * compares almost every getter and field and also depends on the current clock, while hashCode
 * covers only four fields.
 */
package com.evrizo.mobile.android.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.events.model.Event;
import com.evrizo.mobile.android.rx.services.events.model.EventParticipant;
import com.evrizo.mobile.android.rx.services.events.model.RecurringType;
import com.evrizo.mobile.android.tele2.R;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class EventView implements Parcelable {
    public String title;
    public Date startDate;
    public Date endDate;
    public Date eventEndDate;
    public String formattedRecurrenceText;
    /**
     * Null marks a row with no backing event; isEvent tests exactly this, and every event-derived
     * getter branches on it.
     */
    public Event event;

    public EventView() {
    }

    public final String getEventId() {
        return isEvent() ? String.valueOf(event.getId()) : null;
    }

    public final String getOrganiser() {
        return isEvent() ? event.getOrganizer().getDisplayName() : null;
    }

    public final String getPinCode() {
        return isEvent() ? event.getPincode() : null;
    }

    public final String getOrganiserId() {
        return isEvent() ? event.getOrganizer().getId() : null;
    }

    public final boolean isEvent() {
        return event != null;
    }

    /**
     * False with no event, matching the NONE fallback that getRecurringType returns in that case.
     */
    public final boolean isRecurrence() {
        return event != null && event.getRecurringType() != RecurringType.NONE;
    }

    public final String getDialInNumbers() {
        return isEvent() ? event.getDialInNumbers() : null;
    }

    /**
     * Boolean.TRUE.equals treats a null flag on the event like false, so a null Boolean is never
     * unboxed.
     */
    public final boolean isWebMeetAllowed() {
        return isEvent() ? Boolean.TRUE.equals(event.getWebmeetAllowed()) : false;
    }

    public final RecurringType getRecurringType() {
        return isEvent() ? event.getRecurringType() : RecurringType.NONE;
    }

    public final List<EventParticipant> getEventParticipants() {
        return isEvent() ? event.getEventParticipants() : null;
    }

    public final String getMoxtraBinderId() {
        return isEvent() ? event.getMoxtraBinderId() : null;
    }

    public final String getNotes() {
        return isEvent() ? event.getNote() : null;
    }

    /**
     * Picks an entry of the enhance_meeting_recurrance string array through the application
     * context: DAILY gives index 1, WEEKLY 2, the three MONTHLY variants 4 and the three YEARLY
     * variants 5. NONE, which is also the type when there is no event, gives the separate none
     * string instead. Indexes 0 and 3 are never returned, and the array needs at least six
     * entries. A type matching no case returns the empty string.
     */
    public final String getRecurrenceText() {
        String[] recurrance = EvrizoApplication.AppContextProvider.getApplicationContext().getResources().getStringArray(R.array.enhance_meeting_recurrance);
        switch (getRecurringType()) {
            case DAILY:
                return recurrance[1];
            case WEEKLY:
                return recurrance[2];
            case MONTHLY:
            case MONTHLY_RELATIVE:
            case MONTHLY_ABSOLUTE:
                return recurrance[4];
            case YEARLY:
            case YEARLY_RELATIVE:
            case YEARLY_ABSOLUTE:
                return recurrance[5];
            case NONE:
                EvrizoApplication.AppContextProvider.getApplicationContext().getString(R.string.none);
                return EvrizoApplication.AppContextProvider.getApplicationContext().getString(R.string.none);
        }
        return "";
    }

    @Override
    public final String toString() {
        // Goes through the getters, so a view without an event prints null, false or NONE for
        // every event-derived part.
        return "EventView{" +
                "eventId='" + getEventId() + '\'' +
                ", title='" + title + '\'' +
                ", organiser='" + getOrganiser() + '\'' +
                ", pinCode='" + getPinCode() + '\'' +
                ", organiserId='" + getOrganiserId() + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", isRecurrence=" + isRecurrence() +
                ", isEvent=" + isEvent() +
                ", webMeetAllowed=" + isWebMeetAllowed() +
                ", dialInNumbers='" + getDialInNumbers() + '\'' +
                ", recurringType=" + getRecurringType() +
                ", eventParticipants=" + getEventParticipants() +
                ", moxtraBinderId=" + getMoxtraBinderId() +
                ", eventEndDate=" + eventEndDate +
                ", notes=" + getNotes() +
                ", formattedRecurrenceText=" + formattedRecurrenceText +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields come back as null. CREATOR must
        // read these six values back in this exact order, or values land in the wrong fields.
        dest.writeValue(this.title);
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
        dest.writeValue(this.eventEndDate);
        dest.writeValue(this.formattedRecurrenceText);
        dest.writeValue(this.event);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;

        // Only another instance of exactly the same class can match; null and subclasses give
        // false.
        if (o != null && getClass() == o.getClass()) {

            // Every clause must hold. The string getters use TextUtils.equals, so two nulls match,
            // but all three dates must be non-null on both sides. Participants are compared by
            // list size only, and only when an event is present. With the 600000 ms margin, a
            // start 11 minutes ahead passes, but one 9 minutes ahead gives false even when every
            // other field matches.
            EventView anotherEventView = (EventView) o;

            // only equal while the start is still more than ten minutes away
            if (isEvent() == anotherEventView.isEvent() &&
                    TextUtils.equals(title, anotherEventView.title) &&
                    TextUtils.equals(getEventId(), anotherEventView.getEventId()) &&
                    TextUtils.equals(getOrganiser(), anotherEventView.getOrganiser()) &&
                    TextUtils.equals(getPinCode(), anotherEventView.getPinCode()) &&
                    TextUtils.equals(getOrganiserId(), anotherEventView.getOrganiserId()) &&
                    startDate != null && anotherEventView.startDate != null &&
                    startDate.equals(anotherEventView.startDate) &&
                    ((startDate.getTime() - 600000L) > System.currentTimeMillis()) &&
                    endDate != null && anotherEventView.endDate != null && endDate.equals(anotherEventView.endDate) &&
                    isRecurrence() == anotherEventView.isRecurrence() &&
                    isWebMeetAllowed() == anotherEventView.isWebMeetAllowed() &&
                    TextUtils.equals(getDialInNumbers(), anotherEventView.getDialInNumbers()) &&
                    getRecurringType() == anotherEventView.getRecurringType() &&
                    (!isEvent() || getEventParticipants().size() == anotherEventView.getEventParticipants().size()) &&
                    TextUtils.equals(getMoxtraBinderId(), anotherEventView.getMoxtraBinderId()) &&
                    eventEndDate != null && anotherEventView.eventEndDate != null && eventEndDate.equals(anotherEventView.eventEndDate) &&
                    TextUtils.equals(getNotes(), anotherEventView.getNotes()) &&
                    TextUtils.equals(formattedRecurrenceText, anotherEventView.formattedRecurrenceText)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines only title, startDate, endDate and the event object; Objects.hash accepts null
        // entries.
        return Objects.hash(title, startDate, endDate, event);
    }

    /**
     * Rebuilds a view through the no-argument constructor and reads the values in writeToParcel's
     * order, loading each with its own type's class loader.
     */
    public static final Parcelable.Creator<EventView> CREATOR = new Parcelable.Creator<EventView>() {
        @Override
        public EventView createFromParcel(Parcel in) {
            EventView eventView = new EventView();
            eventView.title = (String) in.readValue(String.class.getClassLoader());
            eventView.startDate = (Date) in.readValue(Date.class.getClassLoader());
            eventView.endDate = (Date) in.readValue(Date.class.getClassLoader());
            eventView.eventEndDate = (Date) in.readValue(Date.class.getClassLoader());
            eventView.formattedRecurrenceText = (String) in.readValue(String.class.getClassLoader());
            eventView.event = (Event) in.readValue(Event.class.getClassLoader());

            return eventView;
        }

        @Override
        public EventView[] newArray(int size) {
            return new EventView[size];
        }
    };
}
