/*
 * Stores the touch offset into shared state, then requests selection of the message, so the offset
 * is already set when the action is handled.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.evrizo.mobile.android.chat.data.MessageWrapper

class SelectionOffsetHandler(
    val onAction: (MessageAction) -> Unit,
    val message: MessageWrapper,
    val selectionState: MutableState<Offset>
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        selectionState.value = offset
        onAction(MessageAction.SelectMessage(message))
    }
}
