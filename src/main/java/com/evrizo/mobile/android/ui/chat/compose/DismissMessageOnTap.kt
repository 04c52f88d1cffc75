/*
 * Tells the view model to dismiss a message by sending a dismiss action that carries null instead
 * of a specific message.
 */
package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

interface DismissMessageOnTap {
    suspend fun dismissMessageOnTap(viewModel: ChatViewViewModel) {
        viewModel.onMessageAction(MessageAction.DismissMessage(null))
    }
}
