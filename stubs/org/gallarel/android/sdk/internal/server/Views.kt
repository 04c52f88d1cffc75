// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.internal.server

import org.gallarel.android.sdk.api.provider.CustomEventTypesProvider
import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.ReadReceipt
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.sender.SenderInfo
import org.gallarel.android.sdk.api.session.room.send.SendState
import org.gallarel.android.sdk.api.session.room.timeline.EditAggregatedSummary
import org.gallarel.android.sdk.api.session.room.timeline.EventAnnotationsSummary
import org.gallarel.android.sdk.api.session.room.timeline.ReactionAggregatedSummary
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/** What one user sees of the homeserver's rooms: timeline events with their annotations, and room summaries. */
internal class UserView(
    val server: HomeServer,
    val userId: String,
    private val nameFallback: RoomDisplayNameFallbackProvider?,
    private val customPreviewable: CustomEventTypesProvider?
) {
    private fun relation(e: Event): Map<*, *>? = e.content?.get("m.relates_to") as? Map<*, *>

    private fun hidden(e: Event) = e.type == EventType.REACTION || e.type == EventType.REDACTION

    fun members(room: RoomRecord): List<RoomMemberSummary> = room.memberIds().map { id ->
        val c = room.state(EventType.STATE_ROOM_MEMBER, id)?.content
        RoomMemberSummary(room.membership(id), id, c?.get("displayname") as? String, c?.get("avatar_url") as? String)
    }

    fun senderInfo(room: RoomRecord, senderId: String): SenderInfo {
        val members = members(room)
        val name = members.firstOrNull { it.userId == senderId }?.displayName
        // avatarUrl is always null here, even when the member event has avatar_url, unlike the
        // SDK, which gives the sender's avatar.
        return SenderInfo(senderId, name, members.count { it.displayName == name } <= 1, null)
    }

    /** Visible events, oldest first, without reactions and redactions, plus this user's failed sends. */
    fun events(room: RoomRecord): List<Event> =
        room.events.filterIndexed { i, e -> !hidden(e) && server.isVisible(room, userId, i) } + room.failedEchoes[userId].orEmpty()

    fun timelineEvent(room: RoomRecord, e: Event, index: Int): TimelineEvent {
        val id = e.eventId ?: ""
        // localEchoEvents here, and localEchos in the edit summary, are always empty, whereas the
        // SDK lists pending local echoes there.
        val reactions = room.events.filter { it.type == EventType.REACTION && it.eventId !in room.redacted && relation(it)?.get("event_id") == id }
            .groupBy { relation(it)?.get("key") as? String ?: "" }
            .map { (key, list) ->
                ReactionAggregatedSummary(key, list.size, list.any { it.senderId == userId }, list.first().originServerTs ?: 0,
                    list.mapNotNull { it.eventId }, emptyList())
            }
        val edits = room.events.filter { it.type == EventType.MESSAGE && relation(it)?.get("rel_type") == "m.replace" && relation(it)?.get("event_id") == id }
        val editSummary = edits.lastOrNull()?.let { EditAggregatedSummary(it, edits.mapNotNull { e -> e.eventId }, emptyList(), it.originServerTs ?: 0) }
        val annotations = if (reactions.isEmpty() && editSummary == null) null else EventAnnotationsSummary(reactions, editSummary)
        val receipts = room.receipts.filter { it.value.first == id }.map { (uid, r) ->
            ReadReceipt(members(room).firstOrNull { it.userId == uid } ?: RoomMemberSummary(Membership.JOIN, uid), r.second)
        }
        return TimelineEvent(e, index.toLong(), id, index, senderInfo(room, e.senderId ?: ""), annotations, receipts)
    }

    /** Newest first, as timelines deliver them. */
    fun timeline(room: RoomRecord): List<TimelineEvent> = events(room).mapIndexed { i, e -> timelineEvent(room, e, i) }.asReversed()

    fun findEvent(room: RoomRecord, eventId: String): TimelineEvent? {
        val i = room.events.indexOfFirst { it.eventId == eventId }
        if (i >= 0 && server.isVisible(room, userId, i)) return timelineEvent(room, room.events[i], i)
        return room.failedEchoes[userId]?.firstOrNull { it.eventId == eventId }?.let { timelineEvent(room, it, room.events.size) }
    }

    /** Messages from others after this user's read receipt (or, without one, all of them). */
    fun notificationCount(room: RoomRecord): Int {
        // The count rests on the read receipt alone and ignores push rules, unlike the SDK, which
        // takes it from the unread counts the server sends on sync.
        val receiptAt = room.receipts[userId]?.let { r -> room.events.indexOfFirst { it.eventId == r.first } } ?: -1
        return room.events.withIndex().count { (i, e) ->
            i > receiptAt && e.type == EventType.MESSAGE && e.senderId != userId && relation(e)?.get("rel_type") != "m.replace" && server.isVisible(room, userId, i)
        }
    }

    fun summary(room: RoomRecord): RoomSummary {
        val members = members(room)
        val others = members.filter { it.userId != userId }
        val name = room.state(EventType.STATE_ROOM_NAME, "")?.content?.get("name") as? String ?: ""
        val membership = room.membership(userId)
        val displayName = name.ifEmpty { fallbackName(room, membership, others) }
        val previewable = listOf(EventType.MESSAGE, EventType.STATE_ROOM_CREATE) + customPreviewable?.getCustomPreviewableEventTypes().orEmpty()
        val events = events(room)
        val latest = events.indexOfLast { it.type in previewable && relation(it)?.get("rel_type") != "m.replace" }
        val count = notificationCount(room)
        return RoomSummary(
            roomId = room.roomId,
            displayName = displayName,
            name = name,
            topic = room.state(EventType.STATE_ROOM_TOPIC, "")?.content?.get("topic") as? String ?: "",
            avatarUrl = room.state(EventType.STATE_ROOM_AVATAR, "")?.content?.get("url") as? String ?: "",
            isDirect = room.isDirect,
            membership = membership,
            notificationCount = count,
            hasUnreadMessages = count > 0,
            readMarkerId = room.markers[userId],
            latestPreviewableEvent = if (latest >= 0) timelineEvent(room, events[latest], latest) else null,
            typingUsers = room.typing.filter { it != userId }.map { senderInfo(room, it) },
            joinedMembersCount = members.count { it.membership == Membership.JOIN },
            invitedMembersCount = members.count { it.membership == Membership.INVITE }
        )
    }

    private fun fallbackName(room: RoomRecord, membership: Membership, others: List<RoomMemberSummary>): String {
        val p = nameFallback ?: return others.joinToString { it.displayName ?: it.userId }
        if (membership == Membership.INVITE) return p.getNameForRoomInvite()
        val active = others.filter { it.membership.isActive() }.map { it.displayName ?: it.userId }
        return when (active.size) {
            0 -> p.getNameForEmptyRoom(room.isDirect, others.filter { it.membership.isLeft() }.map { it.displayName ?: it.userId })
            1 -> p.getNameFor1member(active[0])
            2 -> p.getNameFor2members(active[0], active[1])
            3 -> p.getNameFor3members(active[0], active[1], active[2])
            4 -> p.getNameFor4members(active[0], active[1], active[2], active[3])
            else -> p.getNameFor4membersAndMore(active[0], active[1], active[2], active.size - 3)
        }
    }

    fun failEcho(room: RoomRecord, type: String, content: Map<String, Any>): Event {
        val e = Event(type, "\$local." + server.randomString(12), content, null, System.currentTimeMillis(), userId, null, room.roomId)
        e.sendState = SendState.UNDELIVERED
        room.failedEchoes.getOrPut(userId) { ArrayList() }.add(e)
        return e
    }
}
