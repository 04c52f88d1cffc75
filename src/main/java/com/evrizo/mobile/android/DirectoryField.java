/*
 * Carries a directory entry of five optional strings and an enabled flag across a Parcel.
 * writeToParcel writes an int 1 or 0 before each string so that null survives the round trip, and
 * CREATOR reads the same sequence back in the same order. For example, title "A", all other
 * strings null and enabled true are written as 1, "A", 0, 0, 0, 0, 1.
 */
package com.evrizo.mobile.android;

import android.os.Parcel;
import android.os.Parcelable;

public class DirectoryField implements Parcelable {
    public String title;
    public String subtitle;
    public String number;
    public String location;
    public String category;
    public boolean enabled;

    public DirectoryField() {
        title = null;
        subtitle = null;
        number = null;
        location = null;
        category = null;
        enabled = false;
    }

    /**
     * Leaves every field at its Java default. It is used by CREATOR, which assigns every field
     * itself.
     */
    public DirectoryField(int ignored) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field order here must match createFromParcel exactly, or every value after the first
        // mismatch is read into the wrong field.
        dest.writeInt(title == null ? 0 : 1);
        if (title != null) dest.writeString(title);
        dest.writeInt(subtitle == null ? 0 : 1);
        if (subtitle != null) dest.writeString(subtitle);
        dest.writeInt(number == null ? 0 : 1);
        if (number != null) dest.writeString(number);
        dest.writeInt(location == null ? 0 : 1);
        if (location != null) dest.writeString(location);
        dest.writeInt(category == null ? 0 : 1);
        if (category != null) dest.writeString(category);
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<DirectoryField> CREATOR
            = new Creator<DirectoryField>() {
        public final DirectoryField createFromParcel(Parcel in) {
            DirectoryField contact = new DirectoryField(0);
            contact.title = contact.subtitle = contact.number = contact.location = contact.category = null;
            contact.enabled = false;

            if (in.readInt() == 1) contact.title = in.readString();
            else contact.title = null;
            if (in.readInt() == 1) contact.subtitle = in.readString();
            else contact.subtitle = null;
            if (in.readInt() == 1) contact.number = in.readString();
            else contact.number = null;
            if (in.readInt() == 1) contact.location = in.readString();
            else contact.location = null;
            if (in.readInt() == 1) contact.category = in.readString();
            else contact.category = null;

            // Any value other than 1, not only 0, reads back as false.
            if (in.readInt() == 1) contact.enabled = true;
            else contact.enabled = false;
            return contact;
        }

        public final DirectoryField[] newArray(int size) {
            return new DirectoryField[size];
        }
    };
}
