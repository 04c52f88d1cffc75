/*
 * Draws a chat room screen with Jetpack Compose. ChatViewUI wraps a Scaffold in an emoji reaction
 * bottom sheet; the Scaffold's top bar is MessageOptionsSheet and its body is ChatViewList.
 * ChatViewList collects the view model's messages, room data, unread count and scroll-target flows
 * and shows them in a reversed LazyColumn. It also drives the first scroll, the floating date
 * header, read markers, paging of older messages and jumps to replied-to messages. The selection
 * lives in the view model's messageStateFlow: long-pressing a message selects it and opens the
 * sheet, the top bar turns contextual, and hiding the sheet dismisses the selection.
 * OnLifecycleEvent ties pause and resume to focus, keyboard and read-marker handling.
 */
@file:JvmName("ChatViewComposables")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import app.compose.ComposeCalls
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.chat.util.ConfirmDialog
import com.evrizo.mobile.android.chat.util.RoomAvatar
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.ui.MessageAction
import com.evrizo.mobile.android.ui.chat.ui.appBar.ContextualAppBarSurface
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import com.evrizo.mobile.android.ui.reactions.components.EmojiTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import model.ContextualAction
import org.gallarel.android.sdk.api.session.room.timeline.getRelationContent
import reactions.ReactionOption
import theme.ChatColors
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Used only by ChatViewList, which converts it to pixels with the current density; at a density of
 * 2.0 it becomes 112 px.
 */
val ScrollThresholdDp = 56.dp

/**
 * Holds the list's own per-screen state (visible date, first-scroll and paused flags) and reads
 * everything else from the view model. It hands selection, reaction and sheet events back to
 * ChatViewUI through the callbacks.
 */
