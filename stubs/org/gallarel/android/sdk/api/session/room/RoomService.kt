// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room

import androidx.lifecycle.LiveData
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.server.RoomRecord
import org.gallarel.android.sdk.internal.server.UserView

class RoomService internal constructor(private val view: UserView, private val context: android.content.Context) {
    private val server get() = view.server

    fun getRoom(roomId: String): Room? = synchronized(server) { if (server.rooms.containsKey(roomId)) Room(view, roomId, context) else null }

    /**
     * Only room ids are looked up here, so an alias gives null, unlike the SDK, which also finds a
     * room summary by its alias.
     */
    fun getRoomSummary(roomIdOrAlias: String): RoomSummary? = getRoom(roomIdOrAlias)?.roomSummary()

    fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> = synchronized(server) {
        server.rooms.values.filter { it.membership(view.userId) in queryParams.memberships && it.memberIds().contains(view.userId) }
            .map { view.summary(it) }
    }

    fun getRoomSummariesLive(queryParams: RoomSummaryQueryParams): LiveData<List<RoomSummary>> =
        ServerLiveData(server) { getRoomSummaries(queryParams) }

    fun getExistingDirectRoomWithUser(otherUserId: String): String? = synchronized(server) {
        server.rooms.values.firstOrNull {
            it.isDirect && it.membership(view.userId) == Membership.JOIN && it.membership(otherUserId).isActive()
        }?.roomId
    }

    suspend fun createRoom(createRoomParams: CreateRoomParams): String {
        val me = view.userId
        val record = synchronized(server) {
            val direct = createRoomParams.isDirect == true
            val room = RoomRecord(server.newId('!'), direct, createRoomParams.historyVisibility == RoomHistoryVisibility.JOINED)
            server.rooms[room.roomId] = room
            server.append(room, me, EventType.STATE_ROOM_CREATE, mapOf("creator" to me), "")
            server.append(room, me, EventType.STATE_ROOM_MEMBER, server.memberContent(me, Membership.JOIN, direct), me)
            createRoomParams.historyVisibility?.let { server.append(room, me, EventType.STATE_ROOM_HISTORY_VISIBILITY, mapOf("history_visibility" to it.value), "") }
            createRoomParams.name?.let { server.append(room, me, EventType.STATE_ROOM_NAME, mapOf("name" to it), "") }
            createRoomParams.topic?.let { server.append(room, me, EventType.STATE_ROOM_TOPIC, mapOf("topic" to it), "") }
            room
        }
        val room = Room(view, record.roomId, context)
        createRoomParams.avatarUri?.let { room.stateService().updateAvatar(it, "avatar") }
        room.change { createRoomParams.invitedUserIds.forEach { server.inviteAndJoin(this, me, it) } }
        return record.roomId
    }

    suspend fun leaveRoom(roomId: String, reason: String? = null) {
        val room = getRoom(roomId) ?: return
        room.change {
            val content = server.memberContent(view.userId, Membership.LEAVE, isDirect) + listOfNotNull(reason?.let { "reason" to it })
            server.append(this, view.userId, EventType.STATE_ROOM_MEMBER, content, view.userId)
        }
    }
}
