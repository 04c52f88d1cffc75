/*
 * Holds a call's history details, filled from JSON by Gson and passed between Android components
 * as a Parcelable. The parcel constructor reads values in exactly the order writeToParcel writes
 * them. Each nullable nested value is preceded by an int flag, 1 when present and 0 when null, so
 * both methods must change together.
 */
package com.evrizo.mobile.android.rx.services.cti.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This structure represents detailed historical information.
 */
data class CallHistoryInfo(
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("acdSupport") val acdSupport: String? = null,
    @SerializedName("campOn") val campOn: Boolean,
    @SerializedName("initialParty") val initialParty: RemotePartyDTO? = null,
    @SerializedName("previousParty") val previousParty: RemotePartyDTO? = null,
    @SerializedName("previousRetargetReason") val previousRetargetReason: RetargetReason? = null,
) : Parcelable {

    /**
     * The reason for the retarget.
     */
    enum class RetargetReason {

        TRANSFERRED,

        DISTRIBUTED,

        RECALL,

        USER_BUSY,

        NO_ANSWER,

        UNAVAILABLE,
        UNCONDITIONAL,

        PICKED_UP,
    }

    /**
     * Positional reads map to constructor parameters in declaration order, so reordering either
     * the properties or these reads breaks decoding.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // The nested party is read inline with no length prefix, so it must consume exactly
            // what RemotePartyDTO.writeToParcel wrote or every later read shifts.
            RemotePartyDTO.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            RemotePartyDTO.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            RetargetReason.valueOf(parcel.readString()!!)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeString(acdSupport)
        // campOn travels as an int, 1 for true, and is read back as true when nonzero.
        parcel.writeInt(if (campOn) 1 else 0)
        if (initialParty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            initialParty.writeToParcel(parcel, flags)
        }
        if (previousParty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previousParty.writeToParcel(parcel, flags)
        }
        if (previousRetargetReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reason is stored by its enum name, and valueOf on the reading side throws
            // IllegalArgumentException for a name the enum does not declare.
            parcel.writeString(previousRetargetReason.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CallHistoryInfo> {

            override fun createFromParcel(parcel: Parcel): CallHistoryInfo {
                return CallHistoryInfo(parcel)
            }

            override fun newArray(size: Int): Array<CallHistoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
