/*
 * Describes one field-level problem in an event error reply, with field name, code, description
 * and name taken from JSON by Gson and copied through Android parcels. The four strings are
 * written and read in a fixed order (fieldName, code, description, name), so a change to one side
 * must be mirrored on the other.
 */
package com.evrizo.mobile.android.rx.services.events.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Field implements Parcelable
{
	@Expose
	@SerializedName("fieldName")
	private String fieldName;

	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("name")
	private String name;

	public Field()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// writeValue tags each value with its type, so a null string survives and comes back as
		// null from readValue.
		parcel.writeValue(fieldName);
		parcel.writeValue(code);
		parcel.writeValue(description);
		parcel.writeValue(name);
	}

	public String getCode()
	{
		return code;
	}

	@Override
	public String toString()
	{
		return new ToStringBuilder(this).append("fieldName", fieldName)
										.append("code", code)
										.append("description", description)
										.append("name", name)
										.toString();
	}

	public String getDescription() {
		return description;
	}

	public Field(Parcel parcel)
	{
		fieldName = (String) parcel.readValue(String.class.getClassLoader());
		code = (String) parcel.readValue(String.class.getClassLoader());
		description = (String) parcel.readValue(String.class.getClassLoader());
		name = (String) parcel.readValue(String.class.getClassLoader());
	}

	/**
	 * Android calls createFromParcel for each Field read from a list, such as in EventError's
	 * Parcel constructor.
	 */
	public static final Creator<Field> CREATOR = new Creator<Field>()
	{
		@Override
		public Field createFromParcel(Parcel source)
		{
			return new Field(source);
		}

		@Override
		public Field[] newArray(int size)
		{
			return new Field[size];
		}
	};


}
