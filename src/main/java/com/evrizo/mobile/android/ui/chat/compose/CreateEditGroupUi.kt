package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.asFlow
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.ConfirmDialog
import com.evrizo.mobile.android.chat.util.GroupAvatar
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import theme.AppTheme

/**
 * The create / edit group dialog of CreateEditGroupFragment. Back shows the discard dialog (the
 * view model's showDialog, also set by the fragment's back key) when there are unsaved edits,
 * otherwise dismisses. Before the group exists, the create action is enabled once there is more
 * than one participant and hands the current group state to onCreated.
 */
@Composable
fun CreateEditGroupScreen(
    onDismiss: () -> Unit,
    vm: CreateEditGroupViewModel,
    onAddParticipants: () -> Unit,
    onCreated: (GroupDataWrapper) -> Unit,
    onLeave: () -> Unit,
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit
) {
    AppTheme(isSystemInDarkTheme()) {
        val groupState by vm.groupStateFlow.collectAsState()
        val canCreate by remember(vm) { vm.hasMultipleParticipants.asFlow() }
            .collectAsState(vm.hasMultipleParticipants.value ?: false)
        if (vm.showDialog.value) {
            ConfirmDialog(
                stringResource(R.string.discard_changes),
                stringResource(R.string.discard),
                stringResource(R.string.button_cancel),
                vm.showDialog,
                onDismiss
            )
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        val title = if (vm.isGroupCreated) {
                            groupState.name.ifEmpty { groupState.displayName }
                        } else {
                            stringResource(R.string.Start_group_Chat)
                        }
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
                            color = colorResource(R.color.actionbar_text_color),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            if (vm.isDirty) {
                                vm.showDialog.value = true
                            } else {
                                onDismiss()
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = "",
                                tint = colorResource(R.color.accent_color)
                            )
                        }
                    },
                    actions = {
                        if (!vm.isGroupCreated) {
                            IconButton(
                                onClick = { onCreated(vm.groupStateFlow.value) },
                                enabled = canCreate
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = "",
                                    tint = if (canCreate) colorResource(R.color.accent_color)
                                    else colorResource(R.color.text_color_secondary)
                                )
                            }
                        }
                    },
                    backgroundColor = colorResource(R.color.actionbar_color)
                )
            }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                ParticipantsList(vm, onAddParticipants, onLeave, groupState, onPickImage, onTakePhoto)
            }
        }
    }
}

/**
 * The group body: photo and name, the participant count with the add button, one row per member
 * and, for an existing group, the leave button.
 */
@Composable
fun ParticipantsList(
    vm: CreateEditGroupViewModel,
    onAddParticipants: () -> Unit,
    onLeave: () -> Unit,
    groupData: GroupDataWrapper,
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit
) {
    val leaveDialog = remember { mutableStateOf(false) }
    if (leaveDialog.value) {
        ConfirmDialog(
            stringResource(R.string.leave_group),
            stringResource(R.string.leave_group),
            stringResource(R.string.button_cancel),
            leaveDialog,
            { vm.leaveGroup(onLeave) }
        )
    }
    val members = groupData.members
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            GroupDetails(vm, groupData, onPickImage, onTakePhoto)
            // 0 or 1 members use the singular label, more the plural one.
            val label = stringResource(if (members.size > 1) R.string.participants else R.string.participant)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "${members.size} $label",
                    modifier = Modifier.weight(1f).padding(start = 32.dp, top = 8.dp, bottom = 8.dp),
                    color = colorResource(R.color.text_color_secondary),
                    textAlign = TextAlign.Start
                )
                IconButton(onClick = onAddParticipants) {
                    Icon(
                        imageVector = Icons.Filled.PersonAdd,
                        contentDescription = "",
                        tint = colorResource(R.color.accent_color)
                    )
                }
            }
        }
        items(members, key = { it.matrixUserId }) { participant ->
            ParticipantItem(participant, vm)
        }
        item {
            if (vm.isGroupCreated) {
                ParticipantsDivider(leaveDialog)
            }
        }
    }
}

/** A divider and the red leave-group button, which opens the leave confirmation. */
@Composable
fun ParticipantsDivider(leaveDialog: MutableState<Boolean>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider()
        Text(
            text = stringResource(R.string.leave_group),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { leaveDialog.value = true }
                .padding(horizontal = 32.dp, vertical = 16.dp),
            color = colorResource(R.color.text_color_red),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Divider()
    }
}

