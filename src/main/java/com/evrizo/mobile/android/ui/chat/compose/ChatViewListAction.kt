package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.CoroutineScope

class ChatViewListAction(
    val scope: CoroutineScope,
    val viewModel: ChatViewViewModel,
    val listState: LazyListState,
    val state: State,
    val type: Int
) : (String) -> Unit {

    /**
     * Each type builds its own suspend body from the same eventId, viewModel, listState and state,
     * and passes it to b0_2.s with scope. Types other than 0 and 1 use the last body.
     */
    override fun invoke(eventId: String) {
        when (type) {
            0 -> {
                val action = `ChatViewUiKt$ChatViewList$3$1$1$2$2$5$11$1$1`(
                    eventId,
                    viewModel,
                    listState,
                    state,
                    null
                )
                b0_2.s(scope, null, null, action, 3)
            }
            1 -> {
                val action = `ChatViewUiKt$ChatViewList$3$1$1$2$2$5$3$1$1`(
                    eventId,
                    viewModel,
                    listState,
                    state,
                    null
                )
                b0_2.s(scope, null, null, action, 3)
            }
            else -> {
                val action = `ChatViewUiKt$ChatViewList$3$1$1$2$2$5$6$1$1`(
                    eventId,
                    viewModel,
                    listState,
                    state,
                    null
                )
                b0_2.s(scope, null, null, action, 3)
            }
        }
    }
}
