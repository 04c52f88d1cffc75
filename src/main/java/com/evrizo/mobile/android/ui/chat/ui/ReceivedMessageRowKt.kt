/*
 * Draws an incoming chat message as a white rounded card with a pointer arrow at its top-left, a
 * half-size status icon to its left, and the time chip hanging from its lower corner. When the
 * message has reactions, an emoji bar hangs below the card. ReceivedMessageRowWithSender wraps
 * that row with an optional avatar column and sender name, then delegates the bubble to
 * ReceivedMessageRow. Both rows collect the view model's messageStateFlow. When it holds
 * MessageState.Selected, taps on a row act on the selected message, the selected card pulses
 * yellow while its picker is open, and an action strip appears for the matching message.
 */
@file:JvmName("ReceivedMessageRowKt")
package com.evrizo.mobile.android.ui.chat.ui

import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.util.PeerAvatar as Avatar
import com.evrizo.mobile.android.chat.util.avatarCutout
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import com.evrizo.mobile.android.ui.chat.compose.MessageStatusIcon
import com.evrizo.mobile.android.chat.util.SubcomposeContainer
import com.evrizo.mobile.android.ui.ThemeHelper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import com.evrizo.mobile.android.ui.reactions.components.BottomEmojiBar as EmojiBar

/**
 * Stacks the card layout in a Box so the emoji bar can overlay the bottom padding, which is
 * animated open to make room for it. Highlight, action strip and tap routing all derive from the
 * collected message state compared by messageId with this row's wrapper.
 */
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReceivedMessageRow(
    viewModel: ChatViewViewModel,
    isEmojiPickerVisible: Boolean,
    wrapper: MessageWrapper,
    onMessageAction: (MessageWrapper) -> Unit,
    onReactionOptionSelected: (String) -> Unit,
    onAddReactionClick: () -> Unit,
    isSelected: Boolean,
    onLongPress: ((String) -> Unit)?,
    showMessageActions: Boolean,
    showAddIcon: Boolean = false,
    onEmojiClick: () -> Unit
) {
    // Kept in a local val so the null check below can smart-cast it before reading reactions.
    val bottomEmojis = wrapper.bottomEmojisModel
    // One remembered source per row, and with indication set to null the row-wide press and long
    // press draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Collecting the flow here makes the row recompose on every state change, which keeps the
    // selection checks below current.
    val messageValue by viewModel.messageStateFlow.collectAsState()
    // Keyed on both state and wrapper so the selected message is re-read only when either changes,
    // and it is null whenever the state is not Selected.
    val selectedMessage = remember(messageValue, wrapper) {
        (messageValue as? MessageState.Selected)?.message
    }
    // True only when three checks all hold: the state is Selected, its picker flag is set, and the
    // selected id equals this row's id. With the picker open on message "a", only row "a" turns
    // yellow.
    val isPickerActive = (messageValue as? MessageState.Selected)?.isEmojiPickerVisible == true &&
        selectedMessage?.messageId == wrapper.messageId

    // Both visible cases target 24dp, so the row reserves 24dp below itself while the reactions
    // bar is animating in or already holds reactions, and 0dp otherwise. The 300ms tween slides
    // neighbouring rows instead of jumping them.
    val spaceForEmojiBubble by animateDpAsState(
        targetValue = if (wrapper.isBottomEmojisAnimationVisible) 24.dp else if (bottomEmojis != null && bottomEmojis.reactions.isNotEmpty()) 24.dp else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "emojiAnimation"
    )
    // Pulsing alpha for the bubble while the emoji picker is open for it
    val highlightAlpha by rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Outer Box gives the emoji bar below a BottomStart anchor that overlaps the reserved bottom
    // padding rather than pushing the layout down.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = spaceForEmojiBubble)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onMessageAction(wrapper) },
                onClick = {
                    // While a message is selected, a tap acts on the selected message
                    if (messageValue is MessageState.Selected) {
                        // Hands over the selected message, not this row's wrapper, so a tap
                        // anywhere on the row while another message is selected acts on that one.
                        // A null selection does nothing.
                        selectedMessage?.let(onMessageAction)
                    }
                }
            )
    ) {
        // The 48dp end padding keeps received bubbles off the right edge, and the 6dp top and
        // bottom padding separate consecutive rows.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 0.dp, top = 6.dp, end = 48.dp, bottom = 6.dp)
        ) {
            // Creates references for the composables in the ConstraintLayout's ConstraintSet.
            val (messageBox, messageTimeText, messageStatusIcon, pointerIcon) = createRefs()

            // The box lays out at 25dp, but scale(0.5f) only changes drawing, so the icon is drawn
            // at half size around its centre while still occupying the full slot.
            Box(
                modifier = Modifier
                    .constrainAs(messageStatusIcon) {
                        // Pinned to the bottom-left, and the card's start links to this box's end,
                        // so the icon always sits left of and level with the card's lower edge.
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.wrapContent
                    }
                    .size(25.dp)
                    .padding(end = 5.dp, bottom = 6.dp)
                    .scale(0.5f)
            )
            {
                MessageStatusIcon(
                    messageStatus = wrapper.messageStatus,
                )
            }

            // Width is clamped between 95dp and 275dp. The 12dp top padding sits inside the
            // constrained bounds, leaving a strip above the visible card where the pointer arrow
            // is drawn.
            Card(
                modifier = Modifier
                    .sizeIn(minWidth = 95.dp, maxWidth = 275.dp, minHeight = 44.dp)
                    .constrainAs(messageBox) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Linked on both horizontal sides, so a card narrower than the gap is
                        // placed by the default bias between the status icon and the parent end.
                        start.linkTo(messageStatusIcon.end)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 0.dp, top = 12.dp, bottom = 2.dp, end = 2.dp ),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = if(isPickerActive) Color.Yellow.copy(alpha = highlightAlpha) else  Color.White),
                elevation = CardDefaults.cardElevation(4.dp),
                onClick = {
                    Log.d("ReceivedMessageRow", "onMessageClick")
                    onMessageAction(wrapper)
                },
                ) {
                // Card content with padding
                Column(
                    modifier = Modifier.padding(
                        start = 5.dp,
                        top = 4.dp,
                        end = 5.dp,
                        bottom = 4.dp
                        ) ,
                ) {
                    // Counts visible emojis in the trimmed content once per wrapper and content.
                    // The count is held in mutable int state that MessageBubbleContent receives
                    // and can read.
                    val emojiCount = remember(wrapper, wrapper.messageContent) { mutableIntStateOf(ThemeHelper.visibleEmojiCount(wrapper.messageContent.trim())) }
                    // The bubble body is composed through SubcomposeContainer. It receives the
                    // collected state cast to MutableState, a lambda forwarding each MessageAction
                    // to the view model, the current selection, a no-op String callback, the view
                    // model itself and the emoji count.
                    SubcomposeContainer.subcomposeContent(modifier = Modifier, content = rememberComposableLambda(-1812972335, true,
                        MessageBubbleContent(wrapper, viewModel.messageStateFlow.collectAsState() as MutableState<*>, { action: MessageAction -> viewModel.onMessageAction(action) }, selectedMessage, { _: String? -> }, viewModel, emojiCount)))
                }

            }
            // The arrow is tinted white to match the card and is linked to the parent top and the
            // card's start. The 3dp offset places it within the card's 12dp top padding strip at
            // its left corner.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "Pointer",
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(pointerIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(messageBox.start)
                        width = Dimension.value(20.dp)
                        height = Dimension.value(15.dp)
                    }
                    .offset(x=3.dp),
                tint = Color.White
            )
            // The time chip is anchored to the card's bottom-start. Because offset comes after
            // background and padding, the whole white chip moves 5dp left and 8dp down, hanging
            // past the card's lower-left edge.
            ChatMessageTime(modifier = Modifier
                .constrainAs(messageTimeText) {
                    bottom.linkTo(messageBox.bottom)
                    start.linkTo(messageBox.start)
                    width = Dimension.wrapContent
                }
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(top = 0.dp, start = 4.dp, end = 4.dp , bottom=0.dp)
                    .offset(x = (-5).dp, y = 8.dp),
            time = wrapper.formatTime())

            // Reads the flow's current value and compares ids, so the strip shows for at most one
            // message at a time, and only when the caller allows actions.
            if(showMessageActions && (viewModel.messageStateFlow.value as? MessageState.Selected)?.message?.messageId == wrapper.messageId)
            {
                Row {
                    ReactionButton(
                        modifier = Modifier.padding(bottom = 0.dp),
                        iconRes = R.drawable.ic_copy,
                        contentDescription = "copy",
                        onClick = {
                            Log.d("ReceivedMessageRow", "Copy")
                        })

                    // Does nothing when the message has no reaction menu entries. Otherwise it
                    // always calls onAddReactionClick, and when the message already carries
                    // reactions it also reports the message id through onLongPress.
                    ReactionButton(
                        iconRes = R.drawable.ic_smile_emoji,
                        contentDescription = "Smile",
                        onClick = {
                            if (wrapper.reactionsMenuModel.isNullOrEmpty()) {
                                // Labelled return leaves only this click lambda, skipping both
                                // callbacks below.
                                return@ReactionButton
                            }

                            onAddReactionClick()
                            if (wrapper.bottomEmojisModel?.reactions != null &&
                                wrapper.bottomEmojisModel.reactions.isNotEmpty()
                            ) {
                                onLongPress?.invoke(wrapper.messageId)
                            }
                        })
                    // Reports this message's id through onLongPress, and a null callback makes the
                    // tap a no-op.
                    ReactionButton(
                        iconRes = R.drawable.ic_trash,
                        contentDescription = "Remove",
                        onClick = {
                        onLongPress?.let {
                            it(wrapper.messageId)
                        }
                    })
                }

            }

        }
        // Same condition as the non-animating branch of the 24dp padding above, so the bar only
        // appears once space has been reserved. The 16dp y offset pushes it down into that space,
        // and the 16dp start padding indents it.
        if (bottomEmojis != null && bottomEmojis.reactions.isNotEmpty()) {
            EmojiBar(
                wrapper.bottomEmojisModel,
                Modifier
                    .align(Alignment.BottomStart)
                    .offset(y = 16.dp)
                    .padding(PaddingValues(start = 16.dp)),
                showAddIcon,
                onEmojiClick
            )
        }
    }
}
/**
 * Puts an avatar column and a message column side by side, bottom-aligned, so the avatar lines up
 * with the bubble's lower edge. The bubble itself is drawn by ReceivedMessageRow with every shared
 * argument passed straight through.
 */
