/*
 * Holds one occurrence-level record of an event, with time strings, text, update and cancel flags,
 * an organizer and a participant list, read from JSON keys through Gson's @SerializedName/@Expose
 * and passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * form a pair: they must handle the same eleven fields in the same order, or reads will land in
 * the wrong fields. equals and hashCode cover the same eleven fields, so two records with
 * identical data compare equal and hash alike.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventException implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("dateTimeStart")
    @Expose
    private String dateTimeStart;
    @SerializedName("dateTimeEnd")
    @Expose
    private String dateTimeEnd;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("isUpdated")
    @Expose
    private Boolean isUpdated;
    @SerializedName("isCancelled")
    @Expose
    private Boolean isCancelled;
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    @SerializedName("organizer")
    @Expose
    private EventParticipant organizer;
    @SerializedName("eventParticipants")
    @Expose
    private List<EventParticipant> eventParticipants = null;
    @SerializedName("dateTimeOld")
    @Expose
    private String dateTimeOld;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each readValue call is cast to
     * the type written at that slot. The organizer is read with EventParticipant's class loader
     * because writeValue stored it as a Parcelable.
     */
    public EventException(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        dateTimeStart = (String) in.readValue(String.class.getClassLoader());
        dateTimeEnd = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        note = (String) in.readValue(String.class.getClassLoader());
        isUpdated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCancelled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        eventId = (Integer) in.readValue(Integer.class.getClassLoader());
        organizer = (EventParticipant) in.readValue(EventParticipant.class.getClassLoader());
        // Pairs with writeList in writeToParcel. The class loader lets the participant elements be
        // rebuilt as EventParticipant.
        eventParticipants = in.readArrayList(EventParticipant.class.getClassLoader());
        dateTimeOld = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Used when Gson maps JSON or when a record is built by hand. Until then every field,
     * including eventParticipants, is null.
     */
    public EventException() {
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        EventException that = (EventException) o;
        // List equality depends on order, so the same participants in a different order make two
        // records unequal.
        return Objects.equals(id, that.id) &&
                Objects.equals(dateTimeStart, that.dateTimeStart) &&
                Objects.equals(dateTimeEnd, that.dateTimeEnd) &&
                Objects.equals(name, that.name) &&
                Objects.equals(note, that.note) &&
                Objects.equals(isUpdated, that.isUpdated) &&
                Objects.equals(isCancelled, that.isCancelled) &&
                Objects.equals(eventId, that.eventId) &&
                Objects.equals(organizer, that.organizer) &&
                Objects.equals(eventParticipants, that.eventParticipants) &&
                Objects.equals(dateTimeOld, that.dateTimeOld);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, which keeps equal records in the same hash
        // bucket.
        return Objects.hash(id, dateTimeStart, dateTimeEnd, name, note, isUpdated, isCancelled, eventId, organizer, eventParticipants, dateTimeOld);
    }

    @Override
    public String toString() {
        return "EventException{" +
                "id=" + id +
                ", dateTimeStart='" + dateTimeStart + '\'' +
                ", dateTimeEnd='" + dateTimeEnd + '\'' +
                ", name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", isUpdated=" + isUpdated +
                ", isCancelled=" + isCancelled +
                ", eventId=" + eventId +
                ", organizer=" + organizer +
                ", eventParticipants=" + eventParticipants +
                ", dateTimeOld='" + dateTimeOld + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. Adding or moving a field here needs the same change in
        // the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(dateTimeStart);
        dest.writeValue(dateTimeEnd);
        dest.writeValue(name);
        dest.writeValue(note);
        dest.writeValue(isUpdated);
        dest.writeValue(isCancelled);
        dest.writeValue(eventId);
        dest.writeValue(organizer);
        dest.writeList(eventParticipants);
        dest.writeValue(dateTimeOld);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name CREATOR through reflection when unparcelling. Renaming
     * it or making it non-static breaks reading EventException from a Parcel.
     */
    public static final Creator<EventException> CREATOR = new Creator<EventException>() {
        @Override
        public EventException createFromParcel(Parcel in) {
            return new EventException(in);
        }

        @Override
        public EventException[] newArray(int size) {
            return new EventException[size];
        }
    };
}
