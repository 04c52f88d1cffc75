/*
 * Parcelable pair of a group id and name. writeToParcel writes the int and then the string, and
 * CREATOR reads them back in that order, so both sides must change together.
 */
package com.evrizo.mobile.android.groups;

import android.os.Parcel;
import android.os.Parcelable;

public class Group implements Parcelable {
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        public Group createFromParcel(Parcel in) {
            Group result = new Group();
            result.groupId = in.readInt();
            result.name = in.readString();
            return result;
        }

        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
    public int groupId;
    public String name;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.name);
    }
}
