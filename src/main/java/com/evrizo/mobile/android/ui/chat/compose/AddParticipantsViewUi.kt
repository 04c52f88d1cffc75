@file:JvmName("AddParticipantsBodies")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.DeleteAction
import com.evrizo.mobile.android.chat.util.RoomAvatar
import com.evrizo.mobile.android.chat.util.SwipeDirection
import com.evrizo.mobile.android.chat.util.SwipeableItem
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel
import theme.AppTheme

/*
 * The participant picker's composables whose bodies the first commit lacks. The first commit calls them
 * through AddParticipantsViewUiKt (its facade name) and draws the discard dialog and scaffold itself
 * (DiscardChangesDialogContent), and the member row (ParticipantRowContent).
 */

/** The app theme around the first commit's picker content (DiscardChangesDialogContent). */
@Composable
fun AddParticipantsScreen(vm: AddParticipantsViewModel, searchView: SearchView, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AppTheme(isSystemInDarkTheme()) {
        DiscardChangesDialogContent(vm, onDismiss, searchView, onConfirm).invoke(currentComposer, 0)
    }
}

/**
 * The picked participants (swipe or tap to remove) above the directory search results. Tapping a
 * result picks it, or drops it again when already picked, and clears the search field.
 */
@Composable
fun AddParticipantsViewUi(vm: AddParticipantsViewModel, searchView: SearchView, padding: PaddingValues, onConfirm: () -> Unit) {
    val results by vm.participantsFlow.collectAsState(emptyList())
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        items(vm.participants.toList(), key = { "picked:" + it.matrixUserId }) { participant ->
            SwipeUserListItem(participant) { vm.participants.remove(participant) }
        }
        if (vm.participants.isNotEmpty()) {
            item(key = "divider") { Divider() }
        }
        items(results, key = { "result:" + it.matrixUserId }) { participant ->
            val picked = vm.containsParticipant(participant)
            ParticipantRow(participant, picked) {
                if (picked) {
                    vm.participants.removeAll { it.matrixUserId == participant.matrixUserId }
                } else {
                    vm.participants.add(participant)
                }
                searchView.setQuery("", false)
            }
        }
    }
}

/** A search result: avatar and name, with a check mark when already picked. */
@Composable
fun ParticipantRow(participant: ParticipantsWrapper, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoomAvatar(participant.displayName.orEmpty(), participant.contactDTO, participant.avatarUrl, true, 40.dp)
        Text(
            text = participant.displayName.orEmpty(),
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            color = colorResource(R.color.text_color_primary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        if (enabled) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = colorResource(R.color.accent_color)
            )
        }
    }
}

/**
 * A participant swiped from the end to reveal a delete action; the row itself is the first commit's
 * ParticipantRowContent, whose tap opens the remove menu.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeUserListItem(participant: ParticipantsWrapper, onRemove: () -> Unit) {
    val scope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    SwipeableItem(
        modifier = Modifier.fillMaxWidth(),
        direction = SwipeDirection.EndToStart,
        swipeRange = 80.dp,
        background = { state, _ ->
            DeleteAction(
                icon = Icons.Outlined.Delete,
                iconColor = Color.White,
                backgroundColor = colorResource(R.color.text_color_red),
                iconSize = 20.dp,
                onClick = ChatActionHandler(scope, 0, onRemove, state) as () -> Unit
            )
        },
        content = ParticipantRowContent(participant, expanded, onRemove)
            as @Composable BoxScope.(SwipeableState<Int>, Float, Float) -> Unit
    )
}
