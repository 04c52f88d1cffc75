/*
 * Packs two composable bodies into one (Composer, Int) function object, and variant picks which
 * one runs: 0 recomposes a single chat list item and 1 draws the body of the edit group name
 * dialog. Each constructor stores its arguments in the untyped fields first to fourth and fixes
 * variant. invoke casts those fields back to the types its branch expects, so a constructor and
 * its branch must stay paired. The dialog branch emits a column holding a title, a group name
 * field shown under the given selection colors, and an end-aligned row with dismiss and confirm
 * buttons.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.ui.chat.compose.ChatListUiKt.ChatListItem
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import theme.ChatColors

class ChatListContent : (Composer, Int) -> Unit {
    /**
     * Set to 1 by the TextSelectionColors constructor and to 0 by the RoomDataWrapper constructor;
     * invoke runs the dialog branch for any value other than 0.
     */
    val variant: Int
    /**
     * first to fourth hold constructor arguments without their types, and what each means depends
     * on variant; for example, second is a ChatListViewModel for variant 0 and the group name
     * state for variant 1.
     */
    val first: Any
    val second: Any
    val third: Any
    /**
     * Typed only as Function, so invoke casts it to (String) -> Unit for variant 1 and to
     * Function2 for variant 0.
     */
    val fourth: Function<*>

    constructor(
        selectionColors: TextSelectionColors,
        groupName: MutableState<String>,
        dialogVisible: MutableState<Boolean>,
        onSave: (String) -> Unit
    ) {
        variant = 1
        first = selectionColors
        second = groupName
        third = dialogVisible
        fourth = onSave
    }

    constructor(
        roomData: RoomDataWrapper,
        viewModel: ChatListViewModel,
        onItemClick: Function2<*, *, *>,
        onAction: Function2<*, *, *>,
        changed: Int
    ) {
        variant = 0
        first = roomData
        second = viewModel
        third = onItemClick
        fourth = onAction
    }

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The fields are val and only the constructors assign them, so each branch's casts match
        // the types its own constructor took.
        when (variant) {
            // Recomposes a single chat list item
            0 -> {
                val roomData = first as RoomDataWrapper
                val viewModel = second as ChatListViewModel
                val onItemClick = third as Function2<*, *, *>
                val onAction = fourth as Function2<*, *, *>
                // The composer is passed through, and updateChangedFlags(1) is passed as the
                // changed value instead of the changed argument invoke received.
                ChatListItem(roomData, viewModel, onItemClick, onAction, composer, androidx.compose.runtime.updateChangedFlags(1))
            }
            // Body of the edit group name dialog
            else -> {
                val selectionColors = first as TextSelectionColors
                // These MutableState casts are unchecked; groupName is later handed to
                // groupNameField as MutableState<Any?> and to CallbackAction together with onSave.
                val groupName = second as MutableState<String>
                val dialogVisible = third as MutableState<Boolean>
                val onSave = fourth as (String) -> Unit
                // When composer.shouldExecute rejects the flags, composer.skipToGroupEnd runs and nothing below is emitted.
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)
                ) {
                    // Uses the light background when isLight is true and the dark one otherwise.
                    val background = if ((composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).isLight)
                        ChatColors.dialogBackgroundLight else ChatColors.dialogBackgroundDark
                    // This one value sets the shape's corner radius and, as dp, the start, end and
                    // bottom padding; only the top padding differs, at 12.
                    val cornerRadius = 8f
                    val shape = ComposeCalls.RoundedCornerShape(cornerRadius)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // background comes before padding in the chain, so the rounded colored shape
                    // covers the padded area too, and fillMaxWidth(1.0f) then takes the full width
                    // offered.
                    val wrapperModifier = ComposeCalls.background(modifierCompanion, background, shape).padding(
                        cornerRadius.dp, 12f.dp, cornerRadius.dp, cornerRadius.dp
                    ).fillMaxWidth(
                        1.0f
                    )

                    // From here to the last endNode, a column layout node is emitted by hand: the
                    // measure policy, key hash, composition locals and materialized modifier are
                    // gathered first, then written to the node after startReusableNode.
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // compositeKeyHashCode is reduced to an Int through hashCode before it is
                    // compared with the remembered key hash below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposeCalls.materializeModifier(composer, wrapperModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // composer.applier must not be null here; otherwise androidx.compose.runtime.invalidApplier() runs and a
                    // NullPointerException is thrown.
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the column node, which stays open until the final endNode, so the
                    // title, the field and the row all become its children.
                    composer.startReusableNode()
                    // A new node comes from nodeFactory when composer.inserting is true; otherwise the
                    // existing node is kept through composer.useNode().
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The node is set up in this order: measure policy, composition locals, key
                    // hash, then modifier, each through its ComposeUiNode setter.
                    ComposeCalls.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeCalls.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered slot value; a reused node whose hash is unchanged skips both
                    // updateRememberedValue and apply.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeCalls.set(composer, columnModifier, setModifier)

                    // Title text from the edit_group_name string resource, stretched to the
                    // column's width.
                    ComposeCalls.Text(
                        ComposeCalls.stringResource(R.string.edit_group_name, composer, 0),
                        modifierCompanion.fillMaxWidth(1.0f),
                        0L, 0L, null, null, null, 0L, null, ComposeCalls.textAlign(3), 0L,
                        0, false, 0, 0, null, null, composer, 48, 0, 130556
                    )

                    // selectionColors is provided as LocalTextSelectionColors only to the lambda
                    // built by groupNameField(groupName), so it affects that content and not the
                    // title or the buttons.
                    ComposeCalls.CompositionLocalProvider(
                        LocalTextSelectionColors provides selectionColors,
                        ComposeCalls.rememberComposableLambda(106024602, true, groupNameField(groupName as MutableState<Any?>), composer, 54),
                        composer,
                        56
                    )

                    // Second node: a row aligned to the column's end that holds the two buttons;
                    // it reuses nodeFactory and the setters fetched for the column.
                    val rowModifier = HorizontalAlignElement(androidx.compose.ui.Alignment.End)
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterializedModifier = ComposeCalls.materializeModifier(composer, rowModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the row inside the still-open column; the first of the two endNode
                    // calls closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeCalls.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeCalls.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    ComposeCalls.set(composer, rowMaterializedModifier, setModifier)

                    // Remembered values are read from composer slots in call order, so the dismiss
                    // lambda and then the confirm lambda must keep their place after the key hash
                    // reads. The dismiss lambda is rebuilt only when dialogVisible changes or the
                    // slot still holds Composer.Empty.
                    val dismissChanged = composer.changed(dialogVisible)
                    var onDismiss = composer.rememberedValue()
                    val emptyMarker = androidx.compose.runtime.Composer.Empty
                    if (dismissChanged || onDismiss === emptyMarker) {
                        onDismiss = androidx.compose.foundation.lazy.p_2(dialogVisible, 21)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ComposeCalls.TextButton(
                        onDismiss as () -> Unit, null, false, null, null, null, null, null, null, ChatComposables.dismissButtonText, composer, 805306368, 510
                    )

                    // The confirm lambda is rebuilt only when onSave changes or its slot is empty;
                    // otherwise the stored CallbackAction, with the groupName state it was built
                    // with, is reused.
                    val saveChanged = composer.changed(onSave)
                    var onConfirm = composer.rememberedValue()
                    if (saveChanged || onConfirm === emptyMarker) {
                        onConfirm = CallbackAction(8, onSave, groupName)
                        composer.updateRememberedValue(onConfirm)
                    }
                    ComposeCalls.TextButton(
                        onConfirm as () -> Unit, null, false, null, null, null, null, null, null, ChatComposables.confirmButtonText, composer, 805306368, 510
                    )

                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls; dropping either leaves the node stack
                    // unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
