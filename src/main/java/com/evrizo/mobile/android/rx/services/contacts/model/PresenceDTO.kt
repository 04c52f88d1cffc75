/*
 * PresenceDTO holds a contact's presence state: four access strings, a nested activity,
 * availability and idle flags, capabilities, role and note, with JSON keys given by the Gson
 * SerializedName annotations. It also moves between processes as an Android Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel carries no field names. The nested ActivityDTO is written by its own
 * writeToParcel and read back by its own CREATOR, placed between the access strings and the
 * availability flag.
 */
package com.evrizo.mobile.android.rx.services.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PresenceDTO(
    @field:SerializedName("activityAccess")
    val activityAccess: String?,
    @field:SerializedName("futurePresenceAccess")
    val futurePresenceAccess: String?,
    @field:SerializedName("noteAccess")
    val noteAccess: String?,
    @field:SerializedName("roleAccess")
    val roleAccess: String?,
    @field:SerializedName("activity")
    val activity: ActivityDTO?,
    @field:SerializedName("available")
    val isAvailable: Boolean,
    @field:SerializedName("capabilities")
    val capabilities: List<String>?,
    @field:SerializedName("idle")
    val isIdle: Boolean,
    @field:SerializedName("role")
    val role: String?,
    @field:SerializedName("note")
    val note: String?,
) : Parcelable {

    /**
     * Builds an empty presence: every nullable field is null and both flags are false.
     */
    constructor() : this(
        activity = null,
        activityAccess = null,
        isAvailable = false,
        futurePresenceAccess = null,
        capabilities = null,
        isIdle = false,
        note = null,
        noteAccess = null,
        role = null,
        roleAccess = null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityAccess)
        dest.writeString(futurePresenceAccess)
        dest.writeString(noteAccess)
        dest.writeString(roleAccess)
        // An int marker comes before the nested activity. 0 means it was null and nothing follows.
        // 1 means the activity's own fields follow, which tells createFromParcel whether to call
        // ActivityDTO.CREATOR.
        if (activity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activity.writeToParcel(dest, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeStringList(capabilities)
        dest.writeInt(if (isIdle) 1 else 0)
        dest.writeString(role)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresenceDTO> {
            override fun createFromParcel(parcel: Parcel): PresenceDTO {
                val activityAccess = parcel.readString()
                val futurePresenceAccess = parcel.readString()
                val noteAccess = parcel.readString()
                val roleAccess = parcel.readString()
                var activity: ActivityDTO? = null
                // The marker must be read at this exact point; if the reader and writer disagree
                // about whether activity fields are present, every later field is read from the
                // wrong offset.
                if (parcel.readInt() != 0) {
                    activity = ActivityDTO.CREATOR.createFromParcel(parcel)
                }
                val isAvailable = parcel.readInt() != 0
                // Returns a new ArrayList, or null when writeStringList was given a null list, so
                // a null capabilities value survives the round trip.
                val capabilities = parcel.createStringArrayList()
                val isIdle = parcel.readInt() != 0
                val role = parcel.readString()
                val note = parcel.readString()
                return PresenceDTO(
                    activity = activity,
                    activityAccess = activityAccess,
                    isAvailable = isAvailable,
                    futurePresenceAccess = futurePresenceAccess,
                    capabilities = capabilities,
                    isIdle = isIdle,
                    note = note,
                    noteAccess = noteAccess,
                    role = role,
                    roleAccess = roleAccess
                )
            }

            override fun newArray(size: Int): Array<PresenceDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
