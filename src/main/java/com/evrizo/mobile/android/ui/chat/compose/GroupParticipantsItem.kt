/*
 * Renders the participants part of the group create/edit screen: group details first, then a line
 * with the member count and a singular or plural label, then the participant list. The three steps
 * run together under one shouldExecute check, and all are skipped together when the check allows
 * it. The constructor keeps the callbacks, view model and group data, and invoke hands them to
 * GroupDetails and ParticipantsList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.compose.ComposeCalls
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel

class GroupParticipantsItem(
    @JvmField val onAddParticipants: () -> Unit,
    @JvmField val onRemoveParticipant: () -> Unit,
    @JvmField val viewModel: CreateEditGroupViewModel,
    @JvmField val groupData: GroupDataWrapper,
    @JvmField val onParticipantClick: () -> Unit
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * scope is ignored. composerArg must be a Composer and changedArg an Int of change bits.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        // Mask 0x11 keeps bits 0 and 4, and only the pattern 16 lets the composer skip the whole
        // body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val onAddParticipants = onAddParticipants
            val onRemoveParticipant = onRemoveParticipant
            val viewModel = viewModel
            val groupData = groupData
            CreateEditGroupUiKt.GroupDetails(
                onAddParticipants,
                onRemoveParticipant,
                viewModel,
                groupData,
                null,
                composer,
                0
            )
            val members = groupData.members
            val labelRes: Int
            // More than one member picks the plural label. One or zero members pick the singular
            // one, so an empty group reads 0 followed by the singular label.
            if (members.size > 1) {
                composer.startReplaceGroup(-1822331244)
                labelRes = com.evrizo.mobile.android.tele2.R.string.participants
            } else {
                composer.startReplaceGroup(-1822329831)
                labelRes = com.evrizo.mobile.android.tele2.R.string.participant
            }
            val label = ComposeCalls.stringResource(labelRes, composer, 0)
            // endReplaceGroup() runs after the label is read, closing whichever keyed startReplaceGroup call picked the string.
            composer.endReplaceGroup()
            // The count and the label are joined with one space. For example, 3 members with the
            // plural label give "3 " followed by that label text.
            val participantText = "${members.size} $label"
            val textColor = ComposeCalls.colorResource(com.evrizo.mobile.android.tele2.R.color.text_color_secondary, composer, 0)
            // The same 8 dp goes above and below the text, with 32 dp at the start and none at the
            // end.
            val verticalPadding = 8f
            ComposeCalls.Text(
                participantText,
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f).padding(
                    start = 32f.dp,
                    top = verticalPadding.dp,
                    bottom = verticalPadding.dp
                ),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.TextAlign(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                130552
            )
            // onParticipantClick reaches only this list and not GroupDetails. The same viewModel
            // and groupData are passed as in the details call above.
            CreateEditGroupUiKt.ParticipantsList(
                false,
                viewModel,
                groupData,
                onParticipantClick,
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}
