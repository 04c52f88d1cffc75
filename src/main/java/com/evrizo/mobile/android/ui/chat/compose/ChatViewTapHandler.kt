/*
 * Listens for taps and, on every press down, before it is known whether the press becomes a tap,
 * calls dismissMessageOnTap with the view model through a fresh anonymous DismissMessageOnTap
 * object.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

class ChatViewTapHandler(private val viewModel: ChatViewViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onPress = { object : DismissMessageOnTap {}.dismissMessageOnTap(viewModel) })
    }
}
