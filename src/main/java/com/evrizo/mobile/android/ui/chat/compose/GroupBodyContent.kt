/*
 * Draws the body of the group screen by handing the view model, the four callbacks and the current
 * group value from data to ParticipantsList. Reading data.value during composition ties this body
 * to that state, so it runs again when the group value changes, unless shouldExecute lets the
 * previous output stand.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.Composer
import com.evrizo.mobile.android.ui.chat.compose.CreateEditGroupUiKt.ParticipantsList
import androidx.compose.runtime.MutableState
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel

internal class GroupBodyContent(
    private val viewModel: CreateEditGroupViewModel,
    private val onAddParticipants: () -> Unit,
    private val onLeave: () -> Unit,
    private val onPickImage: () -> Unit,
    private val onTakePhoto: () -> Unit,
    private val data: androidx.compose.runtime.State<*>,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(padding: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // A null group value is passed on as null; a value of any other type fails the cast.
            val currentGroupData = (data.value as GroupDataWrapper?)
            ParticipantsList(viewModel, onAddParticipants, onLeave, currentGroupData, onPickImage, onTakePhoto, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
