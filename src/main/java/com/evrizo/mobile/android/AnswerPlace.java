/*
 * Parcelable holder for a place's address and label, written to and read from a Parcel field by
 * field.
 */
package com.evrizo.mobile.android;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerPlace implements Parcelable {

    public String address;
    public String label;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Label goes before address; createFromParcel reads them in this same order, so changing
        // one side alone would swap the two fields.
        dest.writeString(label);
        dest.writeString(address);
    }

    public static final Creator<AnswerPlace> CREATOR
            = new Creator<AnswerPlace>() {
        public AnswerPlace createFromParcel(Parcel in) {
            final AnswerPlace answerPlace = new AnswerPlace();
            answerPlace.label = in.readString();
            answerPlace.address = in.readString();
            return answerPlace;
        }

        public AnswerPlace[] newArray(int size) {
            return new AnswerPlace[size];
        }
    };
}
