/*
 * Parcelable recurrence rule for presence events: a repeat interval, an until date string and a
 * seven-bit weekday mask. getByDay turns the mask into a comma-separated list of two-letter day
 * codes in Sunday-first order, and the nested frec enum parses a frequency name. Both parcel
 * methods use the order interval, until, weekdayMask.
 */
package com.evrizo.mobile.android.presence;

import android.os.Parcel;
import android.os.Parcelable;

public class Recurrence implements Parcelable {

    public enum frec {
        DAILY,
        WEEKLY,
        MONTHLY,
        YEARLY;


        /**
         * Case-sensitive constant lookup; any unknown name, such as "weekly" or "HOURLY", falls
         * back to DAILY instead of throwing.
         */
        public static frec stringToEnum(String frec) {
            frec result = null;
            try {
                result = valueOf(frec);
            } catch (IllegalArgumentException e1) {
                result = DAILY;
            }
            return result;
        }

    }
    public String until = null;
    public int interval = 0;
    /**
     * Bit value 1 is Sunday up to 0x40 for Saturday; getByDay ignores higher bits.
     */
    public int weekdayMask = 0;

    public Recurrence() {
    }

    public Recurrence(int interval, String until, int weekdayMask) {
        this.interval = interval;
        this.until = until;
        this.weekdayMask = weekdayMask;
    }


    public static final Parcelable.Creator<Recurrence> CREATOR = new Parcelable.Creator<Recurrence>() {
        @Override
        public Recurrence createFromParcel(Parcel in) {
            Recurrence r = new Recurrence();
            r.interval = in.readInt();
            r.until = in.readString();
            r.weekdayMask = in.readInt();
            return r;
        }

        @Override
        public Recurrence[] newArray(int size) {
            return new Recurrence[size];
        }
    };

    /**
     * Tests each bit from Sunday to Saturday and adds a comma only when the result already holds a
     * day. Example: mask 0x2A (2 + 8 + 0x20) gives "MO,WE,FR"; mask 0 gives the empty string.
     */
    public String getByDay() {
        String result = "";
        if ((weekdayMask & 1) == 1) {
            result += "SU";
        }
        if ((weekdayMask & 2) == 2) {
            if (result.length() != 0) result += ",";
            result += "MO";
        }
        if ((weekdayMask & 4) == 4) {
            if (result.length() != 0) result += ",";
            result += "TU";
        }
        if ((weekdayMask & 8) == 8) {
            if (result.length() != 0) result += ",";
            result += "WE";
        }
        if ((weekdayMask & 0x10) == 0x10) {
            if (result.length() != 0) result += ",";
            result += "TH";
        }
        if ((weekdayMask & 0x20) == 0x20) {
            if (result.length() != 0) result += ",";
            result += "FR";
        }
        if ((weekdayMask & 0x40) == 0x40) {
            if (result.length() != 0) result += ",";
            result += "SA";
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match createFromParcel: interval, until, then weekdayMask.
        dest.writeInt(interval);
        dest.writeString(until);
        dest.writeInt(weekdayMask);
    }
}
