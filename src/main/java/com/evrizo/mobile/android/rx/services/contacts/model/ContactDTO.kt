/*
 * Holds one contact as parsed by Gson from the serialized names and converts it three ways: to
 * ContentValues for a database row, to a CoreContactEntity, and to and from a Parcel. The
 * reachability and SMS checks read the capability list of the nested presence. The display name
 * and image URL are computed on each access from the current field values. The private Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with presence preceded
 * by a 0/1 marker, so the two must be changed together.
 */
package com.evrizo.mobile.android.rx.services.contacts.model

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evrizo.mobile.android.rx.services.contacts.EvrizoCoreContactInfoManager
import app.contacts2.CoreContactEntity
import com.google.gson.annotations.SerializedName

/**
 * lookup and matrixId carry no SerializedName, so Gson matches them by their field names; lookup
 * travels only through the Parcel and is left out of both the ContentValues and the domain entity.
 */
data class ContactDTO(
    @SerializedName("id") var id: String? = null,
    @SerializedName("collaboration") val collaboration: Boolean = false,
    @SerializedName("company") val company: String? = null,
    @SerializedName("contactStatus") val contactStatus: String? = null,
    @SerializedName("firstname") var firstname: String? = null,
    @SerializedName("image") val image: Int = 0,
    @SerializedName("incall") val incall: Boolean = false,
    @SerializedName("inlist") val inlist: Boolean = false,
    @SerializedName("lastname") var lastname: String? = null,
    @SerializedName("preferredNumber") var preferredNumber: String? = null,
    @SerializedName("presence") val presence: PresenceDTO? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("vcard") val vcard: Int = 0,
    var lookup: String? = null,
    var matrixId: String? = null
) : Parcelable {

    enum class ContactStatus {
        FAVORITE,
        CONTACT,
        VIP,
        BLOCKED,
        DELETED
    }


    /**
     * Column names differ from the JSON names, for example firstname becomes fname and image
     * becomes imgver. Optional strings are put only when non-empty, so a missing one leaves its
     * column out of the values entirely. contactStatus and note always get an entry, holding an
     * empty string when absent.
     */
    fun toContentValues(): ContentValues {
        val contentValues = ContentValues()

        contentValues.put("contactSync", "")


        contentValues.put("id", id)
        if (!TextUtils.isEmpty(firstname)) {
            contentValues.put("fname", firstname)
        }
        if (!TextUtils.isEmpty(lastname)) {
            contentValues.put("lname", lastname)
        }
        if (!TextUtils.isEmpty(preferredNumber)) {
            contentValues.put("pnumber", preferredNumber)
        }
        // Boolean fields are put as Boolean values here, while the presence flags further down are
        // stored as 1 or 0.
        contentValues.put("inlist", inlist)

        if (!TextUtils.isEmpty(contactStatus)) {
            contentValues.put("contactStatus", contactStatus)
        } else {
            contentValues.put("contactStatus", "")
        }

        contentValues.put("incall", incall)
        contentValues.put("imgver", image)
        contentValues.put("vcaver", vcard)

        if (!TextUtils.isEmpty(type)) {
            contentValues.put("type", type)
        }
        contentValues.put("collaboration", collaboration)
        if (!TextUtils.isEmpty(company)) {
            contentValues.put("company", company)

        }
        // With a null presence, none of the activity, role, note, idle, caps or access columns are
        // written.
        if (presence != null) {
            presence.activity?.let {
                contentValues.put("act_id", it.id)
                contentValues.put("act_exp", it.expiration)
                contentValues.put("avail", if (it.isAvailable) 1 else 0)
            }
            presence.role?.let {
                contentValues.put("role", it)
            }
            if (!TextUtils.isEmpty(presence.note)) {
                contentValues.put("note", presence.note)
            } else {
                contentValues.put("note", "")
            }

            contentValues.put("idle", if (presence.isIdle) 1 else 0)
            // A null or empty capability list writes no caps key.
            presence.capabilities?.let {
                if (it.isNotEmpty()) {
                    // Builds a bracketed, quoted list, so capabilities [MESSAGE, SMS] become the
                    // string ["MESSAGE","SMS"]; a comma goes after every element except the last.
                    val caps = StringBuilder()
                    caps.append("[")
                    for (i in it.indices) {
                        caps.append("\"").append(it[i]).append("\"")
                        if (i < it.size - 1) {
                            caps.append(",")
                        }
                    }
                    caps.append("]")
                    contentValues.put("caps", caps.toString())
                }
            }
            contentValues.put("futurePresenceAccess", presence.futurePresenceAccess)
            contentValues.put("activityAccess", presence.activityAccess)
            contentValues.put("roleAccess", presence.roleAccess)
            contentValues.put("noteAccess", presence.noteAccess)

        }

        return contentValues
    }

    /**
     * Takes the part of id after its first "@" and compares it with csta. For example, id
     * "alice@pbx1" with csta "pbx1" matches, and then the capabilities decide. A non-collaboration
     * contact needs MESSAGE or CHAT, and a collaboration contact needs any of four values. A match
     * with null capabilities gives false. Without a match, including when id has no "@", the
     * result is true only if mediaCall and collaboration are both set.
     */
    fun isReachableVia(csta: String?, mediaCall: Boolean): Boolean {
        var contactReachable = false
        var contactCsta: String? = null
        val idStr = id
        // The part of the id after the first "@"
        if (idStr != null && !TextUtils.isEmpty(idStr) && idStr.contains("@")) {
            val sipSepFirst = idStr.indexOf("@")
            // The bounds reject an id that starts with "@" (index 0) and one that ends with "@",
            // where nothing follows it.
            if (sipSepFirst > 0 && sipSepFirst + 1 < idStr.length) {
                contactCsta = idStr.substring(sipSepFirst + 1)
            }
        }
        if (!TextUtils.isEmpty(contactCsta) && !TextUtils.isEmpty(csta) && TextUtils.equals(contactCsta, csta)) {
            val capabilities = presence?.capabilities
            if (capabilities != null) {
                contactReachable = if (!collaboration) {
                    capabilities.contains("MESSAGE") || capabilities.contains("CHAT")
                } else {
                    // Negating none() gives true as soon as any listed capability is present.
                    listOf("FULL_COLLABORATION", "PARTIAL_COLLABORATION", "MESSAGE", "CHAT")
                        .none { capabilities.contains(it) }.not()
                }
            }
        } else if (mediaCall && collaboration) {
            contactReachable = true
        }

        return contactReachable
    }


    fun hasSmsCapability(): Boolean {
        // False when either presence or its capability list is null.
        return presence?.capabilities?.contains("SMS") ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Firstname gets a trailing space, so "Ann" and "Lee" give "Ann Lee", and firstname alone
     * gives "Ann ". Company replaces the name only when both name fields are null. A contact with
     * nothing set gives "".
     */
    val displayName: String get() {
        var displayName = firstname?.let { "$it " } ?: ""
        displayName = displayName + (lastname ?: "")
        if (firstname == null && lastname == null && !TextUtils.isEmpty(company)) {
            displayName = company.orEmpty()
        }
        return displayName
    }

    /**
     * Yields "" when image is 0 or negative. Otherwise it builds a URI from id and the image
     * number as text.
     */
    val imageUrl: String get() {
        var imageUrl = ""
        if (image > 0) {
            val glideUrlNew = EvrizoCoreContactInfoManager.ContactUris.getImageUri(id, image.toString())
            imageUrl = glideUrlNew.toString()
        }
        return imageUrl
    }

    /**
     * Throws a NullPointerException when id is null. modifiedAt takes the clock at each call, so
     * two conversions of the same contact differ. A missing presence still produces a presence
     * object, with its Boolean flags set to false and the rest set to null.
     */
    fun toDomainContact(): CoreContactEntity =
        CoreContactEntity(
            contactId = id!!,
            collaboration = collaboration,
            company = company,
            contactStatus = contactStatus,
            firstname = firstname,
            lastName = lastname,
            image = image,
            incall = incall,
            inlist = inlist,
            preferredNumber = preferredNumber,
            type = type,
            vcard = vcard,
            matrixId = matrixId,
            modifiedAt = System.currentTimeMillis(),
            presence = PresenceDTOWithActivityDTOFields(
                activityAccess = presence?.activityAccess,
                futurePresenceAccess = presence?.futurePresenceAccess,
                noteAccess = presence?.noteAccess,
                roleAccess = presence?.roleAccess,
                isAvailable = presence?.isAvailable == true,
                capabilities = presence?.capabilities,
                isIdle = presence?.isIdle == true,
                role = presence?.role,
                note = presence?.note,
                activityAvailable = presence?.activity?.isAvailable == true,
                activityExpiration = presence?.activity?.expiration,
                activityId = presence?.activity?.id
            ),
        )

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ContactDTO> {
        override fun createFromParcel(parcel: Parcel): ContactDTO {
            return ContactDTO(parcel)
        }

        override fun newArray(size: Int): Array<ContactDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read must match the type and position of the corresponding write in writeToParcel, or
     * every later field shifts.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        collaboration = parcel.readInt() != 0,
        company = parcel.readString(),
        contactStatus = parcel.readString(),
        firstname = parcel.readString(),
        image = parcel.readInt(),
        incall = parcel.readInt() != 0,
        inlist = parcel.readInt() != 0,
        lastname = parcel.readString(),
        preferredNumber = parcel.readString(),
        presence = if (parcel.readInt() != 0) PresenceDTO.CREATOR.createFromParcel(parcel) else null,
        type = parcel.readString(),
        vcard = parcel.readInt(),
        lookup = parcel.readString(),
        matrixId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (collaboration) 1 else 0)
        parcel.writeString(company)
        parcel.writeString(contactStatus)
        parcel.writeString(firstname)
        parcel.writeInt(image)
        parcel.writeInt(if (incall) 1 else 0)
        parcel.writeInt(if (inlist) 1 else 0)
        parcel.writeString(lastname)
        parcel.writeString(preferredNumber)
        // The marker tells the reader whether PresenceDTO data follows.
        if (presence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            presence.writeToParcel(parcel, flags)
        }

        parcel.writeString(type)
        parcel.writeInt(vcard)
        parcel.writeString(lookup)
        parcel.writeString(matrixId)
    }
}
