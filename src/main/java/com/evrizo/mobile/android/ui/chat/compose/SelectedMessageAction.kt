/*
 * Runs one of two actions on the selected message, chosen by which constructor built the object.
 * (state, viewModel) sets kind 0, which puts the message into viewModel.editingMessage.
 * (viewModel, state) sets kind 1, which copies its trimmed text to the system clipboard. Both cast
 * state.value to MessageState.Selected, so invoking while it holds another type throws
 * ClassCastException. Both dismiss the message action afterwards, except kind 0 when the message
 * is null.
 */
package com.evrizo.mobile.android.ui.chat.compose

import android.content.ClipData
import android.content.ClipboardManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import androidx.compose.runtime.MutableState

class SelectedMessageAction : () -> Unit {
    private var kind = 0

    private lateinit var state: MutableState<*>
    private lateinit var viewModel: ChatViewViewModel
    constructor(state: MutableState<*>, viewModel: ChatViewViewModel) {
        this.kind = 0
        this.state = state
        this.viewModel = viewModel
    }

    constructor(viewModel: ChatViewViewModel, state: MutableState<*>) {
        this.kind = 1
        this.viewModel = viewModel
        this.state = state
    }
    override fun invoke() {
        when (kind) {
            0 -> {
                val message = (state.value as MessageState.Selected).message
                // A null message leaves both the editing state and the message action untouched.
                if (message != null) {
                    val editingMessage = viewModel.editingMessage
                    while (true) {
                        val value = editingMessage.value
                        if (editingMessage.compareAndSet(value, message)) break
                    }
                    viewModel.onMessageAction(MessageAction.DismissMessage(null))
                }
            }

            else -> {
                val message = (state.value as MessageState.Selected).message
                val messageContent = message?.messageContent?.trim()
                (EvrizoApplication.instance.applicationContext.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("messageContent", messageContent)
                )
                viewModel.onMessageAction(MessageAction.DismissMessage(null))
            }
        }
    }
}
