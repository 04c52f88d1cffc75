/*
 * Sends the composer's text as a reply, an edit or a new message, then scrolls the list to its
 * first item. The reply case is checked before isEdit and takes its target from
 * viewModel.replyToMessage, not from editEvent. It returns early without scrolling when no reply
 * target or timeline event is set. An edit with an event and a non-empty plain send both delete
 * the draft, tell the room the user stopped typing and dismiss the new-messages header. Reply and
 * edit clear their pending message with a compare-and-set loop.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.repositoryImpl.ChatViewRepositoryImpl
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import org.gallarel.android.sdk.api.session.room.Room

class MessageSendHandler(
    private val viewModel: ChatViewViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val listState: LazyListState
) : (String, Boolean, Boolean, MessageWrapper?) -> Unit {
    override fun invoke(messageContent: String, isReply: Boolean, isEdit: Boolean, editEvent: MessageWrapper?) {
        val viewModel = viewModel
        val scope: CoroutineScope = scope
        val listState: LazyListState = listState
        // Every branch inside returns, so a reply never falls through to the edit or send code
        // below.
        if (isReply) {
            val state = viewModel.replyToMessage
            val message = state.value
            if (message != null) {
                val timelineEvent = message.timelineEvent
                if (timelineEvent != null) {
                    Logger2.log(3, viewModel.tag, "repliedMessage: " + messageContent + ", repliedEvent: " + timelineEvent)
                    val repository: ChatViewRepositoryImpl = viewModel.chatViewRepository
                    val room = repository.room
                    if (room != null) {
                        // A missing room or relation service skips sending, but the draft is still
                        // deleted and the reply target cleared below.
                        val replyToMessage = room.relationService()
                        if (replyToMessage != null) {
                            replyToMessage.replyToMessage(
                                timelineEvent,
                                messageContent
                            )
                        }
                    }
                    repository.deleteDraft()
                    // Retries compareAndSet with a freshly read value until it succeeds, so the
                    // reply target ends as null even if another writer changed it between the read
                    // and the set.
                    while (true) {
                        val message2 = state.value
                        if (state.compareAndSet(message2, null)) {
                            break
                        }
                    }
                    // animateScrollToItem suspends, so it runs in a coroutine launched on the
                    // given scope.
                    scope.launch {
                        listState.animateScrollToItem(0)
                    }
                    return
                } else {
                    return
                }
            } else {
                return
            }
        }
        if (isEdit) {
            if (editEvent != null) {
                // The edit sends trimmed text, so "  fixed " becomes "fixed".
                val str = messageContent.trim().toString()
                val repository2: ChatViewRepositoryImpl = viewModel.chatViewRepository
                val timelineEvent2 = editEvent.timelineEvent
                if (timelineEvent2 != null) {
                    val room2 = repository2.room
                    if (room2 != null) {
                        val editTextMessage = room2.relationService()
                        if (editTextMessage != null) {
                            editTextMessage.editTextMessage(
                                timelineEvent2,
                                "m.text",
                                str,
                                newBodyAutoMarkdown = false
                            )
                        }
                    }
                }
                repository2.deleteDraft()
                val room3 = repository2.room
                if (room3 != null) {
                    val typingService = room3.typingService()
                    if (typingService != null) {
                        typingService.userStopsTyping()
                    }
                }
                // Clearing editingMessage ends edit mode, using the same compare-and-set loop as
                // the reply path.
                val mutableStateFlow2 = viewModel.editingMessage
                while (true) {
                    val mutableStateFlow = mutableStateFlow2
                    // This local shadows the outer mutableStateFlow2 and holds the flow's current
                    // value, not the flow.
                    val mutableStateFlow2 = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(mutableStateFlow2, null)) {
                        break
                    }
                }
                viewModel.dismissHeaderNewMessages()
            }
            // Runs even when editEvent is null, so the message action is dismissed whether or not
            // an edit was sent.
            viewModel.onMessageAction(MessageAction.DismissMessage(null))
        } else if (messageContent.trim().toString().length > 0) {
            val str2 = messageContent.trim().toString()
            val repository3: ChatViewRepositoryImpl = viewModel.chatViewRepository
            val room4: Room? = repository3.room
            if (room4 != null) {
                val sendService = room4.sendService()
                if (sendService != null) {
                    sendService.sendTextMessage(str2)
                }
            }
            repository3.deleteDraft()
            val room5: Room? = repository3.room
            if (room5 != null) {
                val typingService2 = room5.typingService()
                if (typingService2 != null) {
                    typingService2.userStopsTyping()
                }
            }
            viewModel.dismissHeaderNewMessages()
        }
        // Reached by the edit path and the send path, including an empty send.
        scope.launch {
            listState.animateScrollToItem(0)
        }
    }
}
