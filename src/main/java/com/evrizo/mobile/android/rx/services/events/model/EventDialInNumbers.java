/*
 * Wraps a list of dial-in number strings so it can travel in a Parcel and print through toString.
 * The list starts empty and has no setter here.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EventDialInNumbers implements Parcelable
{
	private List<String> numbers = new ArrayList<>();

	public EventDialInNumbers()
	{
	}

	/**
	 * readList appends into the list created by the field initializer, so reading a parcel written
	 * by writeToParcel restores the same entries in order.
	 */
	public EventDialInNumbers( Parcel in )
	{
		in.readList( numbers, String.class.getClassLoader() );
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		dest.writeList( numbers );
	}

	public static final Creator<EventDialInNumbers> CREATOR = new Creator()
	{
		@Override
		public EventDialInNumbers createFromParcel( Parcel in )
		{
			return new EventDialInNumbers( in );
		}

		@Override
		public EventDialInNumbers[] newArray( int size )
		{
			return new EventDialInNumbers[size];
		}
	};

	@Override
	public final String toString()
	{
		return "EventDialInNumbers{" +
				"numbers=" + numbers +
				"}";
	}
}
