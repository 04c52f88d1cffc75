/*
 * Hands one event id to the repository's read marker, adding no logic of its own.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import com.evrizo.mobile.android.chat.repositoryImpl.ChatViewRepositoryImpl

internal suspend fun markEventAsRead(
    chatViewRepo: ChatViewRepositoryImpl,
    eventId: String
) {
    chatViewRepo.markEventAsRead(eventId)
}
