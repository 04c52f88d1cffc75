// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.events.model.toModel
import org.gallarel.android.sdk.api.session.room.model.ReadReceipt
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageContentWithFormattedBody
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.gallarel.android.sdk.api.session.room.sender.SenderInfo

interface Timeline {
    val timelineID: String

    fun start()

    fun dispose()

    fun addListener(listener: Listener): Boolean

    fun removeListener(listener: Listener): Boolean

    fun restartWithEventId(eventId: String?)

    fun hasMoreToLoad(direction: Direction): Boolean

    fun paginate(direction: Direction, count: Int)

    suspend fun awaitPaginate(direction: Direction, count: Int): List<TimelineEvent>

    fun getSnapshot(): List<TimelineEvent>

    interface Listener {
        fun onTimelineUpdated(snapshot: List<TimelineEvent>) = Unit

        fun onTimelineFailure(throwable: Throwable) = Unit

        fun onNewTimelineEvents(eventIds: List<String>) = Unit

        // DefaultTimeline here calls neither this nor onTimelineFailure, so pagination state is
        // never reported, unlike the SDK's timeline, which reports it per direction.
        fun onStateUpdated(direction: Direction, state: PaginationState) = Unit
    }

    data class PaginationState(val hasMoreToLoad: Boolean = true, val loading: Boolean = false)

    enum class Direction { FORWARDS, BACKWARDS }
}

/**
 * Only initialSize is read here: read receipts are built even when buildReadReceipts is false,
 * whereas the SDK leaves them out.
 */
data class TimelineSettings(
    val initialSize: Int,
    val buildReadReceipts: Boolean = true,
    val useLiveSenderInfo: Boolean = false
)

interface TimelineService {
    fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline

    fun getTimelineEvent(eventId: String): TimelineEvent?
}

data class ReactionAggregatedSummary(
    val key: String,
    val count: Int,
    val addedByMe: Boolean,
    val firstTimestamp: Long,
    val sourceEvents: List<String>,
    val localEchoEvents: List<String>
)

data class EditAggregatedSummary(
    val latestEdit: Event?,
    val sourceEvents: List<String>,
    val localEchos: List<String>,
    val lastEditTs: Long
)

data class EventAnnotationsSummary(
    val reactionsSummary: List<ReactionAggregatedSummary> = emptyList(),
    val editSummary: EditAggregatedSummary? = null
)

data class TimelineEvent(
    val root: Event,
    val localId: Long,
    val eventId: String,
    val displayIndex: Int,
    val senderInfo: SenderInfo,
    val annotations: EventAnnotationsSummary? = null,
    val readReceipts: List<ReadReceipt> = emptyList()
) {
    val roomId: String get() = root.roomId ?: ""
}

fun TimelineEvent.getRelationContent(): RelationDefaultContent? =
    (root.content?.get("m.relates_to") as? Map<String, Any>)?.toModel<RelationDefaultContent>()

fun TimelineEvent.isEdition(): Boolean = getRelationContent()?.type == "m.replace"

fun TimelineEvent.isReply(): Boolean = !isEdition() && getRelationContent()?.inReplyTo?.eventId != null

fun TimelineEvent.hasBeenEdited(): Boolean = annotations?.editSummary != null

/** The content shown for this event: the newest edit's new content when edited. */
fun TimelineEvent.getLastMessageContent(): MessageContent? {
    // Stickers give null here, unlike the SDK, which reads their content too.
    if (root.getClearType() != EventType.MESSAGE) return null
    val edited = annotations?.editSummary?.latestEdit?.content?.get("m.new_content") as? Map<String, Any>
    return (edited ?: root.content).toModel<MessageContent>()
}

/** The body to edit or quote: the HTML body when [formatted] and there is one, else the plain body. */
fun TimelineEvent.getTextEditableContent(formatted: Boolean): String {
    val content = getLastMessageContent() ?: return ""
    val html = (content as? MessageContentWithFormattedBody)?.formattedBody
    return if (formatted && html != null) html else content.body
}
