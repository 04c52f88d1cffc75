// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.sender.SenderInfo

enum class Membership {
    @Json(name = "none") NONE,
    @Json(name = "invite") INVITE,
    @Json(name = "join") JOIN,
    @Json(name = "knock") KNOCK,
    @Json(name = "leave") LEAVE,
    @Json(name = "ban") BAN;

    val value: String get() = name.lowercase()


    fun isActive(): Boolean = this == INVITE || this == JOIN

    fun isLeft(): Boolean = this == KNOCK || this == LEAVE || this == BAN

    companion object {
        fun all(): List<Membership> = values().asList()

        fun activeMemberships(): List<Membership> = listOf(INVITE, JOIN)
    }
}

enum class RoomHistoryVisibility(val value: String) {
    WORLD_READABLE("world_readable"), SHARED("shared"), INVITED("invited"), JOINED("joined")
}

data class RoomMemberContent(
    @Json(name = "membership") val membership: Membership,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "displayname") val displayName: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "is_direct") val isDirect: Boolean = false
)

data class RoomMemberSummary(
    val membership: Membership,
    val userId: String,
    val displayName: String? = null,
    val avatarUrl: String? = null
)

data class ReadReceipt(
    val roomMember: RoomMemberSummary,
    val originServerTs: Long
)

data class RoomSummary(
    val roomId: String,
    val displayName: String = "",
    val name: String = "",
    val topic: String = "",
    val avatarUrl: String = "",
    val isDirect: Boolean = false,
    val membership: Membership = Membership.NONE,
    val notificationCount: Int = 0,
    val highlightCount: Int = 0,
    val hasUnreadMessages: Boolean = false,
    val readMarkerId: String? = null,
    val latestPreviewableEvent: TimelineEvent? = null,
    val typingUsers: List<SenderInfo> = emptyList(),
    val joinedMembersCount: Int? = 0,
    val invitedMembersCount: Int? = 0
) {
    val hasNewMessages: Boolean get() = notificationCount != 0
}
