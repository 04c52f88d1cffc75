package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetValue
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

class ChatSheetStateHandler(
    val viewModel: ChatViewViewModel,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * Kind 0 forwards a MessageAction to the view model and returns Unit. Every other kind treats
     * the input as a ModalBottomSheetValue and always returns true.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                viewModel.onMessageAction(p1 as MessageAction)
                Unit
            }

            else -> {
                val sheetValue = p1 as ModalBottomSheetValue
                // Once the sheet is hidden, clear the visibility flag; the state change itself is always accepted.
                if (viewModel.reactionsBottomSheetVisible.value && sheetValue == ModalBottomSheetValue.Hidden) {
                    val visibleFlow = viewModel.reactionsBottomSheetVisible
                    var current: Boolean
                    // Rereads the current value and repeats until compareAndSet returns true for that value
                    // and false. A write between the read and compareAndSet only costs another pass.
                    do {
                        current = visibleFlow.value
                    } while (!visibleFlow.compareAndSet(current, false))
                }
                true
            }
        }
}
