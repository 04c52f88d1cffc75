// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.relation

import android.text.TextUtils
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.sendEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.getTextEditableContent
import org.gallarel.android.sdk.api.util.Cancelable
import org.gallarel.android.sdk.api.util.ContentUtils
import org.gallarel.android.sdk.api.util.NoOpCancellable

class RelationService internal constructor(private val room: Room) {
    /** Adds [reaction] to the event, unless this user already reacted with it. */
    fun sendReaction(targetEventId: String, reaction: String): Cancelable {
        val already = room.read {
            events.any { it.type == EventType.REACTION && it.senderId == room.me && it.eventId !in redacted && relation(it) == (targetEventId to reaction) }
        }
        if (already) return NoOpCancellable
        return room.sendEvent(EventType.REACTION, mapOf("m.relates_to" to mapOf("rel_type" to "m.annotation", "event_id" to targetEventId, "key" to reaction)))
    }

    /** Redacts this user's reaction [reaction] on the event. */
    suspend fun undoReaction(targetEventId: String, reaction: String): Cancelable {
        val mine = room.read {
            events.lastOrNull { it.type == EventType.REACTION && it.senderId == room.me && it.eventId !in redacted && relation(it) == (targetEventId to reaction) }
        } ?: return NoOpCancellable
        room.change { room.server.append(this, room.me, EventType.REDACTION, emptyMap(), redacts = mine.eventId) }
        return NoOpCancellable
    }

    /** Sends [replyText] quoting [eventReplied]: the quote goes in the HTML body's mx-reply part. */
    fun replyToMessage(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean = false): Cancelable {
        val quoted = ContentUtils.extractUsefulTextFromHtmlReply(eventReplied.getTextEditableContent(true))
        val roomLink = "https://matrix.to/#/" + room.roomId + "/" + eventReplied.eventId
        val userLink = "https://matrix.to/#/" + eventReplied.senderInfo.userId
        val html = "<mx-reply><blockquote><a href=\"$roomLink\">In reply to</a> <a href=\"$userLink\">${TextUtils.htmlEncode(eventReplied.senderInfo.userId)}</a><br>" +
            quoted + "</blockquote></mx-reply>" + TextUtils.htmlEncode(replyText.toString())
        val quotedPlain = eventReplied.getTextEditableContent(false)
        val body = "> <" + eventReplied.senderInfo.userId + "> " + quotedPlain.lines().joinToString("\n> ") + "\n\n" + replyText
        // autoMarkdown is ignored in this stub, so replyText is only HTML-escaped into
        // formatted_body, unlike the SDK, which renders the text as Markdown when autoMarkdown is
        // true.
        return room.sendEvent(EventType.MESSAGE, mapOf(
            "msgtype" to "m.text", "body" to body, "format" to "org.matrix.custom.html", "formatted_body" to html,
            "m.relates_to" to mapOf("m.in_reply_to" to mapOf("event_id" to eventReplied.eventId))
        ))
    }

    /**
     * newBodyAutoMarkdown is ignored in this stub, so the edit always goes out as plain text with
     * no formatted_body, unlike the SDK, which renders Markdown when it is true.
     */
    fun editTextMessage(targetEvent: TimelineEvent, msgType: String, newBodyText: CharSequence, newBodyAutoMarkdown: Boolean, compatibilityBodyText: String = "*"): Cancelable =
        room.sendEvent(EventType.MESSAGE, mapOf(
            "msgtype" to msgType, "body" to compatibilityBodyText + newBodyText,
            "m.new_content" to mapOf("msgtype" to msgType, "body" to newBodyText.toString()),
            "m.relates_to" to mapOf("rel_type" to "m.replace", "event_id" to targetEvent.eventId)
        ))

    private fun relation(e: org.gallarel.android.sdk.api.session.events.model.Event): Pair<Any?, Any?>? =
        (e.content?.get("m.relates_to") as? Map<*, *>)?.let { it["event_id"] to it["key"] }
}
