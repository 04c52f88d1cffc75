/*
 * Wraps the event list held under the JSON "events" key so Gson can map it and Android can pass it
 * as a Parcelable. The list is written with writeList and read back with readArrayList using
 * Event's class loader.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsList implements Parcelable {

    @SerializedName("events")
    @Expose
    private List<Event> events = null;

    public EventsList(Parcel in) {
        // The class loader lets each element come back as an Event, matching writeList in
        // writeToParcel.
        events = in.readArrayList(Event.class.getClassLoader());
    }

    public EventsList() {
    }

    /**
     * Returns the field itself rather than a copy. It is null on an instance built with the no-arg
     * constructor until Gson fills it.
     */
    public List<Event> getEvents() {
        return events;
    }

    @Override
    public String toString() {
        return "EventsList{" +
                "events=" + events +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(events);
    }

    public static final Creator<EventsList> CREATOR = new Creator<EventsList>() {
        @Override
        public EventsList createFromParcel(Parcel in) {
            return new EventsList(in);
        }

        @Override
        public EventsList[] newArray(int size) {
            return new EventsList[size];
        }
    };
}
