package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.launch
import com.evrizo.mobile.android.chat.data.MessageWrapper
import kotlinx.coroutines.CoroutineScope

class ChatViewListAction(
    val scope: CoroutineScope,
    val viewModel: ChatViewViewModel,
    val listState: LazyListState,
    val state: State<List<MessageWrapper>?>,
    val type: Int
) : (String) -> Unit {

    /**
     * Each type builds its own suspend body from the same eventId, viewModel, listState and state,
     * and passes it to launch with scope. Types other than 0 and 1 use the last body.
     */
    override fun invoke(eventId: String) {
        when (type) {
            0 -> {
                scope.launch { scrollToReplyItem(state.value, eventId, viewModel, listState) }
            }
            1 -> {
                scope.launch { scrollToReplyItem(state.value, eventId, viewModel, listState) }
            }
            else -> {
                scope.launch { scrollToReplyItem(state.value, eventId, viewModel, listState) }
            }
        }
    }
}
