/*
 * Reacts to LiveData changes for a chat view model. The kind passed in chooses the handling. Kind
 * 0 merges a new message list with the model's current messages and publishes it. Any other kind
 * reads an optional room summary and either leaves the room or refreshes the typing text and, when
 * the cache period has run out, the members. The casts are unchecked, so each observer must be
 * attached to data of the type its kind expects.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import androidx.lifecycle.Observer
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.tele2.R
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.Optional

class ChatViewObserver(private val viewModel: ChatViewViewModel, private val kind:Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind){
            0 ->{
                val newMessages = value as List<MessageWrapper>
                // The current messages are looked up by messageId. When the model has no list yet
                // this is an empty map, so every existing count is null; with duplicate ids the
                // last one wins.
                val currentMessages = viewModel.messages.value?.associateBy { it.messageId } ?: mapOf()
                // The result keeps the order and size of the new list, so messages missing from it
                // are dropped.
                val updatedMessages = newMessages.map { newMsg ->
                    val existingMsg = currentMessages[newMsg.messageId]
                    // Null when either bottomEmojisModel or its reactions is null.
                    val newReactions = newMsg.bottomEmojisModel?.reactions?.size
                    val existingReactions = existingMsg?.bottomEmojisModel?.reactions?.size
                    // Flags messages whose reactions just appeared or were removed
                    val update = (existingReactions == null && newReactions == 1) || (existingReactions != null && newReactions == null)

                    // Every field is copied from newMsg except isBottomEmojisAnimationVisible, which
                    // takes the reaction flag. Existing null and new 1 gives true; existing 2 and new 3 gives false;
                    // existing 0 and new 1 gives false.
                    MessageWrapper(
                        roomId = newMsg.roomId,
                        messageId = newMsg.messageId,
                        type = newMsg.type,
                        messageContent = newMsg.messageContent,
                        isReceivedMessage = newMsg.isReceivedMessage,
                        timeStamp = newMsg.timeStamp,
                        senderName = newMsg.senderName,
                        senderMatrixId = newMsg.senderMatrixId,
                        timelineEvent = newMsg.timelineEvent,
                        readReceipt = newMsg.readReceipt,
                        showDeliveryStatus = newMsg.showDeliveryStatus,
                        messageStatus = newMsg.messageStatus,
                        originalMessageContent = newMsg.originalMessageContent,
                        reactionsMenuModel = newMsg.reactionsMenuModel,
                        bottomEmojisModel = newMsg.bottomEmojisModel,
                        hasBeenEdited = newMsg.hasBeenEdited,
                        isVisible = newMsg.isVisible,
                        isBottomEmojisAnimationVisible = update,
                        fileInfo = newMsg.fileInfo
                    )
                }

                // The whole list is replaced in one assignment, so observers of messages see a
                // single update per change.
                viewModel.messages.value= updatedMessages
            }
            else ->{
                val optionalData = value as Optional<RoomSummary>
                // An empty optional is ignored.
                if (optionalData.hasValue()) {
                    val roomSummary = optionalData.get()
                    // A membership that is no longer active drops this room as the active chat and
                    // closes the chat through the view model.
                    if (!roomSummary.membership.isActive()){
                        ActiveChatHolder.clearActiveChat(roomSummary.roomId)
                        viewModel.onRoomLeft()
                    }else {
                        // Empty while nobody is typing; otherwise the generic typing string,
                        // without names.
                        viewModel.presenceText =
                            if (roomSummary.typingUsers.isEmpty()) "" else EvrizoApplication.instance.getString(
                                R.string.typing
                            )
                        viewModel.updatePresenceText()

                        val currentTime = System.currentTimeMillis()
                        // With lastUpdatedMillis 10000 and presenceCacheMillis 5000, a change at
                        // 15000 is skipped because the test is strict, and one at 15001 reloads
                        // the members.
                        if (currentTime > viewModel.lastUpdatedMillis + viewModel.presenceCacheMillis) {
                            viewModel.loadMembers(roomSummary)
                            // The clock is read again after loadMembers, so the next period is
                            // measured from the end of that call.
                            viewModel.lastUpdatedMillis = System.currentTimeMillis()
                        }
                    }
                }
            }

        }

    }
}
