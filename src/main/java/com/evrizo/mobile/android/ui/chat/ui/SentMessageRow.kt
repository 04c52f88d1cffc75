/*
 * Renders one outgoing chat message as a right-aligned bubble driven by the view model's message
 * state. That state is collected once and used three ways: it decides clicks, it draws the
 * selected border, and it is passed to MessageBubbleContent. A tap anywhere in the row sends
 * SelectMessage, and a long press sends DismissMessage only while some message is selected. When
 * reactions exist, a reactions bar overlays the bottom end, and animated bottom padding reserves
 * room for it.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.util.SubcomposeContainer
import com.evrizo.mobile.android.ui.ThemeHelper
import com.evrizo.mobile.android.ui.chat.compose.EditedLabel
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import com.evrizo.mobile.android.ui.reactions.components.BottomEmojiBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import extensions.conditional

@Composable
fun SentMessageRow(
    viewModel: ChatViewViewModel,
    isHighlighted:Boolean,
    wrapper: MessageWrapper,
    onMessageAction: (MessageAction) -> Unit,
    isGrouped: Boolean,
    onSecondaryAction: ((String?) -> Unit)?,
    showEdited: Boolean,
    showEmojiBar: Boolean,
    onEmojiClick: () -> Unit,
) {

    val reactionModels = wrapper.bottomEmojisModel
    val interactionSource = remember { MutableInteractionSource() }
    // The State object is kept, not only its value, because MessageBubbleContent receives it
    // below.
    val messageState = viewModel.messageStateFlow.collectAsState()
    val state by messageState
    // This is non-null only while the flow holds MessageState.Selected, and then it may be another
    // row's message. It is recomputed when the state or the wrapper changes.
    val replyMessage = remember(state,wrapper) {
       (state as? MessageState.Selected)?.message
    }
    // Seeded from the first composition's reactions and refreshed by the effect below.
    val currentReactions = remember { mutableStateOf(reactionModels?.reactions) }
    val keepReactionSpace = remember { mutableStateOf(false) }
    // Keyed on the reactions list, so the effect restarts whenever a different list arrives.
    LaunchedEffect(reactionModels?.reactions) {
        keepReactionSpace.value = true
        currentReactions.value = wrapper.bottomEmojisModel?.reactions
        keepReactionSpace.value = false
    }

    // Leaves room below the bubble for the reactions bar
    val reactionsPadding by animateDpAsState(
        targetValue = if (keepReactionSpace.value) {
            // The padding is 24dp while the flag is set or any reaction exists, otherwise 0dp.
            // Changes animate linearly over 300 ms, so removing the last reaction shrinks the gap
            // from 24dp to 0dp.
            24.dp
        } else if (reactionModels != null && reactionModels.reactions.isNotEmpty()) {
            24.dp
        } else {
            0.dp
        },
        animationSpec = tween(300, easing = LinearEasing)
    )
    // Supplies the alpha of the highlight border drawn around the bubble below.
    val infiniteTransition = rememberInfiniteTransition()
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 0.8f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The outer clickable has no indication of its own but reports into the shared
    // interactionSource. As a result, pressing empty space in the row still ripples the bubble
    // through its indication modifier.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = reactionsPadding)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onMessageAction(MessageAction.SelectMessage(wrapper)) },
                onLongClick = {
                    if (state is MessageState.Selected) {
                        // The state was checked to be Selected, so replyMessage is the selected
                        // message, not necessarily this row's.
                        onMessageAction(MessageAction.DismissMessage(replyMessage))
                    }
                }
            )
    ) {
        // The 48dp start padding keeps sent bubbles off the left edge, and End alignment pushes
        // them right.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 48.dp, top = 6.dp, bottom = 6.dp),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                modifier = Modifier.wrapContentSize()
            ) {
                // The trimmed text is counted again whenever the wrapper or its text changes.
                val emojiCount = remember(wrapper, wrapper.messageContent) {
                    // The count drives the background choice below and is also handed to
                    // MessageBubbleContent.
                    mutableIntStateOf(ThemeHelper.visibleEmojiCount(wrapper.messageContent.trim()))
                }
                if (showEdited) {
                    // Composed before the bubble in the Row, so the edited label sits to its left.
                    EditedLabel(false)
                }
                // A lone emoji is shown without a bubble background
                val backgroundVariantColor = if (emojiCount.intValue == 1 &&
                    wrapper.type != MessageWrapper.MessageType.REPLY_MESSAGE
                ) {
                    // Reply messages keep their tinted background even when the count is 1.
                    Color.Transparent
                } else if (MaterialTheme.colors.isLight) {
                    MaterialTheme.colors.surface.copy(alpha = 0.1f)
                } else {
                    MaterialTheme.colors.surface.copy(alpha = 0.1f)
                }
                // The same surface color serves both the selected and the highlighted border, the
                // latter with animated alpha.
                val borderColor = MaterialTheme.colors.surface
                // The corners are topStart, topEnd, bottomEnd, bottomStart, so only a grouped
                // message gets a sharp 2dp bottom-end corner.
                val shape = RoundedCornerShape(8.dp, 8.dp, if (isGrouped) 2.dp else 8.dp, 8.dp)
                // Only the row whose id matches the selected message shows the selection border.
                val isSelected = replyMessage != null && replyMessage.messageId == wrapper.messageId

                // Clipping comes before the background so the fill follows the rounded shape. If
                // the row is both selected and highlighted, both borders are drawn, the highlight
                // last.
                SubcomposeContainer.subcomposeContent(
                    modifier = Modifier
                        .clip(shape)
                        .background(backgroundVariantColor)
                        .conditional(isSelected) {
                            border(2.dp, borderColor, shape)
                        }
                        .conditional(isHighlighted) {
                            border(2.dp, borderColor.copy(alpha = animatedAlpha), shape)
                        }
                        .combinedClickable(
                            onClick = { onMessageAction(MessageAction.SelectMessage(wrapper)) },
                            onLongClick = {
                                if (state is MessageState.Selected) {
                                    // Repeats the outer handlers so presses on the bubble itself
                                    // behave the same as presses on the surrounding row.
                                    onMessageAction(MessageAction.DismissMessage(replyMessage))
                                }
                            }
                        )
                        .indication(interactionSource, ripple(bounded = true)),
                    content = rememberComposableLambda(-1812972335, true,
                        MessageBubbleContent(
                            wrapper,
                            messageState as MutableState<*>,
                            onMessageAction,
                            replyMessage,
                            onSecondaryAction,
                            viewModel,
                            emojiCount
                        )
                    )
                )
            }
        }
        // Uses the same null-or-empty test as the padding, so the bar appears exactly when 24dp is
        // reserved. It is anchored at the bottom end, inset 16dp vertically and from the end.
        if (reactionModels != null && reactionModels.reactions.isNotEmpty()) {
            BottomEmojiBar(
                reactionModels,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(vertical = 16.dp)
                    .padding(PaddingValues(end = 16.dp)),
                showEmojiBar,
                onEmojiClick
            )
        }
    }
}