@Composable
fun ChatViewList(
    paddingValues: PaddingValues,
    viewModel: ChatViewViewModel,
    listState: LazyListState,
    scope: CoroutineScope,
    modifier: Modifier,
    onSelect: (MessageWrapper) -> Unit,
    onBack: () -> Unit,
    onShowReactions: (MessageWrapper) -> Unit,
    onHideSheet: () -> Unit
) {
    // Runs on every recomposition of this function, not only the first.
    Logger2.log(Log.DEBUG, "ChatViewList", "ChatViewList Compose called")
    // Seeded with the LiveData's current value, so the first frame already shows what is loaded;
    // later changes arrive through the flow.
    val messages = viewModel.messages.asFlow().collectAsState(viewModel.messages.value)

    // Starts at the current time and is replaced by the top visible message's timestamp once the
    // visible-index effect runs.
    val visibleDate = remember { mutableStateOf(Date()) }

    // Null room data emitted later is dropped, so the last non-null value stays shown.
    val roomData = viewModel.roomDataLiveData.asFlow().filterNotNull().collectAsState(viewModel.roomData)
    val unreadCount = viewModel.notificationCount.asFlow().collectAsState(viewModel.notificationCount.value)
    // Plain refs rather than Compose state: writes survive recomposition through remember but
    // never trigger one. initialScrollDone flips once, on the first non-empty message list;
    // fragmentPaused follows ON_PAUSE/ON_RESUME and is passed to the read-marker update.
    val initialScrollDone = remember { Ref.BooleanRef() }
    val fragmentPaused = remember { Ref.BooleanRef() }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val localConfig = LocalConfiguration.current
    val localDensity = LocalDensity.current

    val highlightedMessageId = viewModel.scrollTargetState.collectAsState()
    val scrollToReply = viewModel.eventFoundState.collectAsState()
    // The view model's loading state object itself, not a snapshot of it: scrollToReplyItem sets
    // it to true on a metered network, and while it is true the confirm dialog below is shown.
    val showExpensiveNetworkDialog = viewModel.isLoading

    // Scrolls to the reply target once the view model signals it is available
    LaunchedEffect(scrollToReply.value) {
        // scrollToReplyItem sets eventFoundState back to false after its highlight delay, which
        // relaunches this effect; the check makes that second run do nothing.
        if (scrollToReply.value) {
            scrollToReplyItem(messages.value, highlightedMessageId.value, viewModel, listState)
        }
    }

    // Registered through OnLifecycleEvent, so this lambda may change on every recomposition and
    // the newest one still receives the events.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Set before anything else, so read-marker updates made while paused can see that
                // the screen is in the background.
                fragmentPaused.element = true
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            Lifecycle.Event.ON_RESUME -> {
                fragmentPaused.element = false
                // Only after the first scroll and only with unread messages. Example:
                // screenHeightDp 720 gives 240 dp, which is 720 px at density 3. With 5 unread,
                // item 5 (items count from the bottom) is scrolled to with a -720 px offset.
                if (initialScrollDone.element && (unreadCount.value ?: 0) > 0) {
                    val offset = with(localDensity) { (localConfig.screenHeightDp.dp / 3).roundToPx() }
                    scope.launch { listState.scrollToItem(unreadCount.value ?: 0, -offset) }
                }
            }
            else -> Unit
        }
    }

    // Every child is aligned to the bottom center unless it sets its own alignment.
    Box(
        modifier = modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Each derivedStateOf value notifies readers only when its computed result changes, not on
        // every scroll frame. This one drives FloatingDateHeader's visibility.
        val showFloatingDate = remember { derivedStateOf(ListStateProbe(listState, 0) as () -> Boolean) }
        // Key of the read-marker effect below, so that effect reruns whenever the first visible
        // index changes.
        val firstVisibleIndex = remember { derivedStateOf(ListStateProbe(listState, 1) as () -> Int) }
        val thresholdPx = with(LocalDensity.current) { ScrollThresholdDp.toPx() }
        // True as soon as an item past index 1 is first, or the first item has been pushed past
        // the threshold. Both the button and the mark-as-read check depend on it.
        val showScrollButton = remember { derivedStateOf(ListScrollExceededCheck(listState, thresholdPx) as () -> Boolean) }
        // Read with .value during composition, so this scope recomposes whenever the set of
        // visible indices changes. That change relaunches the date effect below and feeds
        // shouldShowDateHeader for each item.
        val visibleIndices = remember { derivedStateOf(ListStateProbe(listState, 2) as () -> List<Int>) }.value
        // The top visible message supplies the date for the floating header.
        LaunchedEffect(visibleIndices) {
            // In the reversed layout the last visible index is the highest one. A null at any step
            // (no visible item, an index past the list, no timestamp) leaves the previous date in
            // place.
            visibleIndices.lastOrNull()?.let { messages.value?.getOrNull(it)?.timeStamp }?.let { visibleDate.value = it }
        }

        // With reverseLayout, index 0 is drawn at the bottom and the list starts there, so
        // scrollToItem(0) means the newest end.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = 2.dp),
            reverseLayout = true
        ) {
            val items = messages.value.orEmpty()
            // Keys are message ids, so an item keeps its state when messages are added at either
            // end. LazyColumn requires the ids to be unique.
            itemsIndexed(items, key = { _, item -> item.messageId }) { index, item ->
                ChatMessageItem(
                    message = item,
                    roomData = roomData.value,
                    isHighlighted = item.messageId == highlightedMessageId.value,
                    showDayHeader = shouldShowDateHeader(visibleIndices, index, item, visibleDate.value),
                    modifier = modifier,
                    onLongClick = {
                        viewModel.onMessageAction(MessageAction.SelectMessage(item))
                        onSelect(item)
                    },
                    onReactionsClick = { onShowReactions(item) },
                    onReplyClick = ChatViewListAction(scope, viewModel, listState, messages, 0),
                    // A swipe replies: the reply target is set, then onBack (ChatViewUI's
                    // onReplyClick) hands it to the input.
                    onSwipe = ReplyAction(viewModel, item, onBack),
                    onDismiss = onHideSheet,
                    viewModel = viewModel
                )
            }
        }

        // Paging is only set up once there is at least one message. The load probe also counts as
        // reached when nothing is laid out, so an empty room would otherwise keep requesting older
        // messages.
        if (!messages.value.isNullOrEmpty()) {
            OnTopReached(
                listState = listState,
                loadMore = { viewModel.chatViewRepository.loadMoreMessage() }
            )
        }

        FloatingDateHeader(
            date = visibleDate.value,
            visible = showFloatingDate.value
        )

        // Reruns for every new message list and every change of the first visible index. The flag
        // is set before the suspending scroll, so a relaunch during that scroll skips it and the
        // jump to the bottom happens only once.
        LaunchedEffect(messages.value, firstVisibleIndex.value) {
            if (!initialScrollDone.element && !messages.value.isNullOrEmpty()) {
                initialScrollDone.element = true
                listState.scrollToItem(0)
            }
            // The first visible message gets the read receipt (received) or the read marker (own);
            // markAllMessageEventsAsRead then catches up with newer events the list doesn't show.
            object : UpdateReadMarker {}.updateReadMarker(listState, fragmentPaused, viewModel, showScrollButton, firstVisibleIndex, unreadCount, messages)
        }

        // The button is shown by the same derived state that gates the read marker. Tapping it
        // animates to index 0, and the unread count is passed as its badge.
        ScrollToBottomButton(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 6.dp),
            onClick = { scope.launch { listState.animateScrollToItem(0) } },
            isVisible = showScrollButton.value,
            unreadCount = unreadCount.value
        )

        // Shows a modal spinner while the view model reports that messages are loading.
        ChatDialogs(viewModel = viewModel)
        // Confirming loads history up to the highlighted message id. That id is still set because
        // scrollToReplyItem returns before its reset on this path.
        if (showExpensiveNetworkDialog.value) {
            ConfirmDialog(
                stringResource(R.string.expensive_path),
                stringResource(R.string.yes_yes),
                stringResource(R.string.no_no),
                showExpensiveNetworkDialog,
                { viewModel.loadMessageToSpecificEvent(highlightedMessageId.value.orEmpty()) }
            ) {}
        }
    }
}

