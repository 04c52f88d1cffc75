// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.events.model

import org.gallarel.android.sdk.api.session.room.model.message.MessageType
import org.gallarel.android.sdk.api.session.room.send.SendState

typealias Content = Map<String, @JvmSuppressWildcards Any>

data class Event(
    val type: String? = null,
    val eventId: String? = null,
    val content: Content? = null,
    val prevContent: Content? = null,
    val originServerTs: Long? = null,
    val senderId: String? = null,
    val stateKey: String? = null,
    val roomId: String? = null,
    val redacts: String? = null
) {
    @Volatile
    var sendState: SendState = SendState.UNKNOWN

    @get:JvmName("clearTypeValue")
    val clearType: String get() = type ?: EventType.MISSING_TYPE

    fun getClearType(): String = clearType

    // Only the event's own prevContent is returned here, unlike the SDK, which falls back to the
    // previous content kept in the event's unsigned data.
    fun resolvedPrevContent(): Content? = prevContent
}

private fun Event.msgType(): String? = if (getClearType() == EventType.MESSAGE) content?.get("msgtype") as? String else null

fun Event.isImageMessage(): Boolean = msgType() == MessageType.MSGTYPE_IMAGE

fun Event.isVideoMessage(): Boolean = msgType() == MessageType.MSGTYPE_VIDEO

fun Event.isFileMessage(): Boolean = msgType() == MessageType.MSGTYPE_FILE

fun Event.isAttachmentMessage(): Boolean = msgType() in listOf(MessageType.MSGTYPE_IMAGE, MessageType.MSGTYPE_VIDEO, MessageType.MSGTYPE_FILE, MessageType.MSGTYPE_AUDIO)
