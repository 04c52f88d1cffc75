// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.auth.SessionParams
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.sync.SyncRequestState
import org.gallarel.android.sdk.api.session.user.User
import org.gallarel.android.sdk.internal.server.HomeServer
import org.gallarel.android.sdk.internal.server.UserView

/** A signed-in user's session on the homeserver. */
class Session internal constructor(
    private val context: Context,
    internal val server: HomeServer,
    val sessionParams: SessionParams,
    internal val view: UserView,
    private val onSignOut: (Session) -> Unit
) {
    val sessionId: String get() = sessionParams.deviceId + "|" + myUserId
    val myUserId: String get() = sessionParams.userId
    @Volatile var isOpen = false
        private set
    private val syncService = SyncService()

    fun open() {
        isOpen = true
    }

    fun close() {
        isOpen = false
    }

    fun roomService(): RoomService = RoomService(view, context)

    fun syncService(): SyncService = syncService

    fun pushRuleService(): PushRuleService = PushRuleService(server, myUserId)

    fun contentUrlResolver(): ContentUrlResolver = ContentUrlResolver(server)

    fun userService(): UserService = UserService()

    fun signOutService(): SignOutService = SignOutService()

    inner class SyncService {
        private val state = MutableStateFlow<SyncRequestState>(SyncRequestState.Idle)
        @Volatile private var synced = false
        @Volatile private var thread = false

        fun isSyncThreadAlive(): Boolean = thread

        /** The homeserver is in this process, so the first sync finishes as soon as it has run once. */
        fun startSync(fromForeground: Boolean) {
            thread = true
            if (synced) return
            // This stub runs sync as a single local pass that reads the room summaries, with no
            // /sync request to a server. The state goes straight from InitialSyncProgressing(0) to
            // 100 and then to IncrementalSyncIdle. Later calls return early once synced is set.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                state.value = SyncRequestState.InitialSyncProgressing(0)
                roomService().getRoomSummaries(org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams())
                synced = true
                state.value = SyncRequestState.InitialSyncProgressing(100)
                state.value = SyncRequestState.IncrementalSyncIdle
            }
        }

        fun stopSync() {
            thread = false
        }

        fun hasAlreadySynced(): Boolean = synced

        fun requireBackgroundSync() {
            startSync(false)
        }

        fun getSyncRequestStateFlow(): StateFlow<SyncRequestState> = state
    }

    inner class UserService {
        fun getUser(userId: String): User? = synchronized(server) { server.users[userId]?.let { User(it.userId, it.displayName, it.avatarUrl) } }
    }

    inner class SignOutService {
        /** Ends the session; with [signOutFromHomeserver] its access token stops working too. */
        suspend fun signOut(signOutFromHomeserver: Boolean) {
            if (signOutFromHomeserver) synchronized(server) { server.tokens.remove(sessionParams.credentials.accessToken) }
            syncService.stopSync()
            close()
            onSignOut(this@Session)
        }
    }
}

fun Session.getRoom(roomId: String): Room? = roomService().getRoom(roomId)

fun Session.getRoomSummary(roomIdOrAlias: String): RoomSummary? = roomService().getRoomSummary(roomIdOrAlias)