/**
 * The dialog can be dismissed with back or an outside tap; either calls ChatViewActions built with
 * the view model.
 */
@Composable
fun ChatDialogs(viewModel: ChatViewViewModel) {
    val isDialogVisible = viewModel.isLoadingMessages.collectAsState(false)
    Box(modifier = Modifier.padding(16.dp)) {
        if (isDialogVisible.value) {
            Dialog(
                onDismissRequest = ChatViewActions(viewModel, 0) as () -> Unit,
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Fades in and out over 300 ms. The badge appears only for a positive count, so null and 0 both
 * hide it.
 */
@Composable
fun ScrollToBottomButton(
    modifier: Modifier,
    onClick: () -> Unit,
    isVisible: Boolean,
    unreadCount: Int?
) {
    // AnimatedVisibility keeps the content composed until the exit fade finishes.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(animationSpec = keyframes { durationMillis = 300 }),
        exit = fadeOut(animationSpec = keyframes { durationMillis = 300 })
    ) {
        Box(modifier = modifier) {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
            // The text is drawn inside the same Box as the arrow, on top of it.
            if (unreadCount != null && unreadCount > 0) {
                Text(text = unreadCount.toString())
            }
        }
    }
}

/**
 * Suspends for the whole scroll plus a three-second highlight, so callers must launch it in a
 * coroutine. The highlight works through scrollTargetState, which ChatViewList compares with each
 * item's id to set isHighlighted.
 */
suspend fun scrollToReplyItem(
    messages: List<MessageWrapper>?,
    messageId: String?,
    viewModel: ChatViewViewModel,
    listState: LazyListState
) {
    // A null or empty id returns without touching any state.
    if (messageId.isNullOrEmpty()) return
    viewModel.scrollTargetState.update { messageId }
    // indexOfFirst yields -1 when no message matches; the safe call yields null when the list
    // itself is null.
    val targetIndex = messages?.indexOfFirst { it.messageId == messageId }

    // On an unmetered network the view model loads history to the event directly. On a metered one
    // it only raises isLoading, which shows the confirm dialog. Offline, nothing happens. In every
    // case the return skips the reset below, so the id stays in scrollTargetState.
    if (targetIndex == null || targetIndex == -1) {
        // The target is not loaded yet; fetch it only when the connection allows it
        if (AppUtils.isNetworkAvailable(EvrizoApplication.get())) {
            if (!AppUtils.isOnUnmeteredNetwork(EvrizoApplication.get())) {
                viewModel.isLoading.value = true
            } else {
                viewModel.loadMessageToSpecificEvent(messageId)
            }
        }
        return
    }

    // Cannot throw: the null and -1 cases returned above.
    val index = targetIndex!!
    val visibleItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (visibleItem != null) {
        // Center the target item in the viewport
        val viewportCenter = listState.layoutInfo.viewportEndOffset / 2
        listState.animateScrollBy(
            (visibleItem.size / 2 + visibleItem.offset - viewportCenter).toFloat(),
            tween()
        )
    } else {
        // The item is not laid out, so it is brought to the list's starting edge, which in this
        // reversed list is the bottom.
        listState.animateScrollToItem(index, 0)
    }
    // If the calling coroutine is cancelled during this delay, the two resets below do not run.
    delay(3000L)
    // Clearing eventFoundState relaunches ChatViewList's reply effect with false, so it does not
    // scroll again. Clearing the target id then ends the highlight.
    viewModel.eventFoundState.update { false }
    viewModel.scrollTargetState.update { "" }
}

/**
 * Centered, normal-weight text at 60% of onSurface, padded 16 dp on both the column and the text.
 */
@Composable
fun SystemMessageText(message: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight.Normal)
        )
    }
}

