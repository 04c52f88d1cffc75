/*
 * Parcelable record of one occurrence of a recurring presence event: its id, its start time text
 * and whether it is an exception to the rule. PresenceEvent writes a list of these into its own
 * parcel and reads them back using this class's loader.
 */
package com.evrizo.mobile.android.presence;

import android.os.Parcel;
import android.os.Parcelable;

public class RecurrenceInstance implements Parcelable {
    public String instanceId = null;
    public String startTime = null;
    public boolean isException = false;

    public RecurrenceInstance () {
    }

    public  static final Parcelable.Creator<RecurrenceInstance> CREATOR=new Parcelable.Creator<RecurrenceInstance>() {
        @Override
        public RecurrenceInstance createFromParcel(Parcel in) {
            RecurrenceInstance recurrenceInstance = new RecurrenceInstance();
            // Reads instanceId, startTime then isException, the same order writeToParcel writes them. Any new
            // field must be added to both sides together.
            recurrenceInstance.instanceId = in.readString();
            recurrenceInstance.startTime = in.readString();
            recurrenceInstance.isException = in.readByte() != 0;
            return recurrenceInstance;
        }

        @Override
        public RecurrenceInstance[] newArray(int size) {
            return new RecurrenceInstance[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instanceId);
        dest.writeString(startTime);
        // Stored as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isException ? 1 : 0));
    }
}
