/*
 * Combines an optional user with the per-line rule lists, which Gson fills from JSON. The Parcel
 * layout is a presence flag, then the user if present, then a count, then each line rule in list
 * order. createFromParcel reads these back in exactly that order.
 */
package com.evrizo.mobile.android.rx.services.diversion.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Diversion(
    @SerializedName("user") val user: UserDiversion? = null,
    @SerializedName("userDiversionLineRules") val userDiversionLineRules: List<UserDiversionLineRules>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0 or 1 marker tells the reader whether user fields follow, so a null user takes one
        // int in the parcel.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        // The size goes first so the reader knows how many entries to read; a list of two lines is
        // written as 2 followed by both entries.
        dest.writeInt(userDiversionLineRules.size)
        for (i in userDiversionLineRules.indices) {
            userDiversionLineRules[i].writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Diversion> {

        override fun createFromParcel(parcel: Parcel): Diversion {
            // Each nested CREATOR reads its own fields, so every type's field order stays in one
            // place.
            val user = if (parcel.readInt() == 0) null else UserDiversion.CREATOR.createFromParcel(parcel)
            val sz = parcel.readInt()
            val userDiversionLineRules: MutableList<UserDiversionLineRules> = ArrayList(sz)
            for (i in 0 until sz) userDiversionLineRules.add(UserDiversionLineRules.CREATOR.createFromParcel(parcel))
            return Diversion(user, userDiversionLineRules)
        }

        override fun newArray(size: Int) = arrayOfNulls<Diversion>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Diversion> = Creator()
    }
}
