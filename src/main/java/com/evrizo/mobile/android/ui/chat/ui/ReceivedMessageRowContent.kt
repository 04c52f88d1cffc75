/*
 * Builds the contents of a received message row inside a caller-owned ConstraintLayoutScope. It
 * has two boxes: the message bubble, pinned to the parent's top-start, and an edited label linked
 * below the bubble. The bubble's size class comes from the trimmed message text. That class picks
 * the background and is passed on to ChatMessageContent. Presses go through
 * ReceivedMessageRowPointerInput, which stores the touch position in messageTouchOffset.
 * ReactionOptionsMenu reads that position when the row is the selected message.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.util.SubcomposeContainer
import com.evrizo.mobile.android.ui.ThemeHelper
import com.evrizo.mobile.android.ui.chat.compose.EditedLabel
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import com.evrizo.mobile.android.ui.reactions.menu.ReactionOptionsMenu
import modifiers.conditional
import theme.ReceivedBubbleDark
import theme.ReceivedBubbleLight

// Content of the row's constraint layout: the message bubble with its reaction menu, and the edited label below it.
@Composable
internal fun ReceivedMessageRowContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    message: MessageWrapper,
    messageState: State<MessageState>,
    isLastMessage: Boolean,
    selectedMessage: MessageWrapper?,
    animateRow: Boolean,
    alpha: State<Float>,
    onMessageAction: (MessageAction) -> Unit,
    interactionSource: MutableInteractionSource,
    isEmojiPickerVisible: Boolean,
    onReactionOptionSelected: (String) -> Unit,
    onAddReactionClick: () -> Unit,
    scrollToReplyItem: (String) -> Unit,
    viewModel: ChatViewViewModel,
    hasBeenEdited: Boolean,
) {
    // Writes the caller's tracker state every time this content composes, before the scope is
    // rebuilt.
    contentTracker.value = Unit
    // Clears the refs and constraints of the previous composition, so the createRefs and
    // constrainAs calls below declare them afresh.
    scope.reset()
    with(scope) {
        // The edited label's constraints refer to bubbleRef, so both refs must come from this same
        // call.
        val (bubbleRef, editedRef) = createRefs()
        // Remembered across recompositions and written on each press by handleMessagePress. The
        // menu below reads it as a packed offset.
        val messageTouchOffset = remember { mutableStateOf(Offset.Zero) }

        Box(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(bubbleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        ) {
            Column(modifier = Modifier.wrapContentSize()) {
                // Keyed on message, so splitContent runs again only when the message object
                // changes, not on every recomposition.
                val sizeClass = remember(message) {
                    mutableIntStateOf(ThemeHelper.splitContent(message.messageContent.trim()))
                }

                val color = MaterialTheme.colors.primary
                // The arguments are topStart, topEnd, bottomEnd and bottomStart. The last message
                // gets 8, 8, 8 and 2 dp, a sharper bottom-start corner. Every other message gets 8
                // dp on all four corners.
                val shape = RoundedCornerShape(8.dp, 8.dp, 8.dp, if (isLastMessage) 2.dp else 8.dp)
                val clip = Modifier.clip(shape)
                // A message of a single emoji is drawn without a bubble.
                val bubbleBg =
                    if (sizeClass.intValue == 1 && message.messageType != MessageWrapper.MessageType.REPLY_MESSAGE) {
                        Color.Transparent
                    } else if (MaterialTheme.colors.isLight) {
                        ReceivedBubbleLight
                    } else {
                        ReceivedBubbleDark
                    }
                // Selection is matched by messageId, not by object identity.
                val isSelected = selectedMessage != null && selectedMessage.messageId == message.messageId

                // The clip comes first, so the background, both borders and the ripple all follow
                // the rounded shape. If the row is both selected and animating, two 1 dp borders
                // are drawn. Reading alpha.value here makes the animated border recompose as alpha
                // changes.
                val modifier = clip
                    .background(bubbleBg, RectangleShape)
                    .conditional(isSelected) {
                        border(1.dp, color, shape)
                    }
                    .conditional(animateRow) {
                        border(1.dp, color.copy(alpha = alpha.value), shape)
                    }
                    .pointerInput(
                        message,
                        remember(onMessageAction, message, messageState, selectedMessage) {
                            ReceivedMessageRowPointerInput(
                                onMessageAction,
                                message,
                                interactionSource,
                                messageTouchOffset,
                                selectedMessage,
                                messageState,
                            )
                        },
                    )
                    .indication(interactionSource, ripple(bounded = true))

                // The bubble modifier goes on the container, and the int size class is passed down
                // to the message content.
                SubcomposeContainer(
                    modifier = modifier,
                    content = {
                        ChatMessageContent(
                            message = message,
                            messageState = messageState,
                            onAction = onMessageAction,
                            adjacentMessage = selectedMessage,
                            onTextAction = scrollToReplyItem,
                            viewModel = viewModel,
                            sizeClass = sizeClass.intValue,
                        )
                    },
                )

                // Uses the same selection test as isSelected, but hides the menu while the emoji
                // picker is visible. The menu has a fixed size of 260 by 44 dp, and its touch
                // position is the last press offset.
                if (selectedMessage != null && selectedMessage.messageId == message.messageId &&
                    !isEmojiPickerVisible
                ) {
                    ReactionOptionsMenu(
                        onReactionOptionSelected = onReactionOptionSelected,
                        onAddReactionClick = onAddReactionClick,
                        reactions = message.reactionsMenuModel,
                        modifier = Modifier.width(260.dp).height(44.dp),
                        touchPosition = messageTouchOffset.value.packedValue,
                    )
                }
            }
        }

        // This box is composed even when hasBeenEdited is false, so editedRef always has
        // constraints. Only the label itself is conditional.
        Box(
            modifier = Modifier.constrainAs(editedRef) {
                top.linkTo(bubbleRef.bottom)
                start.linkTo(bubbleRef.start)
            },
        ) {
            if (hasBeenEdited) {
                EditedLabel(true)
            }
        }
    }
}
