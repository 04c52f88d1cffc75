/*
 * Describes one phone line: its number, whether it is the primary or secondary line, a type
 * string, and the rules that apply to it. Gson fills it from JSON. The Parcel form is the three
 * strings, then a rule count, then each rule written by UserDiversionRules, and the reader follows
 * the same order.
 */
package com.evrizo.mobile.android.rx.services.diversion.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDiversionLineRules(
    @SerializedName("lineNumber") val lineNumber: String? = null,
    @SerializedName("lineOrderType") val lineOrderType: LineType,
    @SerializedName("lineType") val lineType: String? = null,
    @SerializedName("userDiversionRules") val userDiversionRules: List<UserDiversionRules>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lineNumber)
        // lineOrderType is the only field here that must be present; a null or unknown name makes
        // createFromParcel throw.
        dest.writeString(lineOrderType.name)
        dest.writeString(lineType)
        dest.writeInt(userDiversionRules.size)
        for (i in userDiversionRules.indices) {
            userDiversionRules[i].writeToParcel(dest, flags)
        }
    }

    /**
     * Gson maps JSON values to these constants by name, and the Parcel stores that same name.
     */
    enum class LineType {
        PRIMARY,
        SECONDARY
    }

    class Creator : Parcelable.Creator<UserDiversionLineRules> {

        override fun createFromParcel(parcel: Parcel): UserDiversionLineRules {
            val lineNumber = parcel.readString()
            val lineOrderType = LineType.valueOf(parcel.readString()!!)
            val lineType = parcel.readString()
            val sz = parcel.readInt()
            val userDiversionRules: MutableList<UserDiversionRules> = ArrayList(sz)
            for (i in 0 until sz) userDiversionRules.add(UserDiversionRules.CREATOR.createFromParcel(parcel))

            return UserDiversionLineRules(lineNumber, lineOrderType, lineType, userDiversionRules)
        }

        override fun newArray(size: Int) = arrayOfNulls<UserDiversionLineRules>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDiversionLineRules> = Creator()
    }
}
