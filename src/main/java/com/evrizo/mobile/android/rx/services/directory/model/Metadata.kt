/*
 * Holds the optional "organization" string of a provider and parcels it as a single string. It
 * needs no presence flag, because writeString accepts null and readString gives null back.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metadata(

        @field:SerializedName("organization")
        private val organization: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(organization)
    }

    class Creator : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            // Provider calls this right after its own presence flag, so it must consume exactly
            // the one string written above.
            return Metadata(
                    organization = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = Metadata.Creator()
    }
}
