/*
 * Renders one chat-list row from its index, choosing by message type between a swipeable message
 * bubble and a header or system notice. For content messages it works out grouping flags (base
 * line, first in group, last in sequence). It wraps the row in a swipe gesture that fires a reply,
 * then hands the message and its remembered callbacks to the outgoing, incoming or guest-incoming
 * bubble. Incoming non-guest rows also find the sender among the room participants, refresh that
 * contact and follow its live updates to pick name, avatar and presence icon. Both branches read
 * and write the shared dateHeaderState as rows compose, so the date header result depends on the
 * previously stored date.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ui.IncomingChatMessage
import com.evrizo.mobile.android.ui.chat.ui.IncomingChatMessageForGuest
import com.evrizo.mobile.android.ui.chat.ui.OutgoingChatMessage
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope
import modifiers.thenIf
import java.util.Date

/**
 * Holds everything a single row needs so the list can call the instance with only the item scope
 * and index; all state objects are read during composition, so rows recompose when those states
 * change.
 */
class ChatMessageItemContent(
    val messages: List<MessageWrapper>,
    val viewModel: ChatViewViewModel,
    val modifier: Modifier,
    val onReply: () -> Unit,
    val displayedMessages: List<MessageWrapper>,
    val messagesState: State<List<MessageWrapper>?>,
    val onMessageClick: (MessageWrapper) -> Unit,
    val scope: CoroutineScope,
    val lazyListState: LazyListState,
    val onMessageAction: (MessageWrapper) -> Unit,
    val onLoadMore: () -> Unit,
    val dateHeaderState: MutableState<Date?>,
    val highlightedIdState: State<String?>,
    val roomState: State<RoomDataWrapper>,
) {
    /**
     * Draws the row for messages[index]; index must be valid for messages, and displayedMessages
     * is passed with the same index to the date header check.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val message = messages[index]
        // Only plain, reply and media messages get a bubble with swipe-to-reply; every other type
        // falls through to the header and notice branch below.
        if (message.messageType == MessageWrapper.MessageType.MESSAGE ||
            message.messageType == MessageWrapper.MessageType.REPLY_MESSAGE ||
            message.messageType == MessageWrapper.MessageType.MEDIA_MESSAGE
        ) {
            // A hidden content message composes nothing at all, including the date header check.
            if (message.isVisible) {
                // Holds the current horizontal swipe offset; it starts at 0 and is kept across
                // recompositions of this row.
                val dismissState = remember { Animatable(0f) }

                val isGuest = viewModel.config.isGuest
                // Incoming messages get a base line when the next visible message starts another sender's run
                val showBaseLine =
                    if (!isGuest && message.isReceivedMessage) {
                        // Assumes messagesState holds a list whenever a visible content row
                        // composes; a null value throws here.
                        val allMessages = messagesState.value!!
                        val visibleMessages = allMessages.filter { it.isVisible }
                        // Position is taken in the visible-only list, so hidden messages never
                        // split or join a sender's run; if the message is missing, indexOf gives
                        // -1 and nextIndex becomes 0.
                        val nextIndex = visibleMessages.indexOf(message) + 1
                        if (nextIndex < allMessages.size) {
                            val next = visibleMessages.getOrNull(nextIndex)
                            // Example: visible A and B from X, then C from Y; for B the next is C
                            // with another sender, so B gets a base line, while A (followed by B
                            // from X) does not.
                            next != null &&
                                (!next.isReceivedMessage || next.senderMatrixId != message.senderMatrixId)
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                // Converts the screen width from dp to pixels. For example, 360dp at density 3
                // gives 1080px.
                val screenWidthPx =
                    LocalConfiguration.current.screenWidthDp.toFloat().let { width ->
                        with(LocalDensity.current) { width.dp.toPx() }
                    }
                // With 1080px, the reply threshold is 360px and the swipe is capped at 270px.
                val swipeThreshold = screenWidthPx / 3
                val maxSwipeDistance = screenWidthPx / 4

                val rowModifier =
                    modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp)

                // Keyed on the message and callbacks, so a row reused for another message gets a
                // fresh reply action instead of replying to the old one.
                val replyAction =
                    remember(viewModel, message, onReply) {
                        ReplyAction(viewModel, message, onReply)
                    }
                // Scope tied to this row's composition, used by the swipe modifier to run its
                // animations.
                val coroutineScope = rememberCoroutineScope()
                // Swiping the row to the side triggers a reply
                Box(
                    rowModifier.swipeToReply(
                        dismissState,
                        maxSwipeDistance,
                        replyAction,
                        coroutineScope,
                        swipeThreshold,
                    ),
                ) {
                    // Reply indicator icon
                    if (dismissState.value > 0f) {
                        // Overlays the reply icon behind the sliding row, shown only while the
                        // offset is positive; the modifiers shift it when the row has a base line
                        // or a non-empty reactions bar.
                        Box(
                            Modifier
                                .matchParentSize()
                                .padding(start = 8.dp)
                                .thenIf(showBaseLine, ReplyIconModifiers.baseLine)
                                .thenIf(
                                    message.reactions != null && message.reactions.items.isNotEmpty(),
                                    ReplyIconModifiers.reactions,
                                ),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Icon(
                                imageVector = h1.f.b(),
                                contentDescription = stringResource(R.string.reply),
                                modifier =
                                Modifier
                                    .size(24.dp)
                                    .alpha(
                                        if (dismissState.value > 0f) {
                                            // Fades the icon in with the swipe distance. For
                                            // example, a 75px offset gives alpha 0.5 and 150px
                                            // gives full opacity.
                                            dismissState.value / 150
                                        } else {
                                            0f
                                        }
                                    ),
                                tint = colorResource(R.color.text_color_primary),
                            )
                        }
                    }
                    // The message content is offset by the swipe value, so the whole bubble slides
                    // while the icon stays in place.
                    Row(
                        Modifier.offset(
                            remember(dismissState) { androidx.compose.foundation.text.k0_2(dismissState, 6) }
                        )
                    ) {
                        // When the check passes, the stored date moves to this message's
                        // timestamp, and the next row is compared against it.
                        if (shouldShowDateHeader(
                                displayedMessages,
                                index,
                                message,
                                dateHeaderState.value
                            )
                        ) {
                            dateHeaderState.value = message.timeStamp
                        }
                        // Outgoing branch: messages that are not received are drawn as the user's
                        // own bubble.
                        if (!message.isReceivedMessage) {
                            // A locally created message that failed to send gets retry and discard
                            // actions above its bubble.
                            if (message.isLocal && message.status == MessageStatus.ERROR) {
                                val onRetry =
                                    remember(message, viewModel) { FailedMessageAction(0, message, viewModel) }
                                val onDiscard =
                                    remember(message, viewModel) { FailedMessageAction(1, message, viewModel) }
                                MessageErrorActions(onRetry, onDiscard)
                            }
                            // Highlighted when its id matches the highlighted id; a null
                            // highlighted id matches nothing unless messageId is also null.
                            val isHighlighted = message.messageId == highlightedIdState.value
                            val visibleMessages = messagesState.value!!.filter { it.isVisible }
                            val position = visibleMessages.indexOf(message)
                            // An outgoing message starts a group when it is the first visible
                            // message, or when the message before it is a separator type or a
                            // received one; a message missing from the visible list is treated as
                            // not first.
                            val isFirstInGroup =
                                if (position > -1) {
                                    if (position != 0) {
                                        val previous = visibleMessages.getOrNull(position - 1)
                                        previous != null &&
                                            (viewModel.separatorMessageTypes.contains(previous.messageType) ||
                                                previous.isReceivedMessage)
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            // The scroll action holds the whole message state rather than one
                            // message, so it is keyed only on the list-level objects and not on
                            // the message.
                            val onScrollTo =
                                remember(scope, messagesState, viewModel, lazyListState) {
                                    ScrollToMessageAction(scope, viewModel, lazyListState, messagesState, 1)
                                }
                            val onOpen =
                                remember(viewModel, onMessageAction, message) {
                                    OpenMessageAction(viewModel, onMessageAction, message, 1)
                                }
                            OutgoingChatMessage(
                                viewModel,
                                isHighlighted,
                                message,
                                onMessageClick,
                                isFirstInGroup,
                                onScrollTo,
                                message.isSelected,
                                viewModel.config.isGuest,
                                onOpen,
                            )
                        } else if (!viewModel.config.isGuest) {
                            // Incoming non-guest branch: the sender is matched by Matrix id among
                            // the room participants and may be null when no participant matches.
                            val participant =
                                roomState.value.participants.firstOrNull { it.matrixId == message.senderMatrixId }
                            // Refresh runs again only when the contact id changes; with no
                            // participant it runs once with a null argument.
                            LaunchedEffect(participant?.contactId) {
                                viewModel.refreshContact(participant)
                            }
                            val contactId = participant?.contactId
                            // Remembered per contact id so the flow is built once per contact, and
                            // collection starts from the participant's stored contact, so the
                            // first frame already has data before any update arrives.
                            val liveContact: ContactDTO? =
                                if (contactId == null) {
                                    null
                                } else {
                                    androidx.compose.runtime.remember(contactId) {
                                        kotlinx.coroutines.flow.f(
                                            viewModel.contactsRepository.contacts,
                                            contactId
                                        )
                                    }.let { it }
                                        .collectAsState(initial = participant?.contact).value as ContactDTO?
                                }
                            // The live contact wins, and the participant's stored contact is used
                            // only when no live value exists.
                            val contact = liveContact ?: participant?.contact
                            var imageUrl = contact?.imageUrl
                            // Prefers the contact's name and otherwise uses the participant's
                            // name, then the sender name carried on the message.
                            val displayName =
                                if (contact != null) contact.displayName else participant?.displayName
                            // Presence icon order: on a call first, then green or red by
                            // availability when a status other than "NONE" is set; 0 is passed in
                            // every other case, including a missing contact or presence.
                            val presenceIcon =
                                if (contact != null) {
                                    val presence = contact.presence
                                    if (presence != null) {
                                        if (contact.isOnCall) {
                                            R.drawable.ic_line_state
                                        } else if (presence.status != null && presence.status != "NONE") {
                                            if (presence.isAvailable) {
                                                R.drawable.ic_presence_green
                                            } else {
                                                R.drawable.ic_presence_red
                                            }
                                        } else {
                                            0
                                        }
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            val isHighlighted = message.messageId == highlightedIdState.value
                            // Whether this is the last message of its run is decided by the view
                            // model over the full list, not the visible-only list used above.
                            val isLastInSequence =
                                viewModel.isLastInSequence(message, messagesState.value!!)
                            // The avatar falls back to the image URL carried on the message when
                            // the contact has none or is unknown.
                            if (imageUrl == null) {
                                imageUrl = message.senderImageUrl
                            }
                            val onSelect =
                                remember(viewModel) { androidx.compose.foundation.text.k0_2(viewModel, 7) }
                            // The sender action is keyed on the message, so a reused row does not
                            // act on the previous sender.
                            val onSenderAction =
                                remember(viewModel, message) { ReceivedMessageAction(0, message, viewModel) }
                            val onScrollTo =
                                remember(scope, messagesState, viewModel, lazyListState) {
                                    ScrollToMessageAction(scope, viewModel, lazyListState, messagesState, 0)
                                }
                            val onOpen =
                                remember(viewModel, onMessageAction, message) {
                                    OpenMessageAction(viewModel, onMessageAction, message, 0)
                                }
                            // Passes the base line flag computed above so the bubble and the reply
                            // icon stay aligned.
                            IncomingChatMessage(
                                viewModel,
                                isHighlighted,
                                message,
                                onSelect,
                                onSenderAction,
                                onLoadMore,
                                isLastInSequence,
                                displayName ?: message.senderName,
                                presenceIcon,
                                showBaseLine,
                                imageUrl,
                                onScrollTo,
                                message.isSelected,
                                onOpen,
                            )
                        } else {
                            // Guest branch: incoming messages skip the participant and contact
                            // lookup; there is no presence or avatar, and the plain click handler
                            // is used for selection.
                            val isHighlighted = message.messageId == highlightedIdState.value
                            val isLastInSequence =
                                viewModel.isLastInSequence(message, messagesState.value!!)
                            val onSenderAction =
                                remember(viewModel, message) { ReceivedMessageAction(1, message, viewModel) }
                            val onScrollTo =
                                remember(scope, messagesState, viewModel, lazyListState) {
                                    ScrollToMessageAction(scope, viewModel, lazyListState, messagesState, 2)
                                }
                            val onOpen =
                                remember(viewModel, onMessageAction, message) {
                                    OpenMessageAction(viewModel, onMessageAction, message, 2)
                                }
                            IncomingChatMessageForGuest(
                                viewModel,
                                isHighlighted,
                                message,
                                onMessageClick,
                                onSenderAction,
                                onLoadMore,
                                isLastInSequence,
                                onScrollTo,
                                message.isSelected,
                                true,
                                onOpen,
                            )
                        }
                    }
                }
            }
        } else {
            // Header and system rows still take part in the date header tracking, even though most
            // of them do not render a date themselves.
            if (shouldShowDateHeader(
                    displayedMessages,
                    index,
                    message,
                    dateHeaderState.value
                )
            ) {
                dateHeaderState.value = message.timeStamp
            }
            // Each header type maps to one composable; any other type renders nothing but may
            // still have updated the stored header date above.
            when (message.messageType) {
                // The unread marker reuses the day header look, with a fixed localized label and
                // the new-message styling flag.
                MessageWrapper.MessageType.HEADER_NEW_MESSAGES -> {
                    DayHeader(
                        text = stringResource(R.string.notification_new_messages),
                        isNewMessageHeader = true,
                    )
                }

                // A chat header shows whatever text the message carries, such as a day label.
                MessageWrapper.MessageType.HEADER_CHAT -> {
                    DayHeader(
                        text = message.messageContent,
                    )
                }

                MessageWrapper.MessageType.CREATED -> {
                    ChatCreatedNotice(message.messageContent)
                }

                // Member added, removed and left events share one plain-text system line built
                // from the message content.
                MessageWrapper.MessageType.HEADER_MEMBER_ADDED,
                MessageWrapper.MessageType.HEADER_MEMBER_REMOVED,
                MessageWrapper.MessageType.HEADER_MEMBER_LEFT -> {
                    SystemMessageText(message.messageContent)
                }

                else -> {}
            }
        }
    }
}
