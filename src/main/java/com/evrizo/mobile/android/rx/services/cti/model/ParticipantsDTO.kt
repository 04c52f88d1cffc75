/*
 * Wraps one call participant: an id plus an optional remote party and optional history, each
 * nested DTO written into the same parcel through its own writeToParcel. Each nested value is
 * preceded by an int flag, 1 when present and 0 when null, which the parcel constructor checks
 * before calling that type's CREATOR.
 */
package com.evrizo.mobile.android.rx.services.cti.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A call participant with its remote party and history information.
 */
data class ParticipantsDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("remoteParty") val remoteParty: RemotePartyDTO? = null,
    @SerializedName("historyInfo") val callHistoryInfo: CallHistoryInfo? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly: id, party flag and party, then history flag
     * and history.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            RemotePartyDTO.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            CallHistoryInfo.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null party writes only the 0 flag, so the reader skips straight to the history flag.
        if (remoteParty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remoteParty.writeToParcel(parcel, flags)
        }
        if (callHistoryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callHistoryInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParticipantsDTO> {
            override fun createFromParcel(parcel: Parcel): ParticipantsDTO {
                return ParticipantsDTO(parcel)
            }

            override fun newArray(size: Int): Array<ParticipantsDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
