// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.internal.server

import org.gallarel.android.sdk.api.session.events.model.Content
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.send.SendState
import java.io.File
import java.net.URI
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

/** A room as the homeserver keeps it: its events in order plus per-user receipts, markers and drafts. */
internal class RoomRecord(val roomId: String, val isDirect: Boolean, val historyJoined: Boolean) {
    val events = ArrayList<Event>()
    val redacted = HashSet<String>()
    val receipts = HashMap<String, Pair<String, Long>>()
    val markers = HashMap<String, String>()
    val drafts = HashMap<String, String>()
    val typing = LinkedHashSet<String>()
    /** Sends the server refused, kept as failed local echoes for their sender only. */
    val failedEchoes = HashMap<String, MutableList<Event>>()

    fun state(type: String, stateKey: String): Event? = events.lastOrNull { it.type == type && it.stateKey == stateKey }

    fun membership(userId: String): Membership =
        (state(EventType.STATE_ROOM_MEMBER, userId)?.content?.get("membership") as? String)
            ?.let { m -> Membership.values().firstOrNull { it.value == m } } ?: Membership.NONE

    fun memberIds(): List<String> = events.filter { it.type == EventType.STATE_ROOM_MEMBER }.mapNotNull { it.stateKey }.distinct()
}

internal class UserRecord(val userId: String, var displayName: String?) {
    var avatarUrl: String? = null
    val pushRules = mutableListOf(
        PushRuleRecord(".m.rule.master", false), PushRuleRecord(".m.rule.suppress_edits", true), PushRuleRecord(".m.rule.reaction", true)
    )
}

internal class PushRuleRecord(val ruleId: String, var enabled: Boolean, var actions: List<Any> = emptyList())

/**
 * The homeserver, kept in this process: one per base URL, shared by every session opened against
 * it, so two users signed in here see each other's rooms and messages.
 */
internal class HomeServer private constructor(val baseUrl: String) {
    val serverName: String = runCatching { URI(baseUrl).host }.getOrNull() ?: "localhost"
    val users = HashMap<String, UserRecord>()
    val rooms = LinkedHashMap<String, RoomRecord>()
    val tokens = HashMap<String, String>()
    val media = HashMap<String, File>()
    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    private var lastTs = 0L

    fun addListener(l: (String) -> Unit) = listeners.add(l)

    fun removeListener(l: (String) -> Unit) = listeners.remove(l)

    fun changed(roomId: String) = listeners.forEach { it(roomId) }

    fun newId(sigil: Char): String = sigil + randomString(18) + ":" + serverName

    fun randomString(n: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..n).map { chars[RANDOM.nextInt(chars.length)] }.joinToString("")
    }

    fun room(roomId: String): RoomRecord = rooms[roomId] ?: throw ServerError("M_NOT_FOUND", "Unknown room $roomId")

    fun userOf(accessToken: String): String = tokens[accessToken] ?: throw ServerError("M_UNKNOWN_TOKEN", "Unknown access token")

    fun displayName(userId: String): String? = users[userId]?.displayName

    /** Appends an event as the server accepts it; a sender must have joined, unless it is joining itself. */
    @Synchronized
    fun append(room: RoomRecord, sender: String, type: String, content: Content, stateKey: String? = null, redacts: String? = null): Event {
        val selfJoin = type == EventType.STATE_ROOM_MEMBER && stateKey == sender
        if (!selfJoin && type != EventType.STATE_ROOM_CREATE && room.membership(sender) != Membership.JOIN)
            throw ServerError("M_FORBIDDEN", "$sender is not in room ${room.roomId}")
        val prev = stateKey?.let { room.state(type, it) }?.content
        lastTs = maxOf(System.currentTimeMillis(), lastTs + 1)
        val event = Event(type, "$" + randomString(30), content, prev, lastTs, sender, stateKey, room.roomId, redacts)
        event.sendState = SendState.SYNCED
        room.events.add(event)
        if (redacts != null) room.redacted.add(redacts)
        room.typing.remove(sender)
        return event
    }

    fun memberContent(userId: String, membership: Membership, isDirect: Boolean): Content =
        mapOf("membership" to membership.value, "displayname" to (displayName(userId) ?: userId), "is_direct" to isDirect)

    /** Invited users are joined at once: the app has no step where an invite is accepted. */
    @Synchronized
    fun inviteAndJoin(room: RoomRecord, by: String, userId: String) {
        if (room.membership(userId) == Membership.JOIN) return
        users.getOrPut(userId) { UserRecord(userId, null) }
        append(room, by, EventType.STATE_ROOM_MEMBER, memberContent(userId, Membership.INVITE, room.isDirect), userId)
        append(room, userId, EventType.STATE_ROOM_MEMBER, memberContent(userId, Membership.JOIN, room.isDirect), userId)
    }

    /** Whether [userId] may see [event]: joined-only history hides what came before the user's first membership event. */
    fun isVisible(room: RoomRecord, userId: String, index: Int): Boolean {
        val first = room.events.indexOfFirst { it.type == EventType.STATE_ROOM_MEMBER && it.stateKey == userId }
        if (first < 0) return false
        // The visibility in force at an event counts: events up to the history visibility event were "shared".
        if (room.historyJoined && index < first && index > room.events.indexOfFirst { it.type == EventType.STATE_ROOM_HISTORY_VISIBILITY }) return false
        val leftAt = room.events.indexOfLast { it.type == EventType.STATE_ROOM_MEMBER && it.stateKey == userId }
        return room.membership(userId).isActive() || index <= leftAt
    }

    companion object {
        private val RANDOM = SecureRandom()
        private val servers = HashMap<String, HomeServer>()

        fun at(baseUrl: String): HomeServer = synchronized(servers) { servers.getOrPut(baseUrl.trimEnd('/')) { HomeServer(baseUrl.trimEnd('/')) } }
    }
}

class ServerError(val errcode: String, message: String) : Exception("$errcode: $message")
