/*
 * Holds one remote party of a call as five nullable strings. They are bound to JSON keys of the
 * same names through Gson annotations and passed between Android components as a Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them. Equality and
 * the hash use every field except type, so two parties that differ only in type count as the same.
 */
package com.evrizo.mobile.android.rx.services.cti.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RemoteParty implements Parcelable
{
	@SerializedName("partyId")
	private String partyId;
	@SerializedName("type")
	private String type;
	@SerializedName("telUri")
	private String telUri;
	@SerializedName("displayName")
	private String displayName;
	@SerializedName("displayNumber")
	private String displayNumber;

	public enum CallPartyType
	{
		USER_ID, FUNCTION_NUMBER_ID, CONTACT_ID, SERVICE_ID
	}

	/**
	 * Each readValue must match the writeValue at the same position in writeToParcel, and a null
	 * written there reads back as null.
	 */
	public RemoteParty( Parcel in )
	{
		partyId = ( String ) in.readValue( String.class.getClassLoader() );
		type = ( String ) in.readValue( String.class.getClassLoader() );
		telUri = ( String ) in.readValue( String.class.getClassLoader() );
		displayName = ( String ) in.readValue( String.class.getClassLoader() );
		displayNumber = ( String ) in.readValue( String.class.getClassLoader() );
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue( partyId );
		dest.writeValue( type );
		dest.writeValue( telUri );
		dest.writeValue( displayName );
		dest.writeValue( displayNumber );
	}

	public static final Creator<RemoteParty> CREATOR = new Creator()
	{
		@Override
		public RemoteParty createFromParcel(Parcel parcel)
		{
			return new RemoteParty( parcel );
		}

		@Override
		public RemoteParty[] newArray(int size)
		{
			return new RemoteParty[size];
		}
	};

	@Override
	public final int describeContents(){return 0;}

	@Override
	public final boolean equals( Object obj )
	{
		if ( this == obj )
			return true;
		if ( !(obj instanceof RemoteParty) )
			return false;
		RemoteParty remoteParty = (RemoteParty) obj;

		// TextUtils.equals treats two nulls as equal, so a party with no telUri matches another
		// party with none.
		if ( !TextUtils.equals( partyId, remoteParty.partyId ) )
			return false;
		if ( !TextUtils.equals( telUri, remoteParty.telUri ) )
			return false;
		if ( !TextUtils.equals( displayName, remoteParty.displayName ) )
			return false;
		if ( !TextUtils.equals( displayNumber, remoteParty.displayNumber ) )
			return false;

		return true;
	}

	@Override
	public final int hashCode()
	{
		// Mixes the same four fields that equals compares, each null counting as 0, so equal
		// parties always share a hash.
		int result = partyId != null ? partyId.hashCode() : 0;
		result = 31 * result + ( telUri != null ? telUri.hashCode() : 0 );
		result = 31 * result + ( displayName != null ? displayName.hashCode() : 0 );
		result = 31 * result + ( displayNumber != null ? displayNumber.hashCode() : 0 );
		return result;
	}
}
