package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine CallbackAction 0 launches (not in the first commit, written from that caller): the list
 * back to its first item, as ScrollListToTop does.
 */
internal class ChatComposeSlot(private val state: LazyListState) : suspend (CoroutineScope) -> Unit, ScrollListToTop {
    override suspend fun invoke(scope: CoroutineScope) = scrollListToTop(state)
}