@Composable
fun ReceivedMessageRowWithSender(
    viewModel: ChatViewViewModel,
    isEmojiPickerVisible: Boolean,
    wrapper: MessageWrapper,
    onMessageAction: (MessageWrapper) -> Unit,
    onReactionOptionSelected: (String) -> Unit,
    onAddReactionClick: () -> Unit,
    isSelected: Boolean,
    senderId: String?,
    unReadCount: Int?,
    // Determine if sender needs to be shown based on sequence
    showSender: Boolean,
    senderName: String,
    onLongPress: ((String) -> Unit)?,
    showMessageActions: Boolean,
    onEmojiClick: () -> Unit,

) {
    val interactionSource = remember { MutableInteractionSource() }
    val messageValue by viewModel.messageStateFlow.collectAsState()
    val selectedMessage = remember(messageValue, wrapper) {
        (messageValue as? MessageState.Selected)?.message
    }


    // True unless the message has reactions and is selected, and only that combination raises the
    // avatar to 28dp.
    val removeOnClickbackBorder = wrapper.bottomEmojisModel == null || wrapper.bottomEmojisModel.reactions.isEmpty() || !isSelected
    val paddingValue = if (removeOnClickbackBorder) 4.dp else 28.dp
    // Targets 28dp while the reaction animation runs, else paddingValue. A selected message with
    // two reactions gives 28dp and an unselected one gives 4dp. In the bottom-aligned row this
    // padding lifts the avatar above the emoji bar area.
    val spaceFromWindow by animateDpAsState(
        targetValue = if (wrapper.isBottomEmojisAnimationVisible) 28.dp else paddingValue,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = ""
    )
    // Repeats the inner row's tap routing so taps on the avatar side or name label also reach the
    // selected message.
    Row(
        modifier = Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onMessageAction(wrapper) },
                onClick = {
                    // While a message is selected, a tap acts on the selected message
                    if (messageValue is MessageState.Selected) {
                        selectedMessage?.let(onMessageAction)
                    }
                }
            ),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 24dp minimum width keeps the message column at the same indent whether or not an
        // avatar is drawn.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(min = 24.dp)
                .padding(bottom = spaceFromWindow)
        ) {
            // The avatar is shown only for selected rows, and otherwise the column stays an empty
            // 24dp spacer.
            if(isSelected) {
                Box(
                    modifier = Modifier.offset(y = (-2).dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Leave room for the presence badge when one is shown
                    val cutoutRadius = if (unReadCount != null && unReadCount != 0) {
                        // The radius is handed to avatarCutout as a lambda in pixels. For example,
                        // 5dp at a density of 3 gives 15px; with no badge it is 0px, so no cutout
                        // is made.
                        with(LocalDensity.current) { 5.dp.toPx() }
                    } else {
                        with(LocalDensity.current) { 0.dp.toPx() }
                    }
                    Box(
                        Modifier.size(24.dp)
                            .avatarCutout { cutoutRadius }
                    ) {
                        Avatar(senderId, senderName, ApiUrls.bearerAuthHeader(), 24.dp)
                    }
                    // Uses the same non-null, non-zero test as the cutout radius, so the cutout
                    // and the badge always appear together.
                    if (unReadCount != null && unReadCount != 0) {
                        // The outer 8dp padding surrounds a 24dp box whose own 8dp inner padding
                        // leaves an 8dp area for the badge, aligned bottom-end.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                .size(24.dp)
                                .padding(8.dp),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            Image(
                                painter = painterResource(id = unReadCount),
                                contentDescription = "presence",
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(Color.Green, CircleShape)
                            )
                        }
                    }
                }
            }
        }
        // Takes the remaining width after the avatar column, with a 4dp gap between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp)
        )
        {
            // The label appears only when the caller decides this message starts a new sender
            // sequence.
            if(showSender) {
                NameLabel(name = senderName)
            }

            // Forces showAddIcon to false whatever the caller wants, and passes every other
            // argument through unchanged.
            ReceivedMessageRow(
                viewModel = viewModel,
                isEmojiPickerVisible = isEmojiPickerVisible,
                wrapper = wrapper,
                onMessageAction = onMessageAction,
                onReactionOptionSelected = onReactionOptionSelected,
                onAddReactionClick = onAddReactionClick,
                isSelected = isSelected,
                onLongPress = onLongPress,
                showMessageActions = showMessageActions,
                showAddIcon = false,
                onEmojiClick = onEmojiClick
            )
        }
    }
}

/**
 * Clip comes before background and clickable, so both the gray fill and the press feedback stay
 * inside the rounded shape. At the default 18dp size, the 12dp corners exceed half the side, and
 * the shape clamps them into a fully rounded button.
 */
@Composable
fun ReactionButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    size: Dp = 18.dp
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(12.dp)) // Rounded corners
            .background(Color(0xFFF0F0F0)) // Light gray background
            .clickable(onClick = onClick)
        ,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier,
        )
    }
}
/**
 * Right-aligned single-line label for a message time in the small label style. The caller's
 * modifier is applied first, so background, padding and offset from the row wrap the text.
 */
@Composable
fun ChatMessageTime(
    time: String,
    modifier: Modifier = Modifier,
    timeColor: Color = Color.Gray // Default color for the time text
) {
    Row(
        modifier = modifier.wrapContentHeight(), // Takes width needed by its content, adjusts height
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = time, // "04:23pm"
            style = MaterialTheme.typography.labelSmall,
            color = timeColor
        )
    }
}
