/*
 * Calls onSend with the stored message only when the view model's current message state has
 * animated set to false, so nothing is sent while animated is true. Every action value runs this
 * same check.
 */
package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

class GuardedInvoke(
    val viewModel: ChatViewViewModel,
    val onSend: (MessageWrapper) -> Unit,
    val message: MessageWrapper,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (!viewModel.messageStateFlow.value.animated)
                    onSend(message)
            }
            1 -> {
                if (!viewModel.messageStateFlow.value.animated)
                    onSend(message)
            }
            else -> {
                if (!viewModel.messageStateFlow.value.animated)
                    onSend(message)
            }
        }
    }
}
