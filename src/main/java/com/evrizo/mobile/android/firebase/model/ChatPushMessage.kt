/*
 * Carries a chat push payload as a value object that Gson can fill from the push data and that
 * Android can pass between components as a Parcelable. Gson matches dotted keys such as
 * content.msgtype literally, as one flat key, not as a path into nested objects. Parceling writes
 * the fourteen string fields in a fixed order, and the private parcel constructor reads them back
 * in that same order. Equals, hashCode and toString all cover those same fourteen fields, so
 * messages with equal fields compare and hash alike.
 */
package com.evrizo.mobile.android.firebase.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Chat push payload. Every field is an optional string, including unread. Each SerializedName value is
 * the payload key its field is bound to.
 */
class ChatPushMessage(
        @SerializedName("content.msgtype")
        var contentMsgType: String? = null,
        @SerializedName("sender_display_name")
        var senderDisplayName: String? = null,
        @SerializedName("collapseKey")
        var collapseKey: String? = null,
        @SerializedName("room_name")
        var roomName: String? = null,
        @SerializedName("sender")
        var sender: String? = null,
        @SerializedName("unread")
        var unread: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("event_id")
        var eventId: String? = null,
        @SerializedName("content.body")
        var contentBody: String? = null,
        @SerializedName("content.reaction")
        var contentReaction: String? = null,
        @SerializedName("content.reply")
        var contentReply: String? = null,
        @SerializedName("room_id")
        var roomId: String? = null,
        @SerializedName("fallback_room_name")
        var fallbackRoomName: String? = null,
        @SerializedName("content.m.relates_to.event_id")
        var relatesToEventId: String? = null
) : Parcelable {

    /**
     * Fills the primary constructor by position, so the reads must follow declaration order and
     * match writeToParcel exactly; adding a field in only one place would shift every later value
     * into the wrong property. A string written as null reads back as null, so absent keys stay
     * absent.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Writes in declaration order; a new field has to be written here and read at the same
     * position in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentMsgType)
        dest.writeString(senderDisplayName)
        dest.writeString(collapseKey)
        dest.writeString(roomName)
        dest.writeString(sender)
        dest.writeString(unread)
        dest.writeString(type)
        dest.writeString(eventId)
        dest.writeString(contentBody)
        dest.writeString(contentReaction)
        dest.writeString(contentReply)
        dest.writeString(roomId)
        dest.writeString(fallbackRoomName)
        dest.writeString(relatesToEventId)
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Compares field by field with !=, which treats two nulls as equal, and returns false at the
     * first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatPushMessage) return false

        if (contentMsgType != other.contentMsgType) return false
        if (senderDisplayName != other.senderDisplayName) return false
        if (collapseKey != other.collapseKey) return false
        if (roomName != other.roomName) return false
        if (sender != other.sender) return false
        if (unread != other.unread) return false
        if (type != other.type) return false
        if (eventId != other.eventId) return false
        if (contentBody != other.contentBody) return false
        if (contentReaction != other.contentReaction) return false
        if (contentReply != other.contentReply) return false
        if (roomId != other.roomId) return false
        if (fallbackRoomName != other.fallbackRoomName) return false
        if (relatesToEventId != other.relatesToEventId) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier and counts null as 0. A
     * message with every field null hashes to 0. If only contentMsgType is "a" (hash 97), the
     * result is 97 times 31 to the 13th power, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = contentMsgType?.hashCode() ?: 0
        result = 31 * result + (senderDisplayName?.hashCode() ?: 0)
        result = 31 * result + (collapseKey?.hashCode() ?: 0)
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (unread?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (eventId?.hashCode() ?: 0)
        result = 31 * result + (contentBody?.hashCode() ?: 0)
        result = 31 * result + (contentReaction?.hashCode() ?: 0)
        result = 31 * result + (contentReply?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (fallbackRoomName?.hashCode() ?: 0)
        result = 31 * result + (relatesToEventId?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels contentMsgType as contentMessageType and contentBody as contentMessageBody; every
     * other label matches its property name.
     */
    override fun toString(): String {
        return "ChatPushMessage(" +
                "contentMessageType=$contentMsgType, " +
                "senderDisplayName=$senderDisplayName, " +
                "collapseKey=$collapseKey, " +
                "roomName=$roomName, " +
                "sender=$sender, " +
                "unread=$unread, " +
                "type=$type, " +
                "eventId=$eventId, " +
                "contentMessageBody=$contentBody, " +
                "contentReaction=$contentReaction, " +
                "contentReply=$contentReply, " +
                "roomId=$roomId, " +
                "fallbackRoomName=$fallbackRoomName, " +
                "relatesToEventId=$relatesToEventId)"
    }

    /**
     * Rebuilds a message through the private parcel constructor; newArray returns an array of
     * nulls for the framework to fill.
     */
    class ChatPushMessageCreator : Parcelable.Creator<ChatPushMessage> {
        override fun createFromParcel(parcel: Parcel) = ChatPushMessage(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ChatPushMessage?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPushMessage> = ChatPushMessageCreator()
    }

}
