/*
 * Carries a code string and a nested WebMeetData under the JSON keys "code" and "data". It is
 * passed through a Parcel by writing the code and then the nested Parcelable.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebMeet implements Parcelable {

    @SerializedName("code")
    public String code;
    @SerializedName("data")
    public WebMeetData data;

    /**
     * Used by Gson and by plain construction. Both fields start as null.
     */
    public WebMeet() {
    }

    // Constructor used by CREATOR
    public WebMeet(int ignored) {
    }

    @Override
    public String toString() {
        return "WebMeet{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // Writes the nested object as a Parcelable, and it is read back in the same position with
        // WebMeetData's class loader.
        dest.writeParcelable(data, flags);
    }

    public static final Creator<WebMeet> CREATOR = new Creator<WebMeet>() {
        @Override
        public WebMeet createFromParcel(Parcel in) {
            // Fills the fields in write order: the code first, then the nested data.
            WebMeet o = new WebMeet(0);
            o.code = in.readString();
            o.data = in.readParcelable(WebMeetData.class.getClassLoader());
            return o;
        }

        @Override
        public WebMeet[] newArray(int size) {
            return new WebMeet[size];
        }
    };
}
