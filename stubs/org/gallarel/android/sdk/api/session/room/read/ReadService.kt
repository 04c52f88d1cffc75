// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.read

import org.gallarel.android.sdk.api.session.room.Room

class ReadService internal constructor(private val room: Room) {
    enum class MarkAsReadParams { READ_RECEIPT, READ_MARKER, BOTH }

    /** Moves the receipt and/or marker to the newest event in the room. */
    suspend fun markAsRead(params: MarkAsReadParams = MarkAsReadParams.BOTH, mainTimeLineOnly: Boolean = true) {
        val latest = room.read { events.lastOrNull()?.eventId } ?: return
        if (params != MarkAsReadParams.READ_MARKER) setReadReceipt(latest, "main")
        if (params != MarkAsReadParams.READ_RECEIPT) setReadMarker(latest)
    }

    /** A receipt only moves forwards. */
    suspend fun setReadReceipt(eventId: String, threadId: String) {
        room.change {
            val at = events.indexOfFirst { it.eventId == eventId }
            val current = receipts[room.me]?.let { r -> events.indexOfFirst { it.eventId == r.first } } ?: -1
            if (at > current) receipts[room.me] = eventId to System.currentTimeMillis()
        }
    }

    suspend fun setReadMarker(fullyReadEventId: String) {
        room.change { markers[room.me] = fullyReadEventId }
    }

    /** Whether this user's receipt is at or after the event (own events count as read). */
    fun isEventRead(eventId: String): Boolean = room.read {
        val at = events.indexOfFirst { it.eventId == eventId }
        if (at < 0) return@read false
        if (events[at].senderId == room.me) return@read true
        val receipt = receipts[room.me]?.let { r -> events.indexOfFirst { it.eventId == r.first } } ?: -1
        receipt >= at
    }

    fun getUserReadReceipt(userId: String): String? = room.read { receipts[userId]?.first }
}
