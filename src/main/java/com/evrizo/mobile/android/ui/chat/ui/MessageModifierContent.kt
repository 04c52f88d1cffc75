/*
 * Draws a status label with the message's formatted time and status inside the modifier it is
 * given, packaged as a composable function object.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrizo.mobile.android.chat.data.MessageWrapper

class MessageModifierContent(
    val message: MessageWrapper,
    val variant: Int,
) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {
        // Variant 0 maps to 0 iterations and any other value maps to 1, so variant 5 gives 1.
        val iterations = when (variant) {
            0 -> 0
            else -> 1
        }

        // Each branch passes formatTime() as the label text and the wrapper's status as the label
        // status.
        when (iterations) {
            0 -> {
                val messageContent = message

                MessageStatusLabel(
                    modifier = modifier,
                    text = messageContent.formatTime(),
                    messageStatus = messageContent.messageStatus,

                    )
            }

            else -> {
                val messageContent = message

                MessageStatusLabel(
                    modifier = modifier,
                    text = messageContent.formatTime(),
                    messageStatus = messageContent.messageStatus,

                    )
            }
        }
    }
}
