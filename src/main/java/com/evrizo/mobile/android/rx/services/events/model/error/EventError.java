/*
 * Holds an event error reply (field errors, warnings and a generated id) that Gson fills by the
 * annotated JSON names and that Android copies through parcels. writeToParcel and the Parcel
 * constructor handle the three values in the same order, and Android calls CREATOR to rebuild an
 * instance.
 */
package com.evrizo.mobile.android.rx.services.events.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventError implements Parcelable
{
	@Expose
	@SerializedName("field")
	private List<Field> field = null;

	@Expose
	@SerializedName("warning")
	private List<Warning> warning = null;

	@Expose
	@SerializedName("generated-id")
	private String generatedId;

	public EventError()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this).append("field", field)
										.append("warning", warning)
										.append("generatedId", generatedId)
										.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Each Field goes in through writeValue as a Parcelable, together with its class name, so
		// readList later needs Field's class loader to reach Field.CREATOR.
		dest.writeList(field);
		dest.writeList(warning);
		dest.writeValue(generatedId);
	}

	public EventError(Parcel in)
	{
		// readList adds into the given list, so it must exist first
		field = new ArrayList<>();
		//noinspection unchecked
		in.readList(field, Field.class.getClassLoader());
		warning = new ArrayList<>();
		//noinspection unchecked
		in.readList(warning, Warning.class.getClassLoader());
		// writeValue tags a null, so a missing generated id comes back as null.
		generatedId = ((String) in.readValue(String.class.getClassLoader()));
	}

	public static final Creator<EventError> CREATOR = new Creator<EventError>()
	{
		@Override
		public EventError createFromParcel(Parcel source)
		{
			return new EventError(source);
		}

		@Override
		public EventError[] newArray(int size)
		{
			return new EventError[size];
		}
	};
}