/**
 * Owns the list state, coroutine scope and bottom sheet state and shares them with ChatViewList
 * and the sheet callbacks. The selection and sheet visibility come from the view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatViewUI(
    viewModel: ChatViewViewModel,
    onBackPressed: () -> Unit,
    onDetailsClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onReplyClick: () -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Each requested sheet value change goes through ChatSheetStateHandler with the view model. A
    // false result keeps the sheet in its current value.
    val bottomState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = ChatSheetStateHandler(viewModel, 1) as (ModalBottomSheetValue) -> Boolean
    )
    val reactionsBottomSheetVisibility = viewModel.reactionsBottomSheetVisible.collectAsState(false)

    // Only hides the sheet. A true value from the view model does not open it; opening goes
    // through onSelect or the reactions handler.
    LaunchedEffect(reactionsBottomSheetVisibility.value) {
        if (!reactionsBottomSheetVisibility.value && bottomState.isVisible) {
            bottomState.hide()
        }
    }

    val messageSelectedState = viewModel.messageStateFlow.collectAsState()
    // Selects the sheet's mode in EmojiTabs. A long-press always sets it to true before opening
    // the sheet.
    val isEmojiPicker = remember { mutableStateOf(true) }
    // The message the sheet acts on. It is set when a message is long-pressed and handed to
    // EmojiTabs and the reactions handler.
    val swipedMessage = remember { mutableStateOf<MessageWrapper?>(null) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Also runs on the first composition, when the value is Hidden, so a DismissMessage is sent at
    // start. Any visible value hides the keyboard instead.
    LaunchedEffect(bottomState.currentValue) {
        if (bottomState.currentValue == ModalBottomSheetValue.Hidden) {
            viewModel.onMessageAction(MessageAction.DismissMessage(null))
        } else {
            keyboardController?.hide()
        }
    }

    // Close the sheet once the selection is cleared while it is open
    LaunchedEffect(messageSelectedState.value) {
        if (bottomState.currentValue != ModalBottomSheetValue.Hidden && messageSelectedState.value is MessageState.Idle) {
            bottomState.hide()
        }
    }

    // EmojiTabs receives the whole Scaffold as its content and hosts the sheet around it.
    EmojiTabs(
        isEmojiPicker.value,
        { emoji ->
            scope.launch { bottomState.hide() }
            // Runs right away, alongside the hide animation launched above, not after it.
            viewModel.selectCustomReaction(ReactionOption(emoji))
        },
        { option, message ->
            scope.launch { bottomState.hide() }
            viewModel.removeReaction(option, message)
        },
        swipedMessage.value,
        bottomState,
        viewModel
    ) {
        // The bar's callbacks are passed by position under other names: the back arrow calls
        // onBackPressed through onCopy, Info calls onDetailsClick through onReply, Phone calls
        // onPhoneClick through onDelete, and the Reply action calls onReplyClick through onEdit.
        Scaffold(
            topBar = {
                MessageOptionsSheet(
                    model = viewModel,
                    onCopy = onBackPressed,
                    onReply = onDetailsClick,
                    onDelete = onPhoneClick,
                    onEdit = onReplyClick
                )
            },
            bottomBar = rememberComposableLambda(-133940839, true, ComposeContentLambda(viewModel, scope, listState)) as @Composable () -> Unit
        ) { paddingValues ->
            ChatViewList(
                paddingValues = paddingValues,
                viewModel = viewModel,
                listState = listState,
                scope = scope,
                modifier = Modifier,
                onSelect = { message ->
                    swipedMessage.value = message
                    isEmojiPicker.value = true
                    scope.launch { bottomState.show() }
                },
                onBack = onReplyClick,
                onShowReactions = ChatViewMessageSentHandler(viewModel, scope, isEmojiPicker, messageSelectedState, swipedMessage, bottomState) as (MessageWrapper) -> Unit,
                onHideSheet = { scope.launch { bottomState.hide() } }
            )
        }
    }
}

/**
 * The capitalize flag does not change the text: when it is true, a weighted divider on each side
 * splits the leftover width equally. FloatingDateHeader leaves it false, so no lines are drawn.
 */
