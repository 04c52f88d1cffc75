/*
 * Describes a chat room member by membership, two user ids, names, presence, avatar and an
 * optional contact, and adds a short-name helper and a Parcel format that marks each nullable
 * number or object with a leading flag.
 */
package com.evrizo.mobile.android.chat.data

import android.os.Parcel
import android.os.Parcelable

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO

import org.gallarel.android.sdk.api.session.room.model.Membership

data class ParticipantsWrapper constructor(
    val membership: Membership,
    val matrixUserId: String,
    val evrizoUserId: String,
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val presence: Int?,
    val avatarUrl: String?,
    val contactDTO: ContactDTO?
) : Parcelable {

    /**
     * Leaves out presence and sets it to 0, not null, so parcels from objects built this way
     * always carry a presence value.
     */
    constructor(
        membership: Membership,
        matrixUserId: String,
        evrizoUserId: String,
        displayName: String?,
        firstName: String?,
        lastName: String?,
        avatarUrl: String?,
        contactDTO: ContactDTO?
    ) : this(
        membership,
        matrixUserId,
        evrizoUserId,
        displayName,
        firstName,
        lastName,
        0,
        avatarUrl,
        contactDTO
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Membership is stored by its enum name and restored through valueOf, so the stored name
        // must match a constant when read back.
        parcel.writeString(membership.name)
        parcel.writeString(matrixUserId)
        parcel.writeString(evrizoUserId)
        parcel.writeString(displayName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // A flag of 0 means null and 1 means a value follows; presence 5 writes 1 and then 5,
        // while null writes only 0.
        if (presence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(presence)
        }
        parcel.writeString(avatarUrl)
        if (contactDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactDTO.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns firstName if it is non-empty, otherwise the part of displayName before the first
     * space, otherwise an empty string; firstName "" with displayName "A B" gives "A".
     */
    fun getShortName(): String =
        firstName?.ifEmpty { null }
            ?: displayName?.split(" ")?.getOrNull(0)
            ?: ""

    companion object CREATOR : Parcelable.Creator<ParticipantsWrapper> {
        override fun createFromParcel(parcel: Parcel): ParticipantsWrapper {
            // Arguments are evaluated left to right, so each flag is read just before its optional
            // value, matching the order writeToParcel used.
            return ParticipantsWrapper(
                Membership.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ContactDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ParticipantsWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
