/*
 * Carries a start time and four long counters as a Parcelable. writeToParcel and CREATOR must keep
 * the same field order, because a Parcel stores its values by position and not by name.
 */
package com.evrizo.mobile.android.sync;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncStats implements Parcelable {

    public long startTime;
    public long eventCount;

    public long bytesSent;
    public long errorCount;
    public long recordCount;

    public SyncStats() {
        this.startTime = 0;
        this.eventCount = 0;

        this.bytesSent = 0;
        this.errorCount = 0;
        this.recordCount = 0;
    }

    // Leaves the counters unset; used when they are read from a parcel.
    public SyncStats(int empty) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order (startTime, eventCount, bytesSent, errorCount, recordCount) must match
        // the read order in createFromParcel. Reordering only one side would silently swap the
        // values.
        dest.writeLong(startTime);
        dest.writeLong(eventCount);
        dest.writeLong(bytesSent);
        dest.writeLong(errorCount);
        dest.writeLong(recordCount);
    }

    public static final Creator<SyncStats> CREATOR = new Creator<SyncStats>() {
        @Override
        public SyncStats createFromParcel(Parcel source) {
            // Zeroing can be skipped here because every field is overwritten from the parcel
            // below.
            SyncStats stats = new SyncStats(0);
            stats.startTime = source.readLong();
            stats.eventCount = source.readLong();

            stats.bytesSent = source.readLong();
            stats.errorCount = source.readLong();
            stats.recordCount = source.readLong();
            return stats;
        }

        @Override
        public SyncStats[] newArray(int size) {
            return new SyncStats[size];
        }
    };
}