@Composable
fun DayHeader(dayString: String, capitalize: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        if (capitalize) {
            WeightedDivider()
        }
        Text(
            text = dayString,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onBackground,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        if (capitalize) {
            WeightedDivider()
        }
    }
}

/**
 * Shows the given date line above the bold chat_created string, both at 60% onSurface.
 */
@Composable
fun ChatCreatedNotice(dayString: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = dayString,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            style = TextStyle(fontWeight = FontWeight.Normal)
        )
        Text(
            text = stringResource(R.string.chat_created),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * A RowScope receiver is needed for weight; weight(1f) makes each divider take an equal share of
 * the row's leftover width.
 */
@Composable
fun RowScope.WeightedDivider() {
    Divider(
        modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
        color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
    )
}

/**
 * Tapping the red label opens a Resend/Delete menu that is anchored to the same Box.
 */
@Composable
fun FailedMessageOptions(onResendMessage: () -> Unit, onDeleteMessage: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 0.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // Remembered per call site, so each failed message has its own menu, which starts closed.
        val showOptions = remember { mutableStateOf(false) }
        Box {
            DropdownMenu(
                expanded = showOptions.value,
                onDismissRequest = { showOptions.value = false }
            ) {
                // Each item closes the menu before its callback runs, so the menu is already
                // closed whatever the callback does.
                DropdownMenuItem(onClick = {
                    showOptions.value = false
                    onResendMessage()
                }) {
                    Text(text = stringResource(R.string.resend))
                }
                DropdownMenuItem(onClick = {
                    showOptions.value = false
                    onDeleteMessage()
                }) {
                    Text(text = stringResource(R.string.delete))
                }
            }
            val clickEnabled = remember { mutableStateOf(true) }
            Text(
                text = stringResource(id = R.string.failed_to_send_tap_to_see_options),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable(enabled = clickEnabled.value) { showOptions.value = true },
                color = ChatColors.failedText,
                fontSize = 11.sp
            )
        }
        Spacer(modifier = Modifier.height(28.dp))
    }
}

