/*
 * Copies the message under edit, or else the current typed text, into the input field with the
 * caret at the end. It then focuses the field and shows the keyboard when that text is non-empty
 * or a reply target is set.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import com.evrizo.mobile.android.chat.data.MessageWrapper

internal fun ChatInputFocusEffect(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    messageEditState: State<MessageWrapper?>,
    input: MutableState<TextFieldValue>,
    messageReplyState: State<MessageWrapper?>,
) {
    val inputHeight: Dp = defaultInputHeight
    // An edit in progress takes priority over typed text, and orEmpty turns a null edit content
    // into an empty string.
    val messageContent = if (messageEditState.value != null) {
        messageEditState.value?.messageContent
    } else {
        input.value.text
    }.orEmpty()
    val shouldShowKeyboard = messageContent.isNotEmpty() || messageReplyState.value != null
    // The selection is collapsed at the end of the text, so "hi" gives TextRange(2).
    input.value = TextFieldValue(messageContent, selection = TextRange(messageContent.length))
    if (shouldShowKeyboard) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
