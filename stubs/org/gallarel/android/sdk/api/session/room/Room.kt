// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import org.gallarel.android.sdk.api.session.room.members.MembershipService
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.api.session.room.relation.RelationService
import org.gallarel.android.sdk.api.session.room.send.DraftService
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.api.session.room.timeline.DefaultTimelineService
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineService
import org.gallarel.android.sdk.api.session.room.typing.TypingService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.util.Optional
import org.gallarel.android.sdk.internal.server.HomeServer
import org.gallarel.android.sdk.internal.server.RoomRecord
import org.gallarel.android.sdk.internal.server.UserView

/** One room as the signed-in user sees it; every call goes to the homeserver's current state. */
class Room internal constructor(internal val view: UserView, val roomId: String, internal val context: android.content.Context) {
    internal val server: HomeServer get() = view.server
    internal val record: RoomRecord get() = server.room(roomId)
    internal val me: String get() = view.userId

    fun roomSummary(): RoomSummary? = synchronized(server) { server.rooms[roomId]?.let { view.summary(it) } }

    fun getRoomSummaryLive(): LiveData<Optional<RoomSummary>> = ServerLiveData(server) { Optional(roomSummary()) }

    fun timelineService(): TimelineService = DefaultTimelineService(this)

    fun membershipService(): MembershipService = MembershipService(this)

    fun sendService(): SendService = DefaultSendService(this)

    fun relationService(): RelationService = RelationService(this)

    fun readService(): ReadService = ReadService(this)

    fun draftService(): DraftService = DefaultDraftService(this)

    fun typingService(): TypingService = TypingService(this)

    fun stateService(): StateService = StateService(this)

    /** Runs a change on the homeserver, then tells everyone watching. */
    internal fun <T> change(block: RoomRecord.() -> T): T {
        val result = synchronized(server) { record.block() }
        server.changed(roomId)
        return result
    }

    internal fun <T> read(block: RoomRecord.() -> T): T = synchronized(server) { record.block() }
}

fun Room.getTimelineEvent(eventId: String): TimelineEvent? = timelineService().getTimelineEvent(eventId)

/** LiveData over the homeserver: recomputed whenever something changes there, while observed. */
internal class ServerLiveData<T>(private val server: HomeServer, private val compute: () -> T) : LiveData<T>() {
    private val listener: (String) -> Unit = { postValue(compute()) }

    override fun onActive() {
        server.addListener(listener)
        postValue(compute())
    }

    override fun onInactive() {
        server.removeListener(listener)
    }
}

internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

class RoomSummaryQueryParams(val memberships: List<Membership>)

class RoomSummaryQueryParamsBuilder {
    var memberships: List<Membership> = Membership.all()

    fun build() = RoomSummaryQueryParams(memberships)
}

fun roomSummaryQueryParams(init: (RoomSummaryQueryParamsBuilder.() -> Unit) = {}): RoomSummaryQueryParams =
    RoomSummaryQueryParamsBuilder().apply(init).build()