@Composable
fun EditedLabel(visible: Boolean) {
    val tint = if (!visible) {
        MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
    } else {
        MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
    }
    // The contentDescription gives accessibility services the edited string even though only an
    // icon is drawn.
    Icon(
        painter = painterResource(R.drawable.ic_content_edit),
        contentDescription = stringResource(R.string.edited),
        modifier = Modifier.size(16.dp).padding(vertical = 2.dp),
        tint = tint
    )
}

/**
 * Rebuilds the action list on every recomposition from the current selection, in the order Edit
 * (conditional), Reply, Copy. Edit needs a selected message that is not media, is no older than
 * editTimeLimit, has no reactions, has no reply in the list and is neither pending nor failed.
 */
@Composable
fun MessageOptionsSheet(
    model: ChatViewViewModel,
    onCopy: () -> Unit,
    onReply: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit
) {
    val roomInfo = model.chatViewState.collectAsState()
    val state = model.messageStateFlow.collectAsState()
    val options = ArrayList<ContextualAction>()
    val message = (state.value as? MessageState.Selected)?.message
    val messageType = message?.type

    // With no selection the type is null, which also differs from MEDIA_MESSAGE; the message !=
    // null check inside stops that case.
    if (messageType != MessageWrapper.MessageType.MEDIA_MESSAGE) {
        // Age in milliseconds, clamped to 0 when the timestamp lies in the future. A message sent
        // 30 s ago gives 30000. A missing message or timestamp gives 0.
        val pendingTimeEcho = message?.timeStamp?.let {
            max(0L, System.currentTimeMillis() - it.time)
        } ?: 0L

        // Only recent messages without reactions or replies can be edited
        if (pendingTimeEcho <= model.editTimeLimit && message != null) {
            val reactions = message.bottomEmojisModel
            if (reactions == null || reactions.total == 0) {
                val allMessages = model.messages
                // indexOf uses equality. A message not found gives -1, and with index 0 nothing is
                // scanned.
                val selfIndex = allMessages.value?.indexOf(message)
                var hasReply = false
                if (selfIndex != null && selfIndex > 0) {
                    // Scans the items between the message and index 0, the ones below it in the
                    // reversed list. From index 3 it checks 2, 1, then 0 and stops at the first
                    // reply.
                    for (next in selfIndex - 1 downTo 0) {
                        val item = allMessages.value?.get(next)
                        val replyToId = item?.timelineEvent?.getRelationContent()?.inReplyTo?.eventId
                        if (replyToId == message.messageId) {
                            hasReply = true
                            break
                        }
                    }
                }

                // Messages still sending or failed to send never get Edit.
                val isUpload = message.messageStatus == MessageStatus.PENDING || message.messageStatus == MessageStatus.ERROR

                if (!hasReply && !isUpload) {
                    // Reads the selection when tapped rather than capturing it, so the action
                    // applies to whatever is selected at that moment.
                    options.add(ContextualAction(Icons.Filled.Edit) {
                        model.setMessageAction((state.value as? MessageState.Selected)?.message, MessageState.MessageActionType.Edit)
                    })
                }
            }
        }
    }

    // Always present. After setting the Reply action it calls onEdit, which ChatViewUI wires to
    // its onReplyClick.
    options.add(ContextualAction(ImageVector.vectorResource(R.drawable.ic_reply)) {
        model.setMessageAction((state.value as? MessageState.Selected)?.message, MessageState.MessageActionType.Reply)
        onEdit()
    })
    options.add(ContextualAction(Icons.Filled.ContentCopy) {
        model.setMessageAction((state.value as? MessageState.Selected)?.message, MessageState.MessageActionType.Copy)
    })

    // isContextual follows whether a message is selected. onNavigationClick dismisses the
    // selection, while the navigation icon's arrow calls onCopy.
    ContextualAppBarSurface(
        isContextual = state.value is MessageState.Selected,
        contextualActions = options.toList(),
        navigationIcon = {
            IconButton(onClick = onCopy) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        title = { Text(text = roomInfo.value.title) },
        actions = {
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Phone, contentDescription = null)
            }
            IconButton(onClick = onReply) {
                Icon(Icons.Filled.Info, contentDescription = null)
            }
        },
        onNavigationClick = { model.onMessageAction(MessageAction.DismissMessage(null)) }
    )
}

