/*
 * Renders one chat message as a composable function object, choosing what to draw from the
 * wrapper's message type. A reply first draws a quoted preview of the original message, whose text
 * comes from the view model, and then the normal text bubble. A plain message draws only the
 * bubble, and a media message draws a media view when file info is present. Clicks and
 * selection-offset changes build handler objects from the constructor's callbacks and state and
 * invoke them at once.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.util.MediaMessageView
import com.evrizo.mobile.android.chat.util.Message
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import theme.ChatColors

class ChatMessageContent(
    val message: MessageWrapper,
    val messageState: State<MessageState?>,
    val onAction: (MessageAction) -> Unit,
    val adjacentMessage: MessageWrapper?,
    val onTextAction: (String) -> Unit,
    val viewModel: ChatViewViewModel,
    val pendingState: MutableState<Offset>,
    val sizeClass: IntState,

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The first pass draws only the reply preview; every other type takes the empty branch and
        // is left to the second pass.
        when (message.messageType) {
            MessageWrapper.MessageType.REPLY_MESSAGE -> {

                val replyMessageContent = message.originalMessageContent
                // Without original content there is nothing to quote, so the description stays
                // null and the preview shows an empty string.
                val repliedMessageDesc: String? = if (replyMessageContent == null) {
                    null
                } else {
                    // The stored text is the initial value, and the preview recomposes with
                    // whatever the view model's flow for that message id emits later.
                    viewModel.getMessageText(replyMessageContent.messageId).collectAsState(
                        replyMessageContent.text
                    ).value
                }

                // Keep the quoted text in sync with the latest loaded text
                if (!repliedMessageDesc.isNullOrEmpty()) {
                    // A null or empty result leaves the stored text unchanged, so an empty
                    // emission never wipes a quote that is already known.
                    replyMessageContent?.text = repliedMessageDesc
                }

                // Preview clicks pass the text callback and message state to their handler, while
                // the body click below passes only the adjacent message, the message and onAction.
                ReplyMessagePreview(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 0.dp)
                        .then(Modifier.width(IntrinsicSize.Min)).clip(RoundedCornerShape(8.dp)),
                    originalSender = replyMessageContent?.sender,
                    originalMessage = repliedMessageDesc ?: "",
                    onClick = {
                        MessageActionHandler(
                            onAction = onAction,
                            adjacentMessage = adjacentMessage,
                            onTextAction = onTextAction,
                            message = message,
                            messageState = messageState
                        ).invoke()
                    },
                    onSelectionOffsetChange = { action ->

                        SelectionOffsetHandler(
                            onAction = onAction,
                            message = message,
                            pendingState = pendingState
                        ).invoke(action)
                    },
                    drawColor = ChatColors.replyBackground,
                    fileInfo = replyMessageContent?.fileInfo,
                    isSelected = false
                )
            }

            else -> {
            }
        }
        // The second pass draws the body, so for a reply the text bubble is emitted after the
        // preview.
        when (message.messageType) {
            MessageWrapper.MessageType.MESSAGE, MessageWrapper.MessageType.REPLY_MESSAGE -> {
                message.apply {

                    // Inside apply, messageContent and formatTime resolve to the wrapper's own
                    // members. The text is trimmed, and emojiMessage is true only when sizeClass
                    // holds 1, 2 or 3, so 0 or 4 gives a normal bubble.
                    Message(
                        modifier = Modifier
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                            .widthIn(min = 60.dp),
                        messageContent = messageContent.trim(),
                        time = formatTime(),
                        emojiMessage = sizeClass.intValue in 1..3,
                        messageContentComposable = { modifier ->
                            MessageStatusLabel(
                                modifier = modifier,
                                timeStamp = message.formatTime(),
                                status = message.messageStatus,
                            )
                        },
                        onClick = {
                            MessageClickHandler(
                                adjacentMessage = adjacentMessage,
                                message = message,
                                onAction = onAction
                            )
                                .invoke()
                        }
                    )
                }
            }

            MessageWrapper.MessageType.MEDIA_MESSAGE -> {
                // A media message without file info emits nothing at all.
                if (message.fileInfo != null) {
                    // This click handler gets onAction, the adjacent message and the message
                    // state, but not the message itself.
                    MediaMessageView(
                        modifier = Modifier
                            .padding(8.dp)
                            .wrapContentSize(),
                        message = message,
                        messageContentComposable = { modifier ->
                            MessageStatusLabel(
                                modifier = modifier,
                                timeStamp = message.formatTime(),
                                status = message.messageStatus,
                            )
                        },
                        true,
                        onClick = {
                            MessageStateClickAction(
                                onAction,
                                adjacentMessage,
                                messageState
                            ).invoke()
                        })

                }
            }

            else -> {}
        }
    }
}
