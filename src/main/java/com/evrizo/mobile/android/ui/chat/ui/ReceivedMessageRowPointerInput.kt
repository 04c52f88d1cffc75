/*
 * Pointer handler for the message bubble that connects three gesture callbacks to
 * detectTapGestures. A long press sends SelectMessage for the row's own message. Every press goes
 * to handleMessagePress, which records the position and emits press interactions. A tap dismisses
 * only while messageState is Selected. The constructor values are fixed when the handler is built;
 * messageState alone is read live through its State.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState

class ReceivedMessageRowPointerInput(
    private val onMessageAction: (MessageAction) -> Unit,
    private val message: MessageWrapper,
    private val interactionSource: MutableInteractionSource,
    private val messageTouchOffset: MutableState<Offset>,
    private val selectedMessage: MessageWrapper?,
    private val messageState: State<MessageState>,
) : PointerInputEventHandler {
    /**
     * The three callbacks are built once when gesture detection starts and are reused for every
     * gesture it handles.
     */
    override suspend fun PointerInputScope.invoke() {
        val select = ReceivedMessageRowSelectAction(onMessageAction, message)
        // The Offset is passed on as its packed Long, and handleMessagePress turns it back into an
        // Offset.
        val press: suspend PressGestureScope.(Offset) -> Unit = { offset ->
            handleMessagePress(
                interactionSource = interactionSource,
                messageTouchOffset = messageTouchOffset,
                pressOffset = offset.packedValue,
            )
        }
        // Gets selectedMessage, which may be null, not this row's message.
        val dismiss = ReceivedMessageRowDismissAction(onMessageAction, selectedMessage, messageState)

        // A long press selects the message; a tap while it is selected dismisses the selection.
        detectTapGestures(
            onLongPress = select,
            onPress = press,
            onTap = dismiss
        )
    }
}
