/*
 * Holds one chat room's summary: names, topic, unread count, typing users, last-message details,
 * participants, an optional contact and an avatar. It moves that data across Android Parcels. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, so any field
 * that is added, removed or moved must change in both places together. Nullable values travel
 * behind an int flag of 0 or 1, through writeString's own null handling, or through
 * writeParcelable. Enums travel by name. equals, hashCode and toString each cover all seventeen
 * properties.
 */
package com.evrizo.mobile.android.chat.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import org.gallarel.android.sdk.api.session.room.model.Membership

/**
 * The var properties can change after construction and all feed equals and hashCode, so changing
 * one while the instance sits in a hash-based set or map changes its hash.
 */
class RoomDataWrapper(
    val roomId: String,
    var displayName: String,
    var name: String,
    val topic: String,
    val unreadCount: Int,
    val latestEventTimeStamp: Long?,
    val typingUsers: List<String>,
    val messageStatus: MessageStatus,
    var participants: ArrayList<ParticipantsWrapper>,
    var contactInfo: ContactDTO? = null,
    val evrizoContactId: String? = null,
    val isDirect: Boolean,
    var avatarUri: Uri?,
    val lastMessage: String,
    val membership: Membership,
    val lastMessageSenderName: String?,
    val lastMessageFileInfo: FileInfo?
) : Parcelable {

    /**
     * Each argument consumes the next value in write order; the !! reads match properties that
     * writeToParcel always writes from non-null values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.createStringArrayList()!!,
        MessageStatus.valueOf(parcel.readString()!!),
        parcel.let {
            // The count written ahead of the entries tells how many participants follow; a count
            // of 0 gives an empty list.
            val listSize = it.readInt()
            ArrayList<ParticipantsWrapper>(listSize).also { list ->
                repeat(listSize) {
                    // Each entry is read by the participant type's own CREATOR, matching the
                    // writeToParcel call made per entry on the write side.
                    list.add(ParticipantsWrapper.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else ContactDTO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable(RoomDataWrapper::class.java.classLoader),
        parcel.readString()!!,
        Membership.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readParcelable(RoomDataWrapper::class.java.classLoader),
    )

    /**
     * The field order here is a contract with the Parcel constructor above: a timestamp of 42 is
     * written as int 1 then long 42, and a null timestamp as int 0 alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(topic)
        parcel.writeInt(unreadCount)
        if (latestEventTimeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(latestEventTimeStamp)
        }
        parcel.writeStringList(typingUsers)
        // The reader turns the name back with valueOf, which throws if the reading side's enum has
        // no constant of that name.
        parcel.writeString(messageStatus.name)
        // The size goes first so the reader can loop exactly that many times.
        parcel.writeInt(participants.size)
        participants.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (contactInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A mutable property cannot be smart-cast after the null check, so !! is needed here.
            contactInfo!!.writeToParcel(parcel, flags)
        }

        // writeString accepts null, and readString on the other side returns it as null.
        parcel.writeString(evrizoContactId)
        parcel.writeInt(if (isDirect) 1 else 0)
        // writeParcelable records the class name and handles null, so the reader needs only a
        // class loader to rebuild the Uri.
        parcel.writeParcelable(avatarUri, flags)
        parcel.writeString(lastMessage)
        parcel.writeString(membership.name)
        parcel.writeString(lastMessageSenderName)
        // Because the concrete class name is recorded, an ImageFileInfo or VideoFileInfo is read
        // back through its own CREATOR as that subclass.
        parcel.writeParcelable(lastMessageFileInfo, flags)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field of this name.
     */
    companion object CREATOR : Parcelable.Creator<RoomDataWrapper> {
        override fun createFromParcel(parcel: Parcel): RoomDataWrapper {
            return RoomDataWrapper(parcel)
        }

        override fun newArray(size: Int): Array<RoomDataWrapper?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lists are compared element by element, so the participant and typing-user lists must match
     * in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomDataWrapper) return false

        other as RoomDataWrapper

        if (roomId != other.roomId) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false
        if (topic != other.topic) return false
        if (unreadCount != other.unreadCount) return false
        if (latestEventTimeStamp != other.latestEventTimeStamp) return false
        if (typingUsers != other.typingUsers) return false
        if (messageStatus != other.messageStatus) return false
        if (participants != other.participants) return false
        if (contactInfo != other.contactInfo) return false
        if (evrizoContactId != other.evrizoContactId) return false
        if (isDirect != other.isDirect) return false
        if (avatarUri != other.avatarUri) return false
        if (lastMessage != other.lastMessage) return false
        if (membership != other.membership) return false
        if (lastMessageSenderName != other.lastMessageSenderName) return false
        if (lastMessageFileInfo != other.lastMessageFileInfo) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with 0 for a null; for example,
     * hashes 5 and 7 for roomId and displayName give 31*5+7 = 162 after the first step.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + (latestEventTimeStamp?.hashCode() ?: 0)
        result = 31 * result + typingUsers.hashCode()
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + participants.hashCode()
        result = 31 * result + (contactInfo?.hashCode() ?: 0)
        result = 31 * result + (evrizoContactId?.hashCode() ?: 0)
        result = 31 * result + isDirect.hashCode()
        result = 31 * result + (avatarUri?.hashCode() ?: 0)
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + membership.hashCode()
        result = 31 * result + (lastMessageSenderName?.hashCode() ?: 0)
        result = 31 * result + (lastMessageFileInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomDataWrapper(roomId=$roomId, displayName=$displayName, name=$name, " +
                "topic=$topic, unreadCount=$unreadCount, latestEventTimeStamp=$latestEventTimeStamp," +
                " typingUsers=$typingUsers, messageStatus=$messageStatus, participants=$participants, " +
                "contactInfo=$contactInfo, evrizoContactId=$evrizoContactId, isDirect=$isDirect, " +
                "avatarUri=$avatarUri, lastMessage=$lastMessage, membership=$membership, " +
                "lastMessageSenderName=$lastMessageSenderName, lastMessageFileInfo=$lastMessageFileInfo)"
    }
}
