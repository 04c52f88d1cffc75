@file:JvmName("CreateEditGroupBodies")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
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
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.util.ConfirmDialog
import com.evrizo.mobile.android.chat.util.GroupAvatar
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import theme.AppTheme

/*
 * The create / edit group composables whose bodies the first commit lacks. The first commit calls them
 * through CreateEditGroupUiKt (its facade name) and draws the rest itself: CreateEditGroupScreenContent
 * (discard dialog and scaffold), CreateGroupScaffoldContent and CreateGroupTitleContent (top bar),
 * GroupBodyContent, GroupListContent, GroupParticipantsItem, CreateEditGroupSlot and ParticipantRowContent.
 */

/** The app theme around the first commit's screen content (CreateEditGroupScreenContent). */
@Composable
fun CreateEditGroupScreen(
    onBack: () -> Unit,
    vm: CreateEditGroupViewModel,
    onAddParticipants: () -> Unit,
    onCreate: (Any?) -> Unit,
    onLeave: () -> Unit,
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit
) {
    AppTheme(isSystemInDarkTheme()) {
        CreateEditGroupScreenContent(vm, onBack, onCreate, onAddParticipants, onLeave, onPickImage, onTakePhoto)
            .invoke(currentComposer, 0)
    }
}

/**
 * The group body: the leave confirmation, and the list the first commit builds (GroupListContent): the
 * header (photo, name, participant count, add button), one row per member, the leave button.
 */
@Composable
fun ParticipantsList(
    vm: CreateEditGroupViewModel,
    onAddParticipants: () -> Unit,
    onLeave: () -> Unit,
    groupData: GroupDataWrapper?,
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
    val group = groupData ?: GroupDataWrapper()
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = GroupListContent(group.members, onPickImage, onTakePhoto, vm, group, onAddParticipants, leaveDialog)
            as LazyListScope.() -> Unit
    )
}

/** One member row of GroupListContent's list, keyed by the member's user id. */
internal class GroupParticipantsEmptyResult(
    private val items: List<*>,
    private val groupData: GroupDataWrapper,
    private val viewModel: CreateEditGroupViewModel
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0x6) == 0) dirty = dirty or if (composer.changed(scope)) 4 else 2
        if ((changed and 0x30) == 0) dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val participant = items[index] as ParticipantsWrapper
            // Everyone but the signed-in user can be removed.
            CreateEditGroupUiKt.ParticipantItem(
                participant, viewModel, participant.evrizoUserId != MobileConfig.getInstance().userIdentity, composer, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** The member list's key: keySelector (the member's user id) of the item at the index. */
internal class ParticipantItemKey(private val keySelector: (Any?, Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(index, items[index])!!
}

/** The member list's content type: none. */
internal class ParticipantItemContentType(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The photo with its change-photo button (camera or gallery), and the group name. */
@Composable
fun GroupDetails(
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit,
    vm: CreateEditGroupViewModel,
    groupData: GroupDataWrapper,
    modifier: Modifier?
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
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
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
        GroupName(vm, groupData)
    }
}

/**
 * Before the group exists the name is typed here (GroupNameInputLambda writes it into the group state).
 * Afterwards it is shown with an edit button that opens the rename dialog.
 */
@Composable
private fun GroupName(vm: CreateEditGroupViewModel, groupData: GroupDataWrapper) {
    if (!vm.isGroupCreated) {
        val nameField = remember { mutableStateOf<Any?>(TextFieldValue(groupData.name)) }
        TextField(
            value = nameField.value as TextFieldValue,
            onValueChange = GroupNameInputLambda(vm, nameField, 1),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            placeholder = {
                Text(stringResource(R.string.enter_a_name), color = colorResource(R.color.text_color_secondary))
            },
            singleLine = true
        )
    } else {
        val renameDialog = remember { mutableStateOf<Any?>(false) }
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
        if (renameDialog.value == true) {
            EditGroupNameDialog(groupData.name, renameDialog, GroupNameInputLambda(vm, renameDialog, 0))
        }
    }
}

/**
 * Rename dialog: the first commit's body (ChatListContent variant 1); OK hands the text to onSave, which
 * closes the dialog when the rename is done.
 */
@Composable
private fun EditGroupNameDialog(initialName: String, visible: MutableState<Any?>, onSave: (String) -> Unit) {
    val groupName = remember { mutableStateOf<Any?>(TextFieldValue(initialName)) }
    val selectionColors = LocalTextSelectionColors.current
    Dialog(onDismissRequest = { visible.value = false }) {
        @Suppress("UNCHECKED_CAST")
        ChatListContent(selectionColors, groupName as MutableState<String>, visible as MutableState<Boolean>, onSave).invoke(currentComposer, 0)
    }
}

/** The rename dialog's text field, which the first commit takes from R8's merged lambda material.v_2 (kind 2), not in it. */
internal fun groupNameField(groupName: MutableState<Any?>): @Composable () -> Unit = {
    TextField(
        value = groupName.value as TextFieldValue,
        onValueChange = { groupName.value = it },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        placeholder = { Text(stringResource(R.string.enter_a_name)) },
        singleLine = true
    )
}

/**
 * The add-participants button under the participant count. The first commit calls it by two names
 * (CreateEditGroupUiKt.ParticipantsList with these arguments, and GroupNameRow in its restart).
 */
@Composable
fun AddParticipantsRow(isEditable: Boolean, vm: CreateEditGroupViewModel, groupData: GroupDataWrapper, onAddParticipants: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(end = 16.dp), horizontalArrangement = Arrangement.End) {
        IconButton(onClick = onAddParticipants) {
            Icon(
                imageVector = Icons.Filled.PersonAdd,
                contentDescription = "",
                tint = colorResource(R.color.accent_color)
            )
        }
    }
}

/** A member; [enabled] members can be removed, by swipe or menu, after a confirmation. */
@Composable
fun ParticipantItem(participant: ParticipantsWrapper, vm: CreateEditGroupViewModel, enabled: Boolean) {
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
    SwipeUserListItem(participant) {
        if (enabled) {
            removeDialog.value = true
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

/*
 * The two top-bar slots of CreateGroupScaffoldContent: the first commit draws them with ComposeContentLambda
 * (variant 3) and ChatComposeLambda (variant 5), which are not in the build yet; these stand for them until then.
 */

/** Back: with unsaved edits it asks to discard them (the dialog flag), else it closes. */
fun createGroupNavigationIcon(vm: CreateEditGroupViewModel, discardDialog: MutableState<Any?>, onBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = {
        if (vm.isDirty) discardDialog.value = true else onBack()
    }) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "", tint = colorResource(R.color.accent_color))
    }
}
