// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.members

import androidx.lifecycle.LiveData
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.ServerLiveData
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary

data class RoomMemberQueryParams(
    val displayName: QueryStringValue = QueryStringValue.NoCondition,
    val memberships: List<Membership> = Membership.all(),
    val userId: QueryStringValue = QueryStringValue.NoCondition,
    val excludeSelf: Boolean = false,
    val avatarUrl: QueryStringValue = QueryStringValue.NoCondition
)

class MembershipService internal constructor(private val room: Room) {
    fun getRoomMembers(queryParams: RoomMemberQueryParams): List<RoomMemberSummary> = room.read {
        room.view.members(this).filter {
            it.membership in queryParams.memberships && queryParams.displayName.matches(it.displayName) &&
                queryParams.userId.matches(it.userId) && queryParams.avatarUrl.matches(it.avatarUrl) &&
                !(queryParams.excludeSelf && it.userId == room.me)
        }
    }

    fun getRoomMembersLive(queryParams: RoomMemberQueryParams): LiveData<List<RoomMemberSummary>> =
        ServerLiveData(room.server) { getRoomMembers(queryParams) }

    /**
     * The reason is dropped in this stub, unlike the SDK, which sends it with the invite.
     */
    suspend fun invite(userId: String, reason: String? = null) {
        room.change { room.server.inviteAndJoin(this, room.me, userId) }
    }

    /** Removes (kicks) a member: their membership becomes leave, sent by the one removing them. */
    suspend fun remove(userId: String, reason: String? = null) {
        room.change {
            val content = room.server.memberContent(userId, Membership.LEAVE, isDirect) + listOfNotNull(reason?.let { "reason" to it })
            room.server.append(this, room.me, EventType.STATE_ROOM_MEMBER, content, userId)
        }
    }
}
