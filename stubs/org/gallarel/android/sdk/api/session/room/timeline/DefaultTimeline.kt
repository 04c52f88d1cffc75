// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.mainHandler
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal class DefaultTimelineService(private val room: Room) : TimelineService {
    override fun createTimeline(eventId: String?, settings: TimelineSettings): Timeline = DefaultTimeline(room, eventId, settings)

    override fun getTimelineEvent(eventId: String): TimelineEvent? = room.read { room.view.findEvent(this, eventId) }
}

/**
 * A window on the room's events, newest first, anchored at the live end: it grows backwards as it
 * is paginated and follows whatever the homeserver receives while started.
 */
internal class DefaultTimeline(private val room: Room, private var initialEventId: String?, private val settings: TimelineSettings) : Timeline {
    override val timelineID: String = UUID.randomUUID().toString()
    private val listeners = CopyOnWriteArrayList<Timeline.Listener>()
    @Volatile private var size = settings.initialSize
    @Volatile private var snapshot: List<TimelineEvent> = emptyList()
    @Volatile private var started = false
    private val onChange: (String) -> Unit = { id -> if (id == room.roomId) refresh(true) }

    private fun all(): List<TimelineEvent> = room.read { room.view.timeline(this) }

    private fun refresh(notify: Boolean): List<TimelineEvent> {
        val events = all()
        initialEventId?.let { id -> val i = events.indexOfFirst { it.eventId == id }; if (i >= size) size = i + 1 }
        val old = snapshot.map { it.eventId }.toSet()
        val next = events.take(size)
        snapshot = next
        if (notify) {
            val added = next.map { it.eventId }.filter { it !in old }
            mainHandler.post {
                listeners.forEach { it.onTimelineUpdated(next) }
                if (added.isNotEmpty()) listeners.forEach { it.onNewTimelineEvents(added) }
            }
        }
        return next
    }

    override fun start() {
        if (started) return
        started = true
        room.server.addListener(onChange)
        refresh(true)
    }

    override fun dispose() {
        started = false
        room.server.removeListener(onChange)
    }

    override fun addListener(listener: Timeline.Listener): Boolean = listeners.add(listener)

    override fun removeListener(listener: Timeline.Listener): Boolean = listeners.remove(listener)

    /**
     * The window only widens from the live end until the event falls inside it, whereas the SDK's
     * timeline restarts around the event itself.
     */
    override fun restartWithEventId(eventId: String?) {
        initialEventId = eventId
        size = settings.initialSize
        refresh(true)
    }

    override fun hasMoreToLoad(direction: Timeline.Direction): Boolean =
        direction == Timeline.Direction.BACKWARDS && all().size > size

    /**
     * FORWARDS changes nothing here and hasMoreToLoad is false for it, unlike the SDK, which can
     * page forwards from a timeline opened at a past event.
     */
    override fun paginate(direction: Timeline.Direction, count: Int) {
        if (direction == Timeline.Direction.BACKWARDS) size += count
        refresh(true)
    }

    override suspend fun awaitPaginate(direction: Timeline.Direction, count: Int): List<TimelineEvent> {
        if (direction == Timeline.Direction.BACKWARDS) size += count
        return refresh(false)
    }

    override fun getSnapshot(): List<TimelineEvent> = if (started) snapshot else refresh(false)
}
