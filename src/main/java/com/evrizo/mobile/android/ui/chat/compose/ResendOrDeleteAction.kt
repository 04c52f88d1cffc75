/*
 * Resends or deletes a message's timeline event through the room's send service: action 0 calls
 * resendTextMessage, and any other action runs deleteFailedEcho. Nothing happens when the message
 * has no timelineEvent or the repository has no room.
 */
package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.chat.data.MessageWrapper
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.launch

class ResendOrDeleteAction(
    val action: Int,
    val message: MessageWrapper,
    val viewModel: ChatViewViewModel,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The resend is called directly on the calling thread, with no coroutine around
                // it.
                message.timelineEvent?.let { event ->
                    viewModel.chatViewRepository.room?.sendService()?.resendTextMessage(event)
                }
            }
            else -> {
                // The delete runs in a coroutine launched on viewModelScope, so the view model's
                // scope owns it and it ends when that scope is cancelled.
                message.timelineEvent?.let { event ->
                    viewModel.viewModelScope.launch { viewModel.chatViewRepository.room?.sendService()?.deleteFailedEcho(event) }
                }
            }
        }
    }
}
