/*
 * Builds the items of a chat room's dropdown menu inside a ColumnScope. A group item appears when
 * the room's isDirect is false, and a call item when its contactInfo has a non-empty
 * preferredNumber. Each click handler is remembered on the composer, so it is rebuilt only when
 * its inputs change, and each handler receives menuState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel

class DropdownMenuContent(
    val roomData: RoomDataWrapper,
    val viewModel: ChatListViewModel,
    val onAction: Function2<*, *, *>,
    val menuState: MutableState<Boolean>
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int
    ) {
        // The menu body runs only when composer.shouldExecute accepts the changed flags; otherwise composer.skipToGroupEnd
        // is called instead.
        if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x1)
        ) {
            val emptyMarker = androidx.compose.runtime.Composer.Empty
            // Only group rooms get the group item. Direct rooms open an empty group so both
            // branches close with composer.endReplaceGroup.
            if (!roomData.isDirect) {
                // The empty branches of both checks share key 1174660947, while the filled
                // branches use their own distinct keys.
                composer.startReplaceGroup(1183724014)
                // The handler is rebuilt when viewModel or roomData is a different instance, or on
                // first composition when the slot still holds Composer.Empty; otherwise the stored
                // ChatActionHandler is reused.
                val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(roomData)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick === emptyMarker) {
                    onClick = ChatActionHandler(viewModel, 1, roomData, menuState)
                    composer.updateRememberedValue(onClick)
                }
                app.compose.ComposeCalls.DropdownMenuItem(
                    onClick as () -> Unit, null, false, null, null, ChatMenuComposables.leaveCollaborationLambda, composer, 196608, 30
                )
            } else {
                composer.startReplaceGroup(1174660947)
            }
            composer.endReplaceGroup()

            val contact = roomData.contactInfo
            // The contact item is only shown when a preferred number is set
            if (contact != null && contact.preferredNumber?.isNotEmpty() == true) {
                composer.startReplaceGroup(1184158696)
                // onAction is compared with changed, while roomData and contact use
                // changedInstance; a difference in any of the three rebuilds the
                // ChatAsyncActionLambda.
                val inputsChanged = composer.changed(onAction) or composer.changedInstance(roomData) or composer.changedInstance(contact)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick === emptyMarker) {
                    onClick = ChatAsyncActionLambda(onAction, roomData, contact, menuState)
                    composer.updateRememberedValue(onClick)
                }
                app.compose.ComposeCalls.DropdownMenuItem(
                    onClick as () -> Unit, null, false, null, null, ChatMenuComposables.callMenuLambda, composer, 196608, 30
                )
            } else {
                composer.startReplaceGroup(1174660947)
            }
            // Closes whichever group the contact check opened, filled or empty.
            composer.endReplaceGroup()
        } else composer.skipToGroupEnd()
    }
}
