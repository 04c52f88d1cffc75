/*
 * Handles edits to a group-name field for CreateEditGroupViewModel. One path delegates to
 * updateGroupName. The other path stores the new TextFieldValue in the shared state, copies its
 * text onto the group object currently held in groupStateFlow, and may flag the view model as
 * dirty. The kind fixed at construction decides which path every invocation takes.
 */
package com.evrizo.mobile.android.ui.chat.compose

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel

/**
 * Kind 0 expects a plain String and hands it to updateGroupName. Any other kind expects a TextFieldValue and
 * writes it into showMenu.
 */
class GroupNameInputLambda(
    viewModel: CreateEditGroupViewModel,
    showMenu: MutableState<Any?>,
    kind: Int
) : Function1<Any?, Unit> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val viewModel: CreateEditGroupViewModel = viewModel

    @JvmField
    val showMenu: MutableState<Any?> = showMenu

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val name = p1 as String
                // The same state object declared as MutableState<Any?> is reinterpreted as a
                // Boolean state here. For kind 0 the caller must therefore supply a state that
                // holds a Boolean.
                viewModel.updateGroupName(name, showMenu as MutableState<Boolean>)
            }
            else -> {
                val textFieldValue = p1 as TextFieldValue
                showMenu.value = textFieldValue
                // The cast throws if the flow's current value is null or not a GroupDataWrapper.
                // The name is written onto that existing object.
                val group = viewModel.groupStateFlow.value as GroupDataWrapper
                group.name = (showMenu.value as TextFieldValue).text
                // isDirty is only ever set to true here. Typing "A" sets it, and clearing the
                // field back to empty text leaves it true.
                if (!TextUtils.isEmpty((showMenu.value as TextFieldValue).text)) {
                    viewModel.isDirty = true
                }
            }
        }
    }
}
