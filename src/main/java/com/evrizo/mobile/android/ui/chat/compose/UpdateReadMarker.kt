/*
 * Decides whether to jump the list back to the top, then reports a read state for the message at
 * the first visible index, and ends by marking all message events read on the view model. Which
 * read call is made depends on the message type and on whether the message was received.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlin.jvm.internal.Ref
import logging.Logger2

interface UpdateReadMarker {
    // Auto-read / marker logic for the first visible message.
    suspend fun updateReadMarker(
        scrollState: LazyListState,
        fragmentPaused: Ref.BooleanRef,
        viewModel: ChatViewViewModel,
        jumpToBottomButtonEnabled: State<Boolean>,
        firstVisibleItemIndex: State<Int>,
        unreadMessageCount: State<Int?>,
        messageList: State<List<MessageWrapper>?>
    ) {
        // Jumps only when the jump button is off, the list is not already at index 0 and unread
        // messages exist; for example, button off, index 5 and 3 unread scrolls to index 0.
        if (!jumpToBottomButtonEnabled.value &&
            firstVisibleItemIndex.value != 0 &&
            unreadMessageCount.value!! > 0
        ) {
            scrollState.scrollToItem(0)
        }

        // While paused nothing is marked, yet markAllMessageEventsAsRead below still runs. A null
        // list or an index past its end marks nothing.
        if (!fragmentPaused.element) {
            messageList.value?.getOrNull(firstVisibleItemIndex.value)?.let { message ->

                val eventId = message.messageId

                when (message.type) {
                    MessageWrapper.MessageType.MESSAGE,
                    MessageWrapper.MessageType.REPLY_MESSAGE,
                    MessageWrapper.MessageType.MEDIA_MESSAGE -> {

                        // Received messages are logged and then sent as a read event, while the
                        // user's own messages only move the read marker.
                        if (message.isReceivedMessage) {
                            Logger2.log(
                                3,
                                "ChatViewUi",
                                "going to send readMarker for eventId $eventId and Message is ${message.messageContent}"
                            )

                            viewModel.markEventAsRead(eventId)
                        } else {
                            viewModel.markReadMarker(eventId)
                        }
                    }
                    // Header rows produce no read call.
                    MessageWrapper.MessageType.HEADER_CHAT, MessageWrapper.MessageType.HEADER_NEW_MESSAGES -> {
                    }
                    else -> {

                        // Any other message type only moves the read marker.
                        viewModel.markReadMarker(eventId)
                    }
                }
            }
        }
        viewModel.markAllMessageEventsAsRead()
    }
}
