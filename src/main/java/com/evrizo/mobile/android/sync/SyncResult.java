/*
 * Wraps a SyncStats so that a sync outcome can be passed between components as a Parcelable.
 * writeToParcel writes only the nested stats, and CREATOR reads them back from the same position.
 */
package com.evrizo.mobile.android.sync;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncResult implements Parcelable {

    public SyncStats stats;

    public SyncResult() {
        stats = new SyncStats();
    }

    // Leaves stats unset; used when the stats are read from a parcel.
    public SyncResult(int empty) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(stats, flags);
    }

    public static final Creator<SyncResult> CREATOR = new Creator<SyncResult>() {
        @Override
        public SyncResult createFromParcel(Parcel source) {
            SyncResult result = new SyncResult(0);
            // The SyncStats class loader is passed so the nested Parcelable can be recreated;
            // stats is null if a null was written.
            result.stats = source.readParcelable(SyncStats.class.getClassLoader());
            return result;
        }

        @Override
        public SyncResult[] newArray(int size) {
            return new SyncResult[size];
        }
    };
}
