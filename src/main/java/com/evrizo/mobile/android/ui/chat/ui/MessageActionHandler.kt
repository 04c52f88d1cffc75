/*
 * Handles a tap on a message's reply preview. If the message is selected, the tap dismisses it.
 * Otherwise, it reports the parent's original event id.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.State
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState

class MessageActionHandler(
    val onAction: (MessageAction) -> Unit,
    val message: MessageWrapper?,
    val onEventIdClick: (eventId: String?) -> Unit,
    val parentMessage: MessageWrapper,
    val state: State<MessageState>
) : () -> Unit {
    override fun invoke() {
        // The state is read at tap time, so selection made after construction still counts.
        if (state.value is MessageState.Selected) {
            onAction(MessageAction.DismissMessage(message))
        } else {
            onEventIdClick(parentMessage.originalMessageContent?.eventId)
        }
    }
}
