/*
 * Click handler that sends DismissMessage for message unless both messages have the same
 * messageId; a null message counts as a null id.
 */
package com.evrizo.mobile.android.ui.chat.ui

import com.evrizo.mobile.android.chat.data.MessageWrapper

class MessageChangeClickAction(
    val message: MessageWrapper?,
    val otherMessage: MessageWrapper,
    val onEvent: (MessageAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (message?.messageId != otherMessage.messageId) {
            onEvent(MessageAction.DismissMessage(message))
        }
    }
}
