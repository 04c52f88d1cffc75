/*
 * Carries one phone entry, a value and a type string, mapped from JSON by Gson and passed through
 * Android Parcels in that field order.
 */
package com.evrizo.mobile.android.rx.services.directory.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneNumbers(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    /**
     * Reads value then type to match writeToParcel; null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumbers> {
        override fun createFromParcel(parcel: Parcel): PhoneNumbers {
            return PhoneNumbers(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumbers?> {
            return arrayOfNulls(size)
        }
    }
}
