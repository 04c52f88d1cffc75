package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.ui.ReceivedMessageRowWithSender
import com.evrizo.mobile.android.ui.chat.ui.SentMessageRow
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import java.text.DateFormat
import kotlin.math.roundToInt

/**
 * One row of the chat list: a day header when asked for, then either a header/notice row or a
 * message: own messages are the first commit's SentMessageRow, received ones its
 * ReceivedMessageRowWithSender; dragging a bubble to the end by more than 72 dp replies (the first
 * commit's ReplySwipeModifier). The first commit hands in onDismiss, which neither row takes.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatMessageItem(
    message: MessageWrapper,
    roomData: RoomDataWrapper,
    isHighlighted: Boolean,
    showDayHeader: Boolean,
    modifier: Modifier,
    onLongClick: () -> Unit,
    onReactionsClick: () -> Unit,
    onReplyClick: (String) -> Unit,
    onSwipe: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: ChatViewViewModel
) {
    Column(modifier.fillMaxWidth()) {
        if (showDayHeader && message.timeStamp != null) {
            DayHeader(dayString = DateFormat.getDateInstance().format(message.timeStamp))
        }
        when (message.type) {
            MessageWrapper.MessageType.HEADER_NEW_MESSAGES ->
                DayHeader(dayString = stringResource(R.string.notification_new_messages), capitalize = true)
            MessageWrapper.MessageType.HEADER_CHAT -> DayHeader(dayString = message.messageContent)
            MessageWrapper.MessageType.CREATED -> ChatCreatedNotice(message.messageContent)
            MessageWrapper.MessageType.HEADER_MEMBER_ADDED,
            MessageWrapper.MessageType.HEADER_MEMBER_REMOVED,
            MessageWrapper.MessageType.HEADER_MEMBER_LEFT -> SystemMessageText(message.messageContent)
            MessageWrapper.MessageType.MESSAGE,
            MessageWrapper.MessageType.REPLY_MESSAGE,
            MessageWrapper.MessageType.MEDIA_MESSAGE -> if (message.isVisible && !message.isReceivedMessage) {
                SentMessageItem(message, isHighlighted, onLongClick, onReactionsClick, onReplyClick, onSwipe, viewModel)
            } else if (message.isVisible) {
                ReceivedMessageItem(message, roomData, isHighlighted, onLongClick, onReactionsClick, onSwipe, viewModel)
            }
            else -> Unit
        }
    }
}

/**
 * An own message: the first commit's SentMessageRow, with the resend and delete options above it
 * when its send failed.
 */
@Composable
private fun SentMessageItem(
    message: MessageWrapper,
    isHighlighted: Boolean,
    onLongClick: () -> Unit,
    onReactionsClick: () -> Unit,
    onReplyClick: (String) -> Unit,
    onSwipe: () -> Unit,
    viewModel: ChatViewViewModel
) {
    Column(Modifier.fillMaxWidth()) {
        if (message.messageStatus == MessageStatus.ERROR) {
            FailedMessageOptions(ResendOrDeleteAction(0, message, viewModel), ResendOrDeleteAction(1, message, viewModel))
        }
        SwipeToReply(Modifier, onSwipe) {
            SentMessageRow(
                viewModel, isHighlighted, message,
                { action -> if (action is MessageAction.SelectMessage) onLongClick() else viewModel.onMessageAction(action) },
                false,
                { eventId -> eventId?.let(onReplyClick) },
                message.hasBeenEdited, message.showDeliveryStatus, onReactionsClick
            )
        }
    }
}

/**
 * A received message: the first commit's ReceivedMessageRowWithSender (sender name in groups, bubble,
 * time, reactions below); a long press or a tap on the bubble selects it, a tap on its reactions
 * opens the reactions sheet.
 */
@Composable
private fun ReceivedMessageItem(
    message: MessageWrapper,
    roomData: RoomDataWrapper,
    isHighlighted: Boolean,
    onLongClick: () -> Unit,
    onReactionsClick: () -> Unit,
    onSwipe: () -> Unit,
    viewModel: ChatViewViewModel
) {
    SwipeToReply(Modifier.padding(start = 12.dp), onSwipe) {
        ReceivedMessageRowWithSender(
            viewModel, false, message, { onLongClick() }, {}, {}, isHighlighted,
            message.senderMatrixId, null, !roomData.isDirect, message.senderName, null, false, onReactionsClick
        )
    }
}

/** A bubble dragged to the end by more than 72 dp replies (the first commit's ReplySwipeModifier). */
@Composable
private fun SwipeToReply(modifier: Modifier, onSwipe: () -> Unit, content: @Composable () -> Unit) {
    val swipeOffset = remember { Animatable(0f) }
    val replyThresholdPx = with(androidx.compose.ui.platform.LocalDensity.current) { 72.dp.toPx() }
    val scope = rememberCoroutineScope()
    Column(
        modifier
            .offset { IntOffset(swipeOffset.value.roundToInt(), 0) }
            .composed(factory = ReplySwipeModifier(swipeOffset, replyThresholdPx, onSwipe, scope, replyThresholdPx * 1.5f)
                as @Composable Modifier.() -> Modifier)
    ) {
        content()
    }
}
