/*
 * Describes a contact's presence: an optional in-call flag and an intentional status string, read
 * from JSON by Gson. It is parcelled with a flag before the nullable Boolean so that null, true
 * and false all survive the round trip.
 */
package com.evrizo.mobile.android.rx.services.directory.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Presence(
    @SerializedName("inCall")
    val inCall: Boolean? = null,
    @SerializedName("intentionalStatus")
    val intentionalStatus: String? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel: inCall false with status s reads ints 1,0 then s, while a null inCall
     * reads a lone 0 then s.
     */
    constructor(parcel: Parcel) : this(
        inCall = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        intentionalStatus = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value itself follows only when the presence flag is set
        parcel.writeInt(if (inCall != null) 1 else 0)
        inCall?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(intentionalStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Presence> {
        override fun createFromParcel(parcel: Parcel): Presence {
            return Presence(parcel)
        }

        override fun newArray(size: Int): Array<Presence?> {
            return arrayOfNulls(size)
        }
    }
}
