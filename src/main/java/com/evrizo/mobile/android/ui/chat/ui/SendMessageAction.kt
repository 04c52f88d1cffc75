/*
 * Wraps one of two click handlers in a single () -> Unit class. Each public constructor stores its
 * arguments in the same four generic fields plus a State, tagged by mark, and invoke casts them
 * back according to mark. The send path reads focus, the edited message and the field text only at
 * click time, so it acts on their latest values.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.MutableState

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState

/**
 * Mark 0 sends the typed text and clears the input; mark 1 handles a click on a message.
 */
class SendMessageAction : () -> Unit {
    /**
     * mark decides how invoke casts the other fields; 0 is set only by the send constructor, 1
     * only by the message constructor.
     */
    val mark: Int
    val callback: Function<*>
    val primary: Any?
    val secondary: Any?
    val reference: Any?
    val state: androidx.compose.runtime.State<*>

    private constructor(
        mark: Int,
        callback: Function<*>,
        primary: Any?,
        secondary: Any?,
        reference: Any?,
        state: androidx.compose.runtime.State<*>
    ) {
        this.mark = mark
        this.callback = callback
        this.primary = primary
        this.secondary = secondary
        this.reference = reference
        this.state = state
    }

    /**
     * The order differs from the parameters: textFieldValue goes to secondary, lastMessage to
     * reference and messageState to state.
     */
    constructor(
        onSend: (String, Boolean, Boolean, MessageWrapper?) -> Unit,
        inputFocused: androidx.compose.runtime.MutableState<Boolean>,
        messageState: androidx.compose.runtime.State<MessageWrapper?>,
        textFieldValue: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
        lastMessage: androidx.compose.runtime.State<MessageWrapper?>
    ) : this(0, onSend, inputFocused, textFieldValue, lastMessage, messageState)

    constructor(
        onAction: (MessageAction) -> Unit,
        message: MessageWrapper?,
        onOpen: (Any?) -> Unit,
        target: MessageWrapper?,
        messageState: MutableState<MessageState?>
    ) : this(1, onAction, message, onOpen, target, messageState)

    override fun invoke() {
        when (this.mark) {
            0 -> {
                val onSend = callback as (String, Boolean, Boolean, MessageWrapper?) -> Unit
                val inputFocused = primary as androidx.compose.runtime.MutableState<*>
                val textFieldValue = secondary as MutableState<androidx.compose.ui.text.input.TextFieldValue>
                val lastMessage = reference as androidx.compose.runtime.State<*>
                // Nothing is sent while the input is focused or when the field text equals the
                // content of the message in messageState; an empty messageState never blocks,
                // since null differs from any text.
                if (!(inputFocused.value as Boolean)) {
                    val messageState = state
                    val current = messageState.value as MessageWrapper?
                    if (current?.messageContent != textFieldValue.value.text) {
                        val text = textFieldValue.value.text
                        val isReply = (lastMessage.value as MessageWrapper?) != null
                        var isEdit = false
                        // The outer check has already passed, so in effect isEdit becomes true
                        // whenever messageState holds a message.
                        if ((messageState.value as MessageWrapper?) != null) {
                            val edited = messageState.value as MessageWrapper?
                            if (edited?.messageContent != textFieldValue.value.text) {
                                isEdit = true
                            }
                        }
                        onSend.invoke(text, isReply, isEdit, messageState.value as MessageWrapper?)
                        // The field is cleared only after onSend returns, so if onSend throws, the
                        // typed text stays.
                        textFieldValue.value = androidx.compose.ui.text.input.TextFieldValue("")
                    }
                }
            }
            else -> {
                val onAction = callback as (MessageAction) -> Unit
                val message = primary as MessageWrapper?
                val onOpen = secondary as (Any?) -> Unit
                val target = reference as MessageWrapper?
                if (state.value is MessageState.Selected) {
                    onAction.invoke(MessageAction.DismissMessage(message))
                } else {
                    // When the state is not Selected, the target's fileInfo goes to onOpen; a null
                    // target makes this cast throw.
                    val messageType = (target as MessageWrapper).fileInfo
                    onOpen.invoke(messageType)
                }
            }
        }
    }
}