/**
 * Lists every user who reacted to the message, one row each, from the message's bottomEmojisModel.
 */
@Composable
fun ReactionsList(
    messageWrapper: MessageWrapper,
    viewModel: ChatViewViewModel,
    onRemoveEmoji: (ReactionOption, MessageWrapper) -> Unit
) {
    val roomData = viewModel.roomDataLiveData.asFlow().filterNotNull().collectAsState(viewModel.roomData)
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // One row per sender, with the option of that sender's last listed reaction.
        val reactionOptions = LinkedHashMap<String, ReactionOption>()
        messageWrapper.bottomEmojisModel?.reactions?.forEach { option ->
            option.userIds.forEach { reactionOptions[it] = option }
        }
        val users = reactionOptions.keys.toList()
        // One lazy item per user, keyed through ListItemKeyLookup over the user list; map keys
        // make these ids unique. Each row comes from LazyMessageItemContent with the map, removal
        // callback, message and room data.
        ComposeCalls.items(this, users.size, null, ListItemKeyLookup(users),
            ComposableLambdaImpl(1442375297, true, LazyMessageItemContent(users, reactionOptions, onRemoveEmoji as (Any?, Any?) -> Unit, messageWrapper, roomData)))
    }
}

/**
 * Lists the users of one reaction, chosen by index. The message must have a bottomEmojisModel, or
 * the !! throws, and the index must be within its reactions.
 */
@Composable
fun ReactionItem(
    messageWrapper: MessageWrapper,
    viewModel: ChatViewViewModel,
    index: Int,
    onRemoveEmoji: (ReactionOption, MessageWrapper) -> Unit
) {
    val roomData = viewModel.roomDataLiveData.asFlow().filterNotNull().collectAsState(viewModel.roomData)
    val reactions = messageWrapper.bottomEmojisModel!!
    val reaction = reactions.reactions[index]
    val localSession = MatrixConfigManager.session
    val myUserId = localSession?.myUserId ?: ""
    var users = reaction.userIds
    // Own reaction is listed first
    if (users.contains(myUserId)) {
        // Example: [a, me, b] becomes [me, a, b].
        users = listOf(myUserId) + users.filter { it != myUserId }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Rows come from LazyItemContent for this single reaction and are keyed through
        // ListItemKeyLookup over the reordered user list.
        ComposeCalls.items(this, users.size, null, ListItemKeyLookup(users),
            ComposableLambdaImpl(-1716394938, true, LazyItemContent(users, reaction, onRemoveEmoji as (Any?, Any?) -> Unit, messageWrapper, roomData)))
    }
}

/**
 * Shows the sender's avatar, name and emoji, plus a tap-to-remove link on the device user's own
 * reaction, followed by a divider.
 */
