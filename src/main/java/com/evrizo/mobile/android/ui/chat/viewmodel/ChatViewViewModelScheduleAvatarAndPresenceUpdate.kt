/*
 * Suspends for the view model's avatar presence delay, then calls its avatar and presence update
 * with null.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import kotlinx.coroutines.delay

internal suspend fun scheduleAvatarAndPresenceUpdate(
    chatViewModel: ChatViewViewModel

) {
    delay(
        chatViewModel.avatarPresenceDelayMillis
    )
    chatViewModel.updateAvatarAndPresence(null)
}
