// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.content.uploadContent
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.model.message.MessageType
import org.gallarel.android.sdk.api.session.room.send.DraftService
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.send.UserDraft
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.util.Cancelable
import org.gallarel.android.sdk.api.util.NoOpCancellable
import org.gallarel.android.sdk.internal.server.ServerError

/** Sends to the homeserver; a send it refuses stays with the sender as a failed local echo. */
internal fun Room.sendEvent(type: String, content: Map<String, Any>): Cancelable {
    change {
        try {
            server.append(this, me, type, content)
        } catch (e: ServerError) {
            view.failEcho(this, type, content)
        }
    }
    // The send has already finished when this returns, so the Cancelable given back cancels
    // nothing, unlike the SDK, whose queued sends can still be cancelled.
    return NoOpCancellable
}

internal class DefaultSendService(private val room: Room) : SendService {
    /**
     * autoMarkdown is ignored here and the text goes out as a plain body with no format or
     * formatted_body, whereas the SDK renders Markdown into formatted HTML when it is true.
     */
    override fun sendTextMessage(text: CharSequence, msgType: String, autoMarkdown: Boolean): Cancelable =
        room.sendEvent(EventType.MESSAGE, mapOf("msgtype" to msgType, "body" to text.toString()))

    override fun resendTextMessage(localEcho: TimelineEvent): Cancelable {
        room.change { failedEchoes[room.me]?.removeAll { it.eventId == localEcho.eventId } }
        return room.sendEvent(localEcho.root.getClearType(), localEcho.root.content.orEmpty())
    }

    override fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>): Cancelable {
        val name = attachment.name ?: attachment.queryUri.lastPathSegment ?: "file"
        val url = uploadContent(room.server, room.context, attachment.queryUri, name)
        val info = mutableMapOf<String, Any>("size" to attachment.size)
        attachment.mimeType?.let { info["mimetype"] = it }
        val msgType = when (attachment.type) {
            ContentAttachmentData.Type.IMAGE -> MessageType.MSGTYPE_IMAGE.also { info["w"] = (attachment.width ?: 0).toInt(); info["h"] = (attachment.height ?: 0).toInt() }
            ContentAttachmentData.Type.VIDEO -> MessageType.MSGTYPE_VIDEO
            ContentAttachmentData.Type.AUDIO, ContentAttachmentData.Type.VOICE_MESSAGE -> MessageType.MSGTYPE_AUDIO
            ContentAttachmentData.Type.FILE -> MessageType.MSGTYPE_FILE
        }
        val content = mutableMapOf<String, Any>("msgtype" to msgType, "body" to name, "url" to url, "info" to info)
        if (msgType == MessageType.MSGTYPE_FILE) content["filename"] = name
        (roomIds + room.roomId).filter { id -> synchronized(room.server) { room.server.rooms.containsKey(id) } }
            .forEach { id -> Room(room.view, id, room.context).sendEvent(EventType.MESSAGE, content) }
        return NoOpCancellable
    }

    override suspend fun deleteFailedEcho(localEcho: TimelineEvent) {
        room.change { failedEchoes[room.me]?.removeAll { it.eventId == localEcho.eventId } }
    }
}

internal class DefaultDraftService(private val room: Room) : DraftService {
    override suspend fun saveDraft(draft: UserDraft) {
        room.change { drafts[room.me] = draft.content }
    }

    override suspend fun deleteDraft() {
        room.change { drafts.remove(room.me) }
    }

    override fun getDraft(): UserDraft? = room.read { drafts[room.me]?.let { UserDraft.Regular(it) } }
}
