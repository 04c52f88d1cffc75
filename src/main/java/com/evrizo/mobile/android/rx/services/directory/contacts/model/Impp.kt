/*
 * Carries one impp entry as a type and a value string, mapped from JSON by Gson and made
 * Parcelable.
 */
package com.evrizo.mobile.android.rx.services.directory.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Impp(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {
    /**
     * Reads type first, then value, unlike Email and PhoneNumbers; this order must keep matching
     * writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Impp> {
        override fun createFromParcel(parcel: Parcel): Impp {
            return Impp(parcel)
        }

        override fun newArray(size: Int): Array<Impp?> {
            return arrayOfNulls(size)
        }
    }
}
