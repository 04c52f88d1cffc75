/*
 * Sets the stored message on the view model with the Reply action type, then calls onReply, so the
 * action type is already in place when the callback runs.
 */
package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState

class ReplyAction(
    val viewModel: ChatViewViewModel,
    val message: MessageWrapper,
    val onReply: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.setMessageAction(message, MessageState.MessageActionType.Reply)
        onReply()
    }
}
