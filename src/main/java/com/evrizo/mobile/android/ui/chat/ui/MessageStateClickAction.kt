/*
 * Click handler that sends DismissMessage for its message only if the state, read at click time,
 * is Selected; any other state does nothing.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.State

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState

class MessageStateClickAction(
    val onClick: (MessageAction) -> Unit,
    val message: MessageWrapper,
    val state: State<MessageState>,
) : Function0<Unit> {
    override fun invoke() {
        if (state.value is MessageState.Selected) {
            onClick(MessageAction.DismissMessage(message))
        }
    }
}
