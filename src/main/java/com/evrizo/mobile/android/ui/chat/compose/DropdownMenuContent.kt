package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel

class DropdownMenuContent(
    val roomData: RoomDataWrapper,
    val viewModel: ChatListViewModel,
    val onAction: Function2<*, *, *>,
    val menuState: f1_2<Boolean>
) : (t.n_2, i_2, Int) -> Unit {
    override fun invoke(
        scope: t.n_2, composer: i_2, changed: Int
    ) {
        // The menu body runs only when composer.p accepts the changed flags; otherwise composer.D
        // is called instead.
        if (composer.p(
                changed and 0x1,
                (changed and 0x11) != 0x10
            )
        ) {
            val emptyMarker = i_2.a_2.a
            // Only group rooms get the group item. Direct rooms open an empty group so both
            // branches close with composer.F.
            if (!roomData.isDirect) {
                composer.L(1183724014)
                val inputsChanged = composer.y(viewModel) or composer.y(roomData)
                var onClick = composer.w()
                // The handler is rebuilt only when viewModel or roomData changed or nothing was
                // stored yet.
                if (inputsChanged || onClick === emptyMarker) {
                    onClick = ChatActionHandler(viewModel, 1, roomData, menuState)
                    composer.q(onClick)
                }
                androidx.compose.material.x_2.b(
                    onClick as () -> Unit, null, false, null, CallScreen.groupMenuItemText, composer, 196608
                )
            } else {
                composer.L(1174660947)
            }
            composer.F()

            val contact = roomData.contact
            // The contact item is only shown when a preferred number is set
            if (contact != null && contact.preferredNumber?.isNotEmpty() == true) {
                composer.L(1184158696)
                // onAction, roomData and contact all key the stored handler, so a different
                // contact builds a new one.
                val inputsChanged = composer.K(onAction) or composer.y(roomData) or composer.y(contact)
                var onClick = composer.w()
                if (inputsChanged || onClick === emptyMarker) {
                    onClick = ChatAsyncActionLambda(onAction, roomData, contact, menuState)
                    composer.q(onClick)
                }
                androidx.compose.material.x_2.b(
                    onClick as () -> Unit, null, false, null, CallScreen.contactMenuItemText, composer, 196608
                )
            } else {
                composer.L(1174660947)
            }
            composer.F()
        } else composer.D()
    }
}
