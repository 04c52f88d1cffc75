/*
 * Compose UI for the chat list. ChatListUi turns the view model's rooms, loading flag, search
 * query and sync state into one filtered, sorted list. ChatListItem draws one room row with its
 * long-press menu, and its second line comes from chatSubtitle, where typing users come before the
 * last message. LoadingIndicator and SubtitleText are small pieces shared by these. The JvmName
 * line gives Java callers the class name ChatListComposables for these top-level functions.
 */
@file:JvmName("ChatListComposables")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.chat.repositoryImpl.RoomDataWrapperComparator
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.chat.util.GroupAvatar
import com.evrizo.mobile.android.chat.util.RoomAvatar
import com.evrizo.mobile.android.chat.util.UnreadBadge
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import java.util.Date
import theme.AppTheme
import theme.ChatColors

/**
 * The chat list screen of ChatListFragment in the app theme: the first commit's ChatListScreenContent (a
 * scaffold whose body is [ChatListUi]). A row click gives the room and its contact, the call menu item the
 * room's contact id and contact.
 */
@Composable
fun ChatListScreen(
    viewModel: ChatListViewModel,
    onRowClicked: (RoomDataWrapper, ContactDTO?) -> Unit,
    onCallClicked: (String?, ContactDTO?) -> Unit
) {
    AppTheme(isSystemInDarkTheme()) {
        // Calls the returned composable lambda in place with the current composer, passing 0 as
        // its change flags.
        ChatListScreenContent(viewModel, onRowClicked, onCallClicked).invoke(currentComposer, 0)
    }
}

/**
 * The rooms posted by the repository, newest first and filtered by the search query. Until the
 * session's initial sync, or while loadingLiveData is true, a loading indicator is shown.
 */
@Composable
fun ChatListUi(
    padding: PaddingValues,
    viewModel: ChatListViewModel,
    onRowClicked: (RoomDataWrapper, ContactDTO?) -> Unit,
    onCallClicked: (String?, ContactDTO?) -> Unit
) {
    val roomsLiveData = viewModel.repository.rooms
    // Keying remember on the view model keeps one flow per view model across recompositions. The
    // LiveData's current value is the first state, and it may be null before anything is posted.
    val rooms by remember(viewModel) { roomsLiveData.asFlow() }.collectAsState(roomsLiveData.value)
    // A null loading value counts as not loading.
    val loading by remember(viewModel) { viewModel.loadingLiveData.asFlow() }
        .collectAsState(viewModel.loadingLiveData.value ?: false)
    // The initial query may be null; it is treated as empty further down.
    val query by remember(viewModel) { viewModel.searchQuery.asFlow() }
        .collectAsState(viewModel.searchQuery.value)
    // Collected without an initial value, so this is a StateFlow that always has a current value.
    val synced by viewModel.syncEnabled.collectAsState()
    val loadingText = stringResource(R.string.loading)

    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Copied into a local because a delegated property can't be smart-cast after the null
        // check.
        val roomList = rooms
        // Before sync, or before any room list arrives, only the spinner shows, never an empty
        // list.
        if (!synced || roomList == null) {
            LoadingIndicator(Modifier.align(Alignment.Center), loadingText)
        } else {
            val search = query.orEmpty()
            // A case-insensitive substring match on displayName; for example, the query "ann"
            // keeps "Joanna". An empty query keeps every room. The copy then gives the list
            // content an ArrayList in comparator order.
            val chats = ArrayList(
                roomList.filter { search.isEmpty() || it.displayName.contains(search, ignoreCase = true) }
                    .sortedWith(RoomDataWrapperComparator())
            )
            LazyColumn(modifier = Modifier.fillMaxSize(), content = ChatListLazyColumnContent(chats, viewModel, onRowClicked, onCallClicked))
        }
        // Drawn after the list in the same Box, so this spinner overlays the rows rather than
        // replacing them.
        if (loading == true) {
            LoadingIndicator(Modifier.align(Alignment.Center), loadingText)
        }
    }
}

