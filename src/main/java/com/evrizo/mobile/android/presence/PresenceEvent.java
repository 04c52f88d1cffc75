/*
 * Parcelable holder for one calendar presence event, so events can travel in Intents and Bundles.
 * writeToParcel and CREATOR.createFromParcel handle the same fields in the same order: ten
 * strings, priority, two boolean bytes, the nested Recurrence, then the RecurrenceInstance list. A
 * new field must be written and read at the same position on both sides, or every later field is
 * misread.
 */
package com.evrizo.mobile.android.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrizo.mobile.android.ContactsManager;

import java.util.ArrayList;

public class PresenceEvent implements Parcelable {

    public String uid = null;
    public String title = null;
    public String description = null;
    public String location = null;
    public String organizer = null;
    public String status = null;
    public String startDate = null;
    public String endDate = null;
    public String ownerEmail;
    public String accessRight;
    public Recurrence recurrence = null;
    public int priority = -1;
    public boolean allDay = false;
    public boolean isPrivate = false;
    public ArrayList<RecurrenceInstance> recurrenceInstances;

    public PresenceEvent() {
        accessRight = null;
        ContactsManager.PresenceAccessRight defaultAccessRight = ContactsManager.PresenceAccessRight.NONE;
    }

    public  static final Parcelable.Creator<PresenceEvent> CREATOR=new Parcelable.Creator<PresenceEvent>() {
        @Override
        public PresenceEvent createFromParcel(Parcel in) {
            PresenceEvent pe = new PresenceEvent();
            pe.uid = in.readString();
            pe.title = in.readString();
            pe.description = in.readString();
            pe.location = in.readString();
            pe.organizer = in.readString();
            pe.status = in.readString();
            pe.startDate = in.readString();
            pe.endDate = in.readString();
            pe.ownerEmail = in.readString();
            pe.accessRight = in.readString();
            ContactsManager.PresenceAccessRight.getEnum(pe.accessRight);
            pe.priority = in.readInt();
            // Booleans travel as single bytes; any nonzero byte reads as true.
            pe.allDay = (in.readByte() == 0) ? false : true;
            pe.isPrivate = (in.readByte() == 0) ? false : true;
            // readParcelable gives null when writeToParcel wrote a null recurrence, so recurrence
            // can stay null after unparcelling.
            pe.recurrence = in.readParcelable(PresenceEvent.class.getClassLoader());
            // A fresh list is created first because readList adds into an existing list; as a
            // result recurrenceInstances is never null after unparcelling.
            pe.recurrenceInstances = new ArrayList<RecurrenceInstance>();
            in.readList(pe.recurrenceInstances, RecurrenceInstance.class.getClassLoader());
            return pe;
        }
        @Override
        public PresenceEvent[] newArray(int size) { return new PresenceEvent[size]; }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(location);
        dest.writeString(organizer);
        dest.writeString(status);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(ownerEmail);
        dest.writeString(accessRight);
        dest.writeInt(priority);
        dest.writeByte((byte) (allDay ? 1 : 0));
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeParcelable(this.recurrence, flags);
        // writeList stores each RecurrenceInstance as a Parcelable value, which is why
        // createFromParcel passes RecurrenceInstance's class loader.
        dest.writeList(this.recurrenceInstances);

    }
}
