/*
 * Carries the domain and user id from the diversion JSON, written to a Parcel as two strings and
 * read back in the same order.
 */
package com.evrizo.mobile.android.rx.services.diversion.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDiversion(
    @SerializedName("domain") val domain: String?,
    @SerializedName("userid") val userId: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so either field can be absent and is read back as null.
        dest.writeString(domain)
        dest.writeString(userId)
    }

    class Creator : Parcelable.Creator<UserDiversion> {

        override fun createFromParcel(parcel: Parcel) = UserDiversion(
            domain = parcel.readString(),
            userId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UserDiversion>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiversion> = Creator()
    }
}
