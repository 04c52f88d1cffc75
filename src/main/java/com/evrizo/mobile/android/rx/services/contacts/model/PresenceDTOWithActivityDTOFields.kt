/*
 * Carries the same presence data as PresenceDTO, but the activity's availability, expiration and
 * id sit as flat top-level fields instead of a nested object. isIdle and activityAvailable are
 * nullable here. Each is parcelled as a presence int followed, only when not null, by a value int,
 * so null, false and true all round-trip distinctly. writeToParcel and CREATOR.createFromParcel
 * follow one fixed order. The four access strings come first, then availability, capabilities,
 * idle, role and note, and the three activity fields come last.
 */
package com.evrizo.mobile.android.rx.services.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PresenceDTOWithActivityDTOFields(
    @field:SerializedName("activityAccess")
    val activityAccess: String?,
    @field:SerializedName("futurePresenceAccess")
    val futurePresenceAccess: String?,
    @field:SerializedName("noteAccess")
    val noteAccess: String?,
    @field:SerializedName("roleAccess")
    val roleAccess: String?,
    @field:SerializedName("available")
    val isAvailable: Boolean,
    @field:SerializedName("capabilities")
    val capabilities: List<String>?,
    @field:SerializedName("idle")
    val isIdle: Boolean?,
    @field:SerializedName("role")
    val role: String?,
    @field:SerializedName("note")
    val note: String?,

    @field:SerializedName("activityAvailable")
    val activityAvailable: Boolean?,
    @field:SerializedName("activityExpiration")
    val activityExpiration: String?,
    @field:SerializedName("activityId")
    val activityId: String?
) : Parcelable {

    /**
     * Builds an empty value in which the nullable idle and activityAvailable flags start as false,
     * not null, so they parcel as two ints each rather than one.
     */
    constructor() : this(
        activityAccess = null,
        futurePresenceAccess = null,
        noteAccess = null,
        roleAccess = null,
        isAvailable = false,
        capabilities = null,
        isIdle = false,
        note = null,
        role = null,

        activityAvailable = false,
        activityExpiration = null,
        activityId = null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityAccess)
        dest.writeString(futurePresenceAccess)
        dest.writeString(noteAccess)
        dest.writeString(roleAccess)
        // isAvailable is non-nullable, so it takes a single int with no presence marker, unlike
        // isIdle below.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeStringList(capabilities)
        // A nullable Boolean takes one or two ints. null writes just 0, false writes 1 then 0, and
        // true writes 1 then 1.
        if (isIdle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isIdle == true) 1 else 0)
        }
        dest.writeString(role)
        dest.writeString(note)
        // Same two-int encoding as isIdle. A null activityAvailable writes only the 0 marker.
        if (activityAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (activityAvailable == true) 1 else 0)
        }
        // The flattened activity fields are written after role and note, and createFromParcel
        // reads them in the same trailing position.
        dest.writeString(activityExpiration)
        dest.writeString(activityId)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresenceDTOWithActivityDTOFields> {
            override fun createFromParcel(parcel: Parcel): PresenceDTOWithActivityDTOFields {
                val activityAccess = parcel.readString()
                val futurePresenceAccess = parcel.readString()
                val noteAccess = parcel.readString()
                val roleAccess = parcel.readString()
                val isAvailable = parcel.readInt() != 0
                val capabilities = parcel.createStringArrayList()
                var isIdle: Boolean? = null
                // The second int is read only when the marker is nonzero; reading it
                // unconditionally would consume the next field's data when isIdle was null.
                if (parcel.readInt() != 0) {
                    isIdle = parcel.readInt() != 0
                }
                val role = parcel.readString()
                val note = parcel.readString()


                var activityAvailable: Boolean? = null
                // Mirrors the two-int layout of activityAvailable. A 0 marker leaves it null,
                // otherwise the next int gives its value.
                if (parcel.readInt() != 0) {
                    activityAvailable = parcel.readInt() != 0
                }
                val activityExpiration = parcel.readString()
                val activityId = parcel.readString()

                // Named arguments make the constructor call independent of the read order, but the
                // reads above must still match the order in writeToParcel.
                return PresenceDTOWithActivityDTOFields(
                    activityAccess = activityAccess,
                    futurePresenceAccess = futurePresenceAccess,
                    noteAccess = noteAccess,
                    roleAccess = roleAccess,
                    isAvailable = isAvailable,
                    capabilities = capabilities,
                    isIdle = isIdle,
                    note = note,
                    role = role,

                    activityAvailable = activityAvailable,
                    activityExpiration = activityExpiration,
                    activityId = activityId,
                )
            }

            override fun newArray(size: Int): Array<PresenceDTOWithActivityDTOFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
