/*
 * Fills a lazy list with one row per chat. It logs the list size, then hands ComposeCalls.items
 * the chats.size count, a ListItemGetter over chats as the content type, and a ChatListItemContent
 * as the row body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import java.util.ArrayList
import logging.Logger2

class ChatListLazyColumnContent(
    val chats: ArrayList<RoomDataWrapper>,
    val viewModel: ChatListViewModel,
    val itemContent: Function2<*, *, *>,
    val onItemClick: Function2<*, *, *>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        Logger2.log(Log.DEBUG, "ChatListUI", "the size of chat list is ${chats.size}")
        val itemsCount = chats.size
        val contentType = ListItemGetter(chats, 0)
        // itemContent is passed in the row's onItemClick position and onItemClick in its onAction
        // position, in that order.
        val rowContent = ChatListItemContent(chats, viewModel, itemContent, onItemClick)
        app.compose.ComposeCalls.items(scope, itemsCount, null, contentType, ComposableLambdaImpl(802480018, true, rowContent))
    }
}
