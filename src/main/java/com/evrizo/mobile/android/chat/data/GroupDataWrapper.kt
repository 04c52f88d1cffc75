/*
 * Describes a chat group by room id, names, avatar and member list, and flattens it into a Parcel
 * with each member written inline rather than as a separate parcelable.
 */
package com.evrizo.mobile.android.chat.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class GroupDataWrapper(
    val roomId: String? = null,
    var name: String = "",
    val displayName: String = "",
    val avatarUri: Uri? = null,
    val members: List<ParticipantsWrapper> = emptyList()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeParcelable(avatarUri, flags)
        // The count goes first so createFromParcel knows how many member blocks follow; with two
        // members the parcel holds 2 and then two ParticipantsWrapper blocks.
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDataWrapper> {
        override fun createFromParcel(parcel: Parcel): GroupDataWrapper {
            // name and displayName are non-null and writeToParcel always writes them, so the !!
            // assertions hold for parcels it produced.
            return GroupDataWrapper(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(GroupDataWrapper::class.java.classLoader),
                mutableListOf<ParticipantsWrapper>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ParticipantsWrapper.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<GroupDataWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
