/*
 * Parcelable pair of role id and name. writeToParcel writes each field as a flag (1 when present,
 * 0 when null) followed by the string only when present. CREATOR reads back in the same order, so
 * null fields survive the round trip as null.
 */
package com.evrizo.mobile.android;

import android.os.Parcel;
import android.os.Parcelable;

public class Role implements Parcelable {
    public String roleId;
    public String roleName;

    public Role(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public Role() {

    }

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            Role role = new Role();

            // The read order must match writeToParcel exactly: id flag, id, name flag, name. A
            // flag of 0 means no string follows, so nothing extra is read.
            if (source.readInt() == 1) {
                role.roleId = source.readString();
            } else {
                role.roleId = null;
            }

            if (source.readInt() == 1) {
                role.roleName = source.readString();
            } else {
                role.roleName = null;
            }

            return role;
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String rn = this.roleName;
        String ri = this.roleId;

        dest.writeInt(ri == null ? 0 : 1);
        if (ri != null) {
            dest.writeString(ri);
        }

        dest.writeInt(rn == null ? 0 : 1);
        if (rn != null) {
            dest.writeString(rn);
        }
    }
}
