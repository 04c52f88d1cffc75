/*
 * Parcelable caller identity holding a group, a type, a number, a name and an active flag, with a
 * field-by-field comparison. Parcel writing and reading use the same field order, and the type
 * travels as a string.
 */
package com.evrizo.mobile.android;

import android.os.Parcel;
import android.os.Parcelable;

public class CallerId implements Parcelable {
    public int groupId;
    public CallerIdsManager.CallerIdType callerIdType;
    public String number;
    public String name;
    public boolean active;

    /**
     * Compares all five fields: number and name null-safely, the type by identity. other must not
     * be null.
     */
    public boolean isSameCallerId(CallerId other) {
        if (this.groupId != other.groupId) return false;
        if (this.number != null ? !this.number.equals(other.number) : other.number != null)
            return false;
        if (this.name != null ? !this.name.equals(other.name) : other.name != null) return false;
        if (this.callerIdType != other.callerIdType) return false;
        if (this.active != other.active) return false;

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CallerId{");
        sb.append("groupdId=").append(groupId);
        sb.append(", calleridType=").append(callerIdType);
        sb.append(", number='").append(number).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", active=").append(active);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match createFromParcel: group, number, name, active, type.
        dest.writeInt(groupId);
        dest.writeString(number);
        dest.writeString(name);
        // The boolean is stored as 1 or 0, and any value other than 1 reads back as false.
        dest.writeInt(this.active ? 1 : 0);
        // A null callerIdType throws NullPointerException here.
        dest.writeString(this.callerIdType.name());
    }

    public static final Creator<CallerId> CREATOR
            = new Creator<CallerId>() {
        public CallerId createFromParcel(Parcel in) {
            final CallerId callerId = new CallerId();
            callerId.groupId = in.readInt();
            callerId.number = in.readString();
            callerId.name = in.readString();
            callerId.active = in.readInt() == 1;
            String name = in.readString();
            // Only the nine types listed below are restored; any other string leaves callerIdType
            // null.
            if (name.equals(CallerIdsManager.CallerIdType.ACD.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.ACD;
            } else if (name.equals(CallerIdsManager.CallerIdType.ACD_LIGHT.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.ACD_LIGHT;
            } else if (name.equals(CallerIdsManager.CallerIdType.ANONYMOUS.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.ANONYMOUS;
            } else if (name.equals(CallerIdsManager.CallerIdType.ATTENDANT.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.ATTENDANT;
            } else if (name.equals(CallerIdsManager.CallerIdType.SWITCHBOARD.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.SWITCHBOARD;
            } else if (name.equals(CallerIdsManager.CallerIdType.OFFICE_FIXED.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.OFFICE_FIXED;
            } else if (name.equals(CallerIdsManager.CallerIdType.OFFICE_MOBILE.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.OFFICE_MOBILE;
            } else if (name.equals(CallerIdsManager.CallerIdType.PRIVATE_FIXED.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.PRIVATE_FIXED;
            } else if (name.equals(CallerIdsManager.CallerIdType.PRIVATE_MOBILE.toString())) {
                callerId.callerIdType = CallerIdsManager.CallerIdType.PRIVATE_MOBILE;
            }
            return callerId;
        }

        public CallerId[] newArray(int size) {
            return new CallerId[size];
        }
    };
}
