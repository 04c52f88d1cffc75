/*
 * Models one directory contact whose JSON keys Gson maps through @SerializedName, and lets it
 * travel between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Plain strings come first, then a 1/0 flag before
 * each nullable nested object, a count before each list, and nested contacts recursing through the
 * same CREATOR. Any field added or reordered must change both methods together.
 */
package com.evrizo.mobile.android.rx.services.directory.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable or has a default, so an instance can be built from any subset of named
 * arguments; contacts nests further entries of this same type.
 */
data class DirectoryContact(
    @SerializedName("contactId")
    val contactId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("mood")
    val mood: String? = null,
    @SerializedName("permissions")
    val permissions: Permissions? = Permissions(),
    @SerializedName("email")
    val email: ArrayList<Email> = arrayListOf(),
    @SerializedName("phoneNumbers")
    val phoneNumbers: ArrayList<PhoneNumbers> = arrayListOf(),
    @SerializedName("presence")
    val presence: Presence? = Presence(),
    @SerializedName("impp")
    val impp: ArrayList<Impp> = arrayListOf(),
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("sourceId")
    val sourceId: String? = null,
    @SerializedName("uepId")
    val uepId: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("contacts")
    val contacts: List<DirectoryContact> = listOf()
) : Parcelable {
    /**
     * Rebuilds a contact from a Parcel positioned at the start of a record written by
     * writeToParcel. The arguments are named but still evaluated top to bottom, which keeps the
     * reads in step with the writes.
     */
    constructor(parcel: Parcel) : this(
        contactId = parcel.readString(),
        firstName = parcel.readString(),
        lastName = parcel.readString(),
        company = parcel.readString(),
        displayName = parcel.readString(),
        role = parcel.readString(),
        mood = parcel.readString(),
        permissions = if (parcel.readInt() != 0) Permissions.CREATOR.createFromParcel(parcel) else null,
        email = ArrayList<Email>().also { list ->
            val size = parcel.readInt()
            // Reads as many Email records as the count says: a count of 2 consumes two value/type
            // string pairs, and a count of 0 consumes nothing more.
            repeat(size) { list.add(Email.CREATOR.createFromParcel(parcel)) }
        },
        phoneNumbers = ArrayList<PhoneNumbers>().also { list ->
            val size = parcel.readInt()
            repeat(size) { list.add(PhoneNumbers.CREATOR.createFromParcel(parcel)) }
        },
        presence = if (parcel.readInt() != 0) Presence.CREATOR.createFromParcel(parcel) else null,
        impp = ArrayList<Impp>().also { list ->
            val size = parcel.readInt()
            repeat(size) { list.add(Impp.CREATOR.createFromParcel(parcel)) }
        },
        uid = parcel.readString(),
        sourceId = parcel.readString(),
        uepId = parcel.readString(),
        photo = parcel.readString(),
        contacts = ArrayList<DirectoryContact>().also { list ->
            val size = parcel.readInt()
            // Each child contact reads its own full record, including its own children, before the
            // next child starts, so the tree round-trips depth first.
            repeat(size) { list.add(DirectoryContact.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(company)
        parcel.writeString(displayName)
        parcel.writeString(role)
        parcel.writeString(mood)
        // The flag tells the reader whether a Permissions block follows; a null here comes back as
        // null, not as the default Permissions().
        parcel.writeInt(if (permissions != null) 1 else 0)
        permissions?.writeToParcel(parcel, flags)
        parcel.writeInt(email.size)
        email.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(phoneNumbers.size)
        phoneNumbers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (presence != null) 1 else 0)
        presence?.writeToParcel(parcel, flags)
        parcel.writeInt(impp.size)
        impp.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(uid)
        parcel.writeString(sourceId)
        parcel.writeString(uepId)
        parcel.writeString(photo)
        parcel.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to unparcel contacts, and the constructor above also calls it
     * for nested children; newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DirectoryContact> {
        override fun createFromParcel(parcel: Parcel): DirectoryContact {
            return DirectoryContact(parcel)
        }

        override fun newArray(size: Int): Array<DirectoryContact?> {
            return arrayOfNulls(size)
        }
    }
}
