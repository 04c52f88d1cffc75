package com.evrizo.mobile.android.chat.repositoryImpl

import logging.Logger2
import kotlin.coroutines.cancellation.CancellationException
import reactions.ReactionsRepository
import org.gallarel.android.sdk.api.session.room.Room

class ReactionsRepositoryImpl: ReactionsRepository {
    override suspend fun undoReaction(room: Room?, targetEventId: String, reaction: String) {
        Logger2.log(3, "ReactionsRepositoryImpl", "undoReaction() called with: room = $room, targetEventId = $targetEventId, reaction = $reaction")
        if (room == null) return
        // Any failure from the relation service is discarded, so callers never see an error and
        // cannot tell whether the reaction was removed; cancellation is passed on.
        runCatching { room.relationService().undoReaction(targetEventId, reaction) }
            .onFailure { if (it is CancellationException) throw it }
    }

    override fun sendReaction(room: Room?, targetEventId: String, reaction: String) {
        Logger2.log(3, "ReactionsRepositoryImpl", "sendReaction() called with: room = $room, targetEventId = $targetEventId, reaction = $reaction")
        // A null room makes this a no-op: nothing is sent and nothing is thrown.
        if (room == null) return
        try {
            room.relationService().sendReaction(targetEventId, reaction)
        } catch (e: Throwable) {
            return
        }
    }
}
