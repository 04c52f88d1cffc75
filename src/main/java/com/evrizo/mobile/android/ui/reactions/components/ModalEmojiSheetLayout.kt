/*
 * Builds the reaction UI pieces in Compose. EmojiPicker hosts the platform EmojiPickerView and
 * forwards each picked emoji string to its callback. EmojiTabs puts reactionPagerContent under a
 * modal bottom sheet. The sheet's content comes from ModalEmojiSheetContent, and the sheet opens
 * and closes only through pickerTabState. SwipeableTabs ties a scrollable tab row and a horizontal
 * pager to one PagerState, so the highlighted tab follows swipes and tab clicks drive the pager.
 * EmojiOptionTrigger measures its emoji once for each emoji value and hands that layout to a
 * Canvas drawer.
 */
@file:JvmName("ModalEmojiSheetComposables")

package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.emojipicker.EmojiPickerView
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reactions.ReactionOption
import theme.darkBackground
import theme.lightBackground

/**
 * The listener is set only inside factory, which AndroidView runs when it creates the view, so
 * picked emojis keep going to the onSelectEmoji captured at that moment.
 */
@Composable
fun EmojiPicker(modifier: Modifier = Modifier, onSelectEmoji: (String) -> Unit) {
    // The picker always fills the available space; the passed modifier is not applied.
    AndroidView(
        factory = { context ->
            EmojiPickerView(context).apply {
                setOnEmojiPickedListener { emojiViewItem ->
                    onSelectEmoji(emojiViewItem.emoji)
                }
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Shows reactionPagerContent as the screen behind a bottom sheet. showEmojiSheet only reaches the
 * sheet content; opening and closing depend on pickerTabState. The default state starts Hidden and
 * is created here, so a caller that needs to open the sheet has to pass in its own state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmojiTabs(
    showEmojiSheet: Boolean,
    onSelectEmoji: (String) -> Unit,
    onRemoveEmoji: (ReactionOption, MessageWrapper) -> Unit,
    clickedMessageWrapper: MessageWrapper?,
    pickerTabState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    viewModel: ChatViewViewModel,
    reactionPagerContent: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = ModalEmojiSheetContent(showEmojiSheet, onSelectEmoji, clickedMessageWrapper, viewModel, onRemoveEmoji as (Any?, Any?) -> Unit)
            as @Composable ColumnScope.() -> Unit,
        sheetState = pickerTabState,
        content = { reactionPagerContent() }
    )
}

@Composable
fun SwipeableTabs(
    messageWrapper: MessageWrapper,
    viewModel: ChatViewViewModel,
    onRemoveEmoji: (ReactionOption, MessageWrapper) -> Unit
) {
    // The first page shows all reactions, followed by one page per reaction.
    val pagerState = rememberPagerState(pageCount = { (messageWrapper.bottomEmojisModel?.reactions?.size ?: 0) + 1 })
    // Scope tied to this composition and used to launch page animations from tab clicks; its jobs
    // are cancelled when SwipeableTabs leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        // Tab i+1 belongs to reaction i, matching the pager's page order: with reactions A and B,
        // tab 0 is the all tab, A is tab 1 and B is tab 2. selectedTabIndex and the indicator both
        // read currentPage, so a swipe moves the highlight too.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = if (MaterialTheme.colors.isLight) lightBackground else darkBackground,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
            divider = {},
            tabs = {
                Tab(
                    selected = pagerState.currentPage == 0,
                    onClick = TabSelectionCallback(0, coroutineScope, pagerState) as () -> Unit,
                    text = {
                        Text(text = stringResource(id = R.string.reaction_tab_title))
                    }
                )
                messageWrapper.bottomEmojisModel?.reactions?.forEachIndexed { index, reaction ->
                    Tab(
                        selected = pagerState.currentPage == index + 1,
                        onClick = PagerScrollAction(index + 1, pagerState, coroutineScope) as () -> Unit,
                        text = {
                            Text(text = reaction.emoji)
                        }
                    )
                }
            }
        )
        // The page index goes to the lambda built by MessagePagerContent. The page count comes
        // from the same reactions list as the tabs, so tabs and pages line up one to one.
        HorizontalPager(
            state = pagerState,
            pageContent = MessagePagerContent(messageWrapper, viewModel, onRemoveEmoji as (Any?, Any?) -> Unit)
                as @Composable PagerScope.(Int) -> Unit
        )
    }
}

/** The tab clicks' scroll (TabSelectionCallback, PagerScrollAction): the pager animates to the page. */
fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
    // launch returns at once, so the click handler does not suspend; the animation then runs in
    // scope and stops if that scope is cancelled.
    scope.launch { pagerState.animateScrollToPage(page) }
}

/** One emoji option, missing from the first commit: the emoji centred on a round background (EmojiCanvasDraw). */
@Composable
fun EmojiOptionTrigger(option: ReactionOption, modifier: Modifier) {
    val measurer = rememberTextMeasurer()
    val style = TextStyle(fontSize = 18.sp)
    // Keyed on the emoji only, so the text is measured again when the emoji changes rather than on
    // each recomposition.
    val layout = remember(option.emoji) { measurer.measure(option.emoji, style) }
    Canvas(modifier, EmojiCanvasDraw(MaterialTheme.colors.onSurface.copy(alpha = 0.08f), option, layout, measurer, style))
}
