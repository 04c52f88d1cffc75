package com.evrizo.mobile.android.ui.chat.compose

import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.ConfirmDialog
import com.evrizo.mobile.android.chat.util.DeleteAction
import com.evrizo.mobile.android.chat.util.RoomAvatar
import com.evrizo.mobile.android.chat.util.SwipeDirection
import com.evrizo.mobile.android.chat.util.SwipeableItem
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The participant picker of AddParticipantFragment. onDismiss closes without a result (the
 * discard dialog's confirm), onConfirm posts the picked participants (the done button, only when
 * there are pending invites). The view model's isSearching flag is the discard dialog, set by the
 * fragment's back handling.
 */
@Composable
fun AddParticipantsScreen(
    vm: AddParticipantsViewModel,
    searchView: SearchView,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AppTheme(isSystemInDarkTheme()) {
        if (vm.isSearching.value) {
            ConfirmDialog(
                stringResource(R.string.discard_changes),
                stringResource(R.string.discard),
                stringResource(R.string.button_cancel),
                vm.isSearching,
                onDismiss
            )
        }
        Scaffold { padding ->
            AddParticipantsViewUi(vm, searchView, padding, onConfirm)
            Box(modifier = Modifier.fillMaxSize()) {
                FloatingActionButton(
                    onClick = {
                        // Without pending invites the click does nothing.
                        if (vm.hasPendingInvites()) {
                            onConfirm()
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    backgroundColor = colorResource(R.color.accent_color),
                    contentColor = if (vm.participants.isNotEmpty()) MaterialTheme.colors.onSecondary else Color.LightGray
                ) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The picked participants (swipe or tap to remove) above the directory search results. Tapping a
 * result picks it, or drops it again when already picked, and clears the search field.
 */
@Composable
fun AddParticipantsViewUi(
    vm: AddParticipantsViewModel,
    searchView: SearchView,
    padding: PaddingValues,
    onConfirm: () -> Unit
) {
    val results by vm.participantsFlow.collectAsState(emptyList())
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        items(vm.participants.toList(), key = { "picked:" + it.matrixUserId }) { participant ->
            SwipeParticipantItem(participant) { vm.participants.remove(participant) }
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
 * A participant row that is swiped from the end to reveal a delete action; tapping it opens a
 * menu with remove. The signed-in user gets neither.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeParticipantItem(participant: ParticipantsWrapper, onRemove: () -> Unit) {
    val isMe = participant.evrizoUserId == MobileConfig.getInstance().userIdentity
    if (isMe) {
        ParticipantNameRow(participant, remember { mutableStateOf(false) }, onRemove)
        return
    }
    val scope = rememberCoroutineScope()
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
                onClick = {
                    scope.launch {
                        state.snapTo(0)
                        onRemove()
                    }
                }
            )
        }
    ) { _, _, _ ->
        val expanded = remember { mutableStateOf(false) }
        ParticipantNameRow(participant, expanded, onRemove)
    }
}

/** Avatar and name ("you" for the signed-in user); a tap opens the remove menu for the others. */
@Composable
private fun ParticipantNameRow(
    participant: ParticipantsWrapper,
    expanded: androidx.compose.runtime.MutableState<Boolean>,
    onRemove: () -> Unit
) {
    val isMe = participant.evrizoUserId == MobileConfig.getInstance().userIdentity
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable { expanded.value = !isMe }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        Box {
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    onRemove()
                }) {
                    Text(stringResource(R.string.context_menu_remove))
                }
            }
        }
        RoomAvatar(participant.displayName.orEmpty(), participant.contactDTO, participant.avatarUrl, true, 36.dp)
        Text(
            text = if (isMe) stringResource(R.string.you) else participant.displayName.orEmpty(),
            modifier = Modifier.weight(1f).padding(16.dp),
            color = colorResource(R.color.text_color_primary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
