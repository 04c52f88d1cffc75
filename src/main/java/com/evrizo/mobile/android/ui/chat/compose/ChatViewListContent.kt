/*
 * Fills a lazy list with one row per chat message. invoke receives the LazyListScope, reads the
 * current list from messages and, if one is present, registers that many items whose rows
 * ChatMessageItemContent draws. The other constructor values pass through unchanged to each row,
 * together with the messages state itself and the list snapshot taken here.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope

internal class ChatViewListContent(
    private val messages: MutableState<*>,
    private val viewModel: ChatViewViewModel,
    private val context: androidx.compose.ui.Modifier,
    private val group: () -> Unit,
    private val rooms: List<*>,
    private val onItemAction: (Any?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val messagesState: androidx.compose.foundation.lazy.LazyListState,
    private val onItemSecondaryAction: (Any?) -> Unit,
    private val callback: () -> Unit,
    private val showMenu: MutableState<*>,
    private val closeMenu: MutableState<*>,
    private val showQuotedMessage: MutableState<*>,
) : (Any?) -> Any {
    override fun invoke(organisms: Any?): Any {
        val lazyListScope = organisms as LazyListScope
        // A null value adds no items and leaves the list empty; a value that is not a List fails
        // the cast.
        if (messages.value as List<*>? != null) {
            val messageList = (messages.value as List<*>?)!!
            // In LazyListScope.items order, the m0_2 result fills the key slot and ItemAccessor
            // the contentType slot; both, like the row body, use the same snapshot that gives the
            // count, so indexes always stay inside that list.
            lazyListScope.items(
                messageList.size,
                androidx.compose.foundation.text.m0_2(
                    3,
                    androidx.compose.foundation.ScrollState(
                        26,
                    ),
                    messageList,
                ),
                ItemAccessor(
                    messageList,
                    0,
                ),
                ComposableLambdaImpl(
                    2039820996,
                    true,
                    ChatMessageItemContent(
                        messageList,
                        viewModel,
                        context,
                        group,
                        rooms,
                        messages,
                        onItemAction,
                        coroutineScope,
                        messagesState,
                        onItemSecondaryAction,
                        callback,
                        showMenu,
                        closeMenu,
                        showQuotedMessage,
                    ),
                ),
            )
        }
        return Unit
    }
}