@Composable
fun ReactionSenderRow(
    wrapper: RoomDataWrapper,
    userId: String,
    reaction: ReactionOption,
    onRemoveEmoji: (ReactionOption, MessageWrapper) -> Unit,
    option: MessageWrapper
) {
    // An unknown user id leaves participant null, so the name is empty and there is no photo.
    val participant = wrapper.participants.find { it.matrixUserId == userId }
    val contactByPhone: ContactDTO? = participant?.contactDTO
    var name = contactByPhone?.displayName ?: ""
    // When a contact exists its imageUrl is used even if null; the participant's avatarUrl is used
    // only without a contact.
    val photoUri = if (contactByPhone != null) contactByPhone.imageUrl else participant?.avatarUrl

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 8.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
            .defaultMinSize(minHeight = 24.dp)
    ) {
        Row {
            RoomAvatar(name, null, photoUri, true, 36.dp)
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(IntrinsicSize.Min)
                    .align(Alignment.CenterVertically)
            ) {
                // The avatar above was already given the contact name; only the text below shows
                // the "you" string.
                if (participant != null && participant.contactDTO?.preferredNumber == MobileConfig.getInstance().getString(MobileConfig.Keys.DeviceNumber, "")) {
                    name = stringResource(R.string.you)
                }
                Text(
                    text = name,
                    modifier = Modifier.fillMaxWidth(0.8f),
                    color = MaterialTheme.colors.primary,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontWeight = FontWeight.Medium)
                )

                // Needs both the reaction's addedByMe flag and a contact number that matches the
                // device number from MobileConfig.
                if (reaction.addedByMe && participant?.contactDTO?.preferredNumber == MobileConfig.getInstance().getString(MobileConfig.Keys.DeviceNumber, "")) {
                    Text(
                        text = stringResource(id = R.string.tap_to_remove),
                        modifier = Modifier.clickable { onRemoveEmoji(reaction, option) },
                        color = colorResource(R.color.text_color_secondary),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // Aligned to the Box's end, over the row; the name's 0.8 width leaves it room.
        Text(
            text = reaction.emoji,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp),
            color = MaterialTheme.colors.primary,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontWeight = FontWeight.Medium)
        )
    }
    // Drawn after each row's Box, using the divider color for the current light or dark theme.
    Divider(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        color = if (MaterialTheme.colors.isLight) ChatColors.dividerOnLight else ChatColors.dividerOnDark,
        thickness = 1.dp
    )
}

@Composable
fun OnTopReached(listState: LazyListState, loadMore: () -> Unit) {
    // In the reversed list the highest index is at the top, so older messages are requested once
    // an item within 7 of the last becomes visible, or while none is laid out.
    val shouldLoadMore = remember { derivedStateOf(ListStateProbe(listState, 3) as () -> Boolean) }

    // Keyed on the remembered State object, so it starts once. snapshotFlow emits only when the
    // value changes, so loadMore runs each time the flag turns true, not repeatedly while it stays
    // true.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }
            .collect { if (it) loadMore() }
    }
}

/**
 * Date equality compares exact milliseconds.
 */
fun shouldShowDateHeader(
    list: List<Int>,
    index: Int,
    item: MessageWrapper,
    date: Date
): Boolean {
    // With no visible indices every item gets a header. Otherwise only the top visible item can,
    // and only when its timestamp differs from visibleDate. Since the visible-index effect copies
    // that timestamp into visibleDate, the check soon returns false for it as well.
    return list.isEmpty() || (index in list && list.last() == index && date != item.timeStamp)
}

/**
 * Fades in over 300 ms and leaves by sliding 16 dp upward over 300 ms, without fading out.
 */
@Composable
fun FloatingDateHeader(date: Date, visible: Boolean) {
    val density = LocalDensity.current
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.padding(top = 6.dp).fillMaxSize(),
        enter = fadeIn(animationSpec = keyframes { durationMillis = 300 }),
        exit = slideOutVertically(animationSpec = keyframes { durationMillis = 300 }) {
            with(density) { -16.dp.roundToPx() }
        }
    ) {
        // DateFormat.getDateInstance uses the default locale's medium date style.
        DayHeader(dayString = DateFormat.getDateInstance().format(date))
    }
}

/**
 * Calls onEvent with every lifecycle event of the current LifecycleOwner while this is in the
 * composition; the observer is removed when it leaves or the owner changes.
 */
@Composable
fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Updated on every composition, so the registered observer always calls the newest onEvent
    // without being registered again.
    val eventHandler = remember { mutableStateOf(onEvent) }.apply { value = onEvent }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Tracks the current owner the same way; the DisposableEffect key below re-registers when the
    // owner changes.
    val ownerState = remember { mutableStateOf(lifecycleOwner) }.apply { value = lifecycleOwner }
    // the first commit's lowered effect: LifecycleStateObserver kind 1 hands each event to the handler
    DisposableEffect(lifecycleOwner) {
        // The returned DisposableEffectResult is what runs when this effect leaves the composition
        // or its key changes.
        LifecycleObserverEffect(ownerState, eventHandler).invoke(this) as androidx.compose.runtime.DisposableEffectResult
    }
}
