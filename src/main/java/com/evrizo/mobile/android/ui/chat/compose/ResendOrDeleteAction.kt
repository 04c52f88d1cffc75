package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

class ResendOrDeleteAction(
    val action: Int,
    val message: MessageWrapper,
    val viewModel: ChatViewViewModel,
) : () -> Unit {
    override fun invoke() {
        // Action 0 resends the failed text message; any other value deletes its failed echo.
        // Nothing happens without a timeline event or room.
        when (action) {
            0 -> {
                message.timelineEvent?.let { event ->
                    viewModel.repository.room?.sendService()?.resendTextMessage(event)
                }
            }
            else -> {
                message.timelineEvent?.let { event ->
                    viewModel.repository.room?.sendService()?.deleteFailedEcho(event)
                }
            }
        }
    }
}