/**
 * One room: avatar, name, time of the last event, the last message (or who is typing) and the
 * unread count. A long press opens the first commit's menu (DropdownMenuContent: leave for group
 * rooms, call for a contact with a preferred number).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatListItem(
    roomData: RoomDataWrapper,
    viewModel: ChatListViewModel,
    onItemClick: (RoomDataWrapper, ContactDTO?) -> Unit,
    onAction: (String?, ContactDTO?) -> Unit
) {
    // Remembered per row. A long press sets it, and dismissing the menu clears it.
    val menuExpanded = remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu to this row, so the menu opens at the row's position.
    Box {
        // A tap passes the room and its contact info to the caller; a long press only opens the
        // menu.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = { onItemClick(roomData, roomData.contactInfo) },
                    onLongClick = { menuExpanded.value = true }
                )
                .padding(top = 8.dp, bottom = 8.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Direct rooms use the contact's image when its URL is non-empty. Otherwise they fall
            // back to the room's avatar URI, which can also be null.
            if (roomData.isDirect) {
                val contact = roomData.contactInfo
                val contactImage = contact?.imageUrl.orEmpty()
                if (contactImage.isNotEmpty()) {
                    RoomAvatar(roomData.displayName, contact, contactImage, true, 56.dp)
                } else {
                    RoomAvatar(roomData.displayName, contact, roomData.avatarUri?.toString(), false, 56.dp)
                }
            } else {
                // Group rooms get an avatar built from the room's id, names, avatar URI and
                // participants.
                GroupAvatar(
                    GroupDataWrapper(
                        roomData.roomId,
                        roomData.name,
                        roomData.displayName,
                        roomData.avatarUri,
                        roomData.participants
                    ),
                    true,
                    56.dp
                )
            }
            Spacer(modifier = Modifier.width(22.dp))
            // Weight 1 gives the text column the width left after the avatar and the 22 dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The title turns bold as soon as the unread count is positive.
                    Text(
                        text = roomData.displayName,
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.text_color_primary),
                        fontSize = 16.sp,
                        fontWeight = if (roomData.unreadCount > 0) FontWeight.Bold else FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The time appears only when a last-event timestamp exists. Date reads it as
                    // epoch milliseconds.
                    val timeStamp = roomData.latestEventTimeStamp
                    if (timeStamp != null) {
                        Text(
                            text = ChatUtil.formatMessageDate(Date(timeStamp), true),
                            modifier = Modifier.padding(start = 8.dp),
                            color = colorResource(R.color.text_color_secondary),
                            fontSize = 12.sp
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The weighted box stops a long subtitle from pushing the badge off the row.
                    // The badge shows only for a positive unread count.
                    Box(modifier = Modifier.weight(1f)) {
                        SubtitleText(chatSubtitle(roomData, stringResource(R.string.typing)))
                    }
                    if (roomData.unreadCount > 0) {
                        UnreadBadge(roomData.unreadCount)
                    }
                }
            }
        }
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false }
        ) {
            // Runs the menu items in place within the menu's column scope. They get the same
            // expanded state, so they can close the menu.
            DropdownMenuContent(roomData, viewModel, onAction, menuExpanded).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Who is typing, else the last message (or its file name), prefixed by its sender when known.
 */
private fun chatSubtitle(roomData: RoomDataWrapper, typingLabel: String): String {
    if (roomData.typingUsers.isNotEmpty()) {
        // Names are comma-joined before the label; for example, user1 and user2 with the label
        // "typing" give "user1, user2 typing".
        return "${roomData.typingUsers.joinToString(", ")} $typingLabel"
    }
    // A non-empty file name wins over lastMessage. An empty or missing file name falls back to
    // lastMessage.
    val message = roomData.lastMessageFileInfo?.fileName?.takeIf { it.isNotEmpty() } ?: roomData.lastMessage
    val sender = roomData.lastMessageSenderName
    // The sender prefix is added only when both sender and message are non-empty; for example,
    // sender S and message "hi" give "S: hi". An empty message stays empty, with no prefix.
    return if (!sender.isNullOrEmpty() && message.isNotEmpty()) "$sender: $message" else message
}

/** A spinner with a text below it. */
@Composable
fun LoadingIndicator(modifier: Modifier, text: String) {
    // wrapContentSize keeps the column at its content size, so the caller's align modifier can
    // centre it.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = colorResource(R.color.accent_color))
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.text_color_secondary)
        )
    }
}

/** Secondary single-line text, as under a chat row's title. */
@Composable
fun SubtitleText(text: String) {
    Text(
        text = text,
        color = colorResource(R.color.text_color_secondary),
        fontSize = 14.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
