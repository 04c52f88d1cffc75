/*
 * Long-press callback that sends SelectMessage for the message it was built with and ignores the
 * press offset.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.ui.geometry.Offset
import com.evrizo.mobile.android.chat.data.MessageWrapper

class ReceivedMessageRowSelectAction(
    private val onMessageAction: (MessageAction) -> Unit,
    private val message: MessageWrapper,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onMessageAction(
            MessageAction.SelectMessage(
                message = message,
            ),
        )
    }
}
