/*
 * Describes the remote party of a call, filled from JSON by Gson and nested inside CallHistoryInfo
 * and ParticipantsDTO parcels. writeToParcel emits partyId, an int flag and name for type, telUri,
 * displayName, displayNumber and the intrusionType name, and the parcel constructor reads them
 * back in that same order.
 */
package com.evrizo.mobile.android.rx.services.cti.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Remote party class representing the details of the remote party in a call.
 */
data class RemotePartyDTO(
    @SerializedName("partyId") val partyId: String? = null,
    @SerializedName("type") val type: CallPartyType? = null,
    @SerializedName("telUri") val telUri: String? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("displayNumber") var displayNumber: String? = null,
    @SerializedName("intrusionType") val intrusionType: IntrusionType
) : Parcelable {

    enum class CallPartyType {

        USER_ID,
        FUNCTION_NUMBER_ID,
        CONTACT_ID,
        SERVICE_ID
    }

    enum class IntrusionType {

        BARGE,
        WHISPER,
        MONITOR
    }

    /**
     * Read inline inside other parcels, so each read here must match a write in writeToParcel, or
     * the enclosing reader continues from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            CallPartyType.valueOf(parcel.readString()!!)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        IntrusionType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partyId)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel as their names and return through valueOf.
            parcel.writeString(type.name)
        }
        parcel.writeString(telUri)
        parcel.writeString(displayName)
        parcel.writeString(displayNumber)
        // intrusionType is written without a presence flag because the property is non-null, so
        // the reader expects the name unconditionally.
        parcel.writeString(intrusionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemotePartyDTO> {
            override fun createFromParcel(parcel: Parcel): RemotePartyDTO {
                return RemotePartyDTO(parcel)
            }

            override fun newArray(size: Int): Array<RemotePartyDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
