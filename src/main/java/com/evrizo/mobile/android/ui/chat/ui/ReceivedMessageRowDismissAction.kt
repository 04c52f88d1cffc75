/*
 * Tap callback that sends DismissMessage only while messageState is Selected. The tap offset is
 * ignored, and a null message is passed through as it stands.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState

class ReceivedMessageRowDismissAction(
    private val onMessageAction: (MessageAction) -> Unit,
    private val message: MessageWrapper?,
    private val messageState: State<MessageState>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The state is read at tap time, not when the action is built.
        if (messageState.value is MessageState.Selected) {
            onMessageAction(
                MessageAction.DismissMessage(message = message),
            )
        }
    }
}
