/*
 * Wraps the list of call recordings found under the JSON key callRecordings so Gson can fill it
 * and it can travel as a Parcelable. writeList stores each recording with its class name and its
 * own writeToParcel. readArrayList then rebuilds each one with CallRecordingDTO's class loader and
 * CREATOR. The list stays null until Gson or a parcel fills it.
 */
package com.evrizo.mobile.android.rx.services.calls.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CallRecordingsDTO implements Parcelable
{

    @SerializedName("callRecordings")
    private List<CallRecordingDTO> callRecordings = null;
    public final static Parcelable.Creator<CallRecordingsDTO> CREATOR = new Creator<CallRecordingsDTO>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CallRecordingsDTO createFromParcel(Parcel in) {
            return new CallRecordingsDTO(in);
        }

        public CallRecordingsDTO[] newArray(int size) {
            return (new CallRecordingsDTO[size]);
        }

    }
    ;

    public CallRecordingsDTO(Parcel in) {
        this.callRecordings = in.readArrayList(CallRecordingDTO.class.getClassLoader());
    }

    public CallRecordingsDTO() {
    }

    public final List<CallRecordingDTO> getCallRecordings() {
        return callRecordings;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(callRecordings);
    }

}