/** Group photo with the change-photo button, and the group name. */
@Composable
private fun GroupDetails(
    vm: CreateEditGroupViewModel,
    groupData: GroupDataWrapper,
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit
) {
    val photoDialog = remember { mutableStateOf(false) }
    if (photoDialog.value) {
        AlertDialog(
            onDismissRequest = { photoDialog.value = false },
            title = { Text(stringResource(R.string.photo_source_question)) },
            confirmButton = {
                TextButton(onClick = {
                    photoDialog.value = false
                    onTakePhoto()
                }) {
                    Text(stringResource(R.string.pick_image_camera), color = colorResource(R.color.accent_color))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    photoDialog.value = false
                    onPickImage()
                }) {
                    Text(stringResource(R.string.pick_image_gallery), color = colorResource(R.color.accent_color))
                }
            }
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.BottomEnd) {
            GroupAvatar(groupData, false, 96.dp)
            IconButton(onClick = { photoDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.CameraAlt,
                    contentDescription = "camera",
                    tint = colorResource(R.color.accent_color)
                )
            }
        }
        GroupNameRow(vm, groupData)
    }
}

/**
 * Before the group exists the name is typed here and written into the group state. Afterwards it
 * is shown with an edit button that opens the rename dialog.
 */
@Composable
private fun GroupNameRow(vm: CreateEditGroupViewModel, groupData: GroupDataWrapper) {
    if (!vm.isGroupCreated) {
        val nameField = remember { mutableStateOf(TextFieldValue(groupData.name)) }
        TextField(
            value = nameField.value,
            onValueChange = { value ->
                nameField.value = value
                vm.groupStateFlow.value.name = value.text
                // isDirty is set for non-empty text and never cleared here.
                if (value.text.isNotEmpty()) {
                    vm.isDirty = true
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            placeholder = {
                Text(stringResource(R.string.enter_a_name), color = colorResource(R.color.text_color_secondary))
            },
            singleLine = true
        )
    } else {
        val renameDialog = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = groupData.name.ifEmpty { groupData.displayName },
                modifier = Modifier.weight(1f, fill = false),
                color = colorResource(R.color.text_color_primary),
                fontSize = 18.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            IconButton(onClick = { renameDialog.value = true }) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "",
                    tint = colorResource(R.color.accent_color)
                )
            }
        }
        if (renameDialog.value) {
            EditGroupNameDialog(groupData.name, renameDialog) { name -> vm.updateGroupName(name, renameDialog) }
        }
    }
}

/** Rename dialog; OK hands the text to onSave, which closes the dialog when the rename is done. */
@Composable
private fun EditGroupNameDialog(initialName: String, visible: MutableState<Boolean>, onSave: (String) -> Unit) {
    val groupName = remember { mutableStateOf(initialName) }
    Dialog(onDismissRequest = { visible.value = false }) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
                .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.edit_group_name),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            TextField(
                value = groupName.value,
                onValueChange = { groupName.value = it },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                placeholder = { Text(stringResource(R.string.enter_a_name)) },
                singleLine = true
            )
            Row(modifier = Modifier.align(Alignment.End)) {
                TextButton(onClick = { visible.value = false }) {
                    Text(stringResource(R.string.button_cancel), color = colorResource(R.color.accent_color))
                }
                TextButton(onClick = { onSave(groupName.value) }) {
                    Text(stringResource(R.string.button_ok), color = colorResource(R.color.accent_color))
                }
            }
        }
    }
}

/**
 * One member. Everyone but the signed-in user can be removed, by swipe or menu, after a
 * confirmation.
 */
@Composable
private fun ParticipantItem(participant: ParticipantsWrapper, vm: CreateEditGroupViewModel) {
    val removeDialog = remember { mutableStateOf(false) }
    if (removeDialog.value) {
        ConfirmDialog(
            participant.displayName.orEmpty(),
            stringResource(R.string.context_menu_remove),
            stringResource(R.string.button_cancel),
            removeDialog,
            { vm.removeParticipant(participant) }
        )
    }
    val isMe = participant.evrizoUserId == MobileConfig.getInstance().userIdentity
    SwipeParticipantItem(participant) {
        if (!isMe) {
            removeDialog.value = true
        }
    }
}
