package reactions

import org.gallarel.android.sdk.api.session.room.Room

/** Adds and removes the signed-in user's reactions on a room's events. */
interface ReactionsRepository {
    suspend fun undoReaction(room: Room?, targetEventId: String, reaction: String)

    fun sendReaction(room: Room?, targetEventId: String, reaction: String)
}
