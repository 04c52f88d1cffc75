/*
 * Holds one row of a chat timeline, either a message or a header, with sender, timestamp, delivery
 * status, reactions and optional file info; formatTime renders its timestamp for display.
 */
package com.evrizo.mobile.android.chat.data

import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.util.DateFormatter

import reactions.ReactionSummary
import reactions.ReactionOption

import extras.MessageExtras

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.gallarel.android.sdk.api.session.room.model.ReadReceipt
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * As a data class, equality, hashCode and copy cover every constructor field, including the
 * mutable content, delivery flag and status, so changing one of those vars changes equals and
 * hashCode.
 */
data class MessageWrapper(
    val roomId: String,
    val messageId: String,
    val type: MessageType,
    var messageContent: String,
    val isReceivedMessage: Boolean,
    val timeStamp: Date?,
    val senderName: String,
    val senderMatrixId: String,
    val timelineEvent: TimelineEvent?,
    val readReceipt: List<ReadReceipt> = mutableListOf(),
    var showDeliveryStatus: Boolean,
    var messageStatus: MessageStatus,
    val originalMessageContent: MessageExtras? = null,
    val reactionsMenuModel: List<ReactionOption>,
    val bottomEmojisModel: ReactionSummary? = null,
    val hasBeenEdited: Boolean = false,
    val isVisible: Boolean = true,
    val isBottomEmojisAnimationVisible: Boolean = false,
    val fileInfo: FileInfo? = null
) {

    /**
     * Formats with the pattern from DateFormatter's TIME template in the default locale, building
     * a new SimpleDateFormat on each call; a null timestamp yields an empty string.
     */
    fun formatTime(): String {
        val template = DateFormatter.Template.TIME
        val pattern = template.get()
        val date: Date? = timeStamp
        return if (date == null) {
            ""
        } else {
            SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        }
    }

    enum class MessageType {
        NONE,
        MESSAGE,
        CREATED,
        HEADER_CHAT,
        HEADER_NEW_MESSAGES,
        HEADER_MEMBER_ADDED,
        HEADER_MEMBER_REMOVED,
        HEADER_MEMBER_LEFT,
        REPLY_MESSAGE,
        MEDIA_MESSAGE
    }
}
