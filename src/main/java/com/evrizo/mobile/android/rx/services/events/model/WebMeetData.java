/*
 * Holds a single identifier read from the JSON "id" key into the field meet_id. The Parcel carries
 * just that one string.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebMeetData implements Parcelable {

    @SerializedName("id")
    public String meet_id;

    public WebMeetData() {
    }

    // Constructor used by CREATOR
    public WebMeetData(int ignored) {
    }

    @Override
    public String toString() {
        return "WebMeetData{" +
                "meet_id='" + meet_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meet_id);
    }

    public static final Creator<WebMeetData> CREATOR = new Creator<WebMeetData>() {
        @Override
        public WebMeetData createFromParcel(Parcel in) {
            // Reads the one string that writeToParcel writes. The int constructor only gives
            // CREATOR a separate entry point and leaves the field null until this assignment.
            WebMeetData o = new WebMeetData(0);
            o.meet_id = in.readString();
            return o;
        }

        @Override
        public WebMeetData[] newArray(int size) {
            return new WebMeetData[size];
        }
    };
}
