package lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

/**
 * The chat text field's value change (an R8-merged lambda class the first commit names but lacks;
 * its callers build only this kind): keeps the typed value and tells the room the user is typing,
 * which sending ends (MessageSendHandler's userStopsTyping).
 */
class ModelStateLambda(
    private val kind: Int,
    private val viewModel: ChatViewViewModel,
    private val state: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        state.value = value
        viewModel.chatViewRepository.room?.typingService()?.userIsTyping()
    }
}
