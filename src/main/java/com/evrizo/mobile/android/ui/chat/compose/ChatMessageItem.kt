package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.showFileItem
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.chat.util.MediaUtil
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.ui.SentMessageRow
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import java.text.DateFormat
import kotlin.math.roundToInt

/**
 * One row of the chat list: a day header when asked for, then either a header/notice row or a
 * message bubble (sender in groups, quoted reply, text or file name, edited mark, time) with its reactions below. A long press selects, a tap dismisses, dragging the bubble to
 * the end by more than 72 dp replies (the first commit's ReplySwipeModifier), a media message shows its preview; own messages are the first commit's SentMessageRow.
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
                MessageBubbleRow(message, roomData, isHighlighted, onLongClick, onReactionsClick, onReplyClick, onSwipe, onDismiss, viewModel)
            }
            else -> Unit
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageBubbleRow(
    message: MessageWrapper,
    roomData: RoomDataWrapper,
    isHighlighted: Boolean,
    onLongClick: () -> Unit,
    onReactionsClick: () -> Unit,
    onReplyClick: (String) -> Unit,
    onSwipe: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: ChatViewViewModel
) {
    // Only received messages come here: own ones are SentMessageItem's.
    val swipeOffset = remember { Animatable(0f) }
    val density = androidx.compose.ui.platform.LocalDensity.current
    val replyThresholdPx = with(density) { 72.dp.toPx() }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .offset { IntOffset(swipeOffset.value.roundToInt(), 0) }
                // The first commit's swipe-to-reply: past the threshold on release it replies.
                .composed(factory = ReplySwipeModifier(swipeOffset, replyThresholdPx, onSwipe, scope, replyThresholdPx * 1.5f)
                    as @Composable Modifier.() -> Modifier)
                .widthIn(max = 300.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    if (isHighlighted) MaterialTheme.colors.secondary.copy(alpha = 0.3f)
                    else MaterialTheme.colors.onSurface.copy(alpha = 0.06f)
                )
                .combinedClickable(onClick = onDismiss, onLongClick = onLongClick)
                .padding(horizontal = 10.dp, vertical = 6.dp)
        ) {
            // Group chats name the sender of received messages.
            if (!roomData.isDirect) {
                Text(
                    text = message.senderName,
                    color = MaterialTheme.colors.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The quoted message of a reply; tapping it scrolls to that message.
            message.originalMessageContent?.let { quoted ->
                Column(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f))
                        .clickable { quoted.eventId?.let(onReplyClick) }
                        .padding(6.dp)
                ) {
                    quoted.senderName?.let {
                        Text(text = it, fontSize = 12.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colors.primary)
                    }
                    Text(
                        text = quoted.fileInfo?.fileName ?: quoted.text,
                        fontSize = 13.sp,
                        maxLines = 2,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
                    )
                }
            }
            val fileName = message.fileInfo?.fileName
            // A media message shows its preview (250 dp, as FileMessage sizes it); tapping it fetches the file and opens it.
            val fileInfo = message.fileInfo
            if (message.type == MessageWrapper.MessageType.MEDIA_MESSAGE && fileInfo != null) {
                showFileItem(Modifier, 250.dp, fileInfo, false) { MediaUtil.fetchAndOpen(fileInfo) }
            }
            Text(
                text = if (message.type == MessageWrapper.MessageType.MEDIA_MESSAGE && fileName != null) fileName else message.messageContent,
                color = MaterialTheme.colors.onSurface,
                fontSize = 15.sp
            )
            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                if (message.hasBeenEdited) {
                    EditedLabel(visible = true)
                }
                Text(
                    text = message.formatTime(),
                    fontSize = 11.sp,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                )
            }
        }
        // Reactions below the bubble; tapping them opens the reactions sheet.
        val reactions = message.bottomEmojisModel?.reactions.orEmpty()
        if (reactions.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colors.onSurface.copy(alpha = 0.06f))
                    .clickable(onClick = onReactionsClick)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                reactions.forEach { option ->
                    Text(
                        text = if (option.count > 1) "${option.emoji} ${option.count}" else option.emoji,
                        fontSize = 13.sp,
                        fontWeight = if (option.addedByMe) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}

/**
 * An own message: the first commit's SentMessageRow, dragged to the end to reply as a received
 * bubble is, with the resend and delete options above it when its send failed.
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
    val swipeOffset = remember { Animatable(0f) }
    val replyThresholdPx = with(androidx.compose.ui.platform.LocalDensity.current) { 72.dp.toPx() }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth()) {
        if (message.messageStatus == MessageStatus.ERROR) {
            FailedMessageOptions(ResendOrDeleteAction(0, message, viewModel), ResendOrDeleteAction(1, message, viewModel))
        }
        Column(
            Modifier
                .offset { IntOffset(swipeOffset.value.roundToInt(), 0) }
                .composed(factory = ReplySwipeModifier(swipeOffset, replyThresholdPx, onSwipe, scope, replyThresholdPx * 1.5f)
                    as @Composable Modifier.() -> Modifier)
        ) {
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
