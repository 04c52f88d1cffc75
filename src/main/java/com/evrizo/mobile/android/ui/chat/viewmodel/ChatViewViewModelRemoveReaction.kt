/*
 * Removes a reaction from a message through the view model, then resets the message state to idle.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import com.evrizo.mobile.android.chat.data.MessageWrapper
import gf.b_2

internal suspend fun removeReaction(
    message: MessageWrapper,
    chatViewModel: ChatViewViewModel,
    reaction: b_2
) {
    // A message without a timeline event skips the removal, yet the state still returns to Idle.
    message.timelineEvent?.let { event ->
        chatViewModel.removeReactionFromEvent(event.eventId, reaction.a)
    }

    chatViewModel.messageState.value = MessageState.Idle
}
