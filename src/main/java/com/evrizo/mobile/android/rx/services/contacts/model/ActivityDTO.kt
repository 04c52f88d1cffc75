/*
 * Holds availability, expiration and id mapped from JSON by Gson, and is Parcelable so instances
 * can travel in Bundles and Intents.
 */
package com.evrizo.mobile.android.rx.services.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityDTO(
    @SerializedName("available")
    var isAvailable: Boolean = false,

    @SerializedName("expiration")
    var expiration: String? = null,

    @SerializedName("id")
    var id: String? = null
) : Parcelable {

    // Parcelable implementation
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the reads in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(expiration)
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDTO> = object : Parcelable.Creator<ActivityDTO> {
            override fun createFromParcel(source: Parcel): ActivityDTO {
                return ActivityDTO(
                    isAvailable = source.readInt() != 0,
                    expiration = source.readString(),
                    id = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ActivityDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
