/*
 * Has the same shape as Field but holds warnings in an event error reply: four JSON strings mapped
 * by Gson and kept in parcels in the order fieldName, code, description, name. Only toString
 * exposes the values, and the reading constructor must stay in step with writeToParcel.
 */
package com.evrizo.mobile.android.rx.services.events.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warning implements Parcelable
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

	public Warning()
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
		return new ToStringBuilder(this).append("fieldName", fieldName)
										.append("code", code)
										.append("description", description)
										.append("name", name)
										.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// writeValue tags each value, so null strings are kept and readValue returns them as null.
		parcel.writeValue(fieldName);
		parcel.writeValue(code);
		parcel.writeValue(description);
		parcel.writeValue(name);
	}

	public Warning(Parcel parcel)
	{
		fieldName = (String) parcel.readValue(String.class.getClassLoader());
		code = (String) parcel.readValue(String.class.getClassLoader());
		description = (String) parcel.readValue(String.class.getClassLoader());
		name = (String) parcel.readValue(String.class.getClassLoader());
	}

	/**
	 * EventError's Parcel constructor uses this, through Warning's class loader, to rebuild each
	 * listed warning.
	 */
	public static final Creator<Warning> CREATOR = new Creator<Warning>()
	{
		@Override
		public Warning createFromParcel(Parcel source)
		{
			return new Warning(source);
		}

		@Override
		public Warning[] newArray(int size)
		{
			return new Warning[size];
		}
	};


}
