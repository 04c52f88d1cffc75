package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.e_2
import androidx.compose.runtime.i_2
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import java.util.ArrayList
import theme.ChatColors

class ChatListItemContent(
    val chats: ArrayList<RoomDataWrapper>,
    val viewModel: ChatListViewModel,
    val onItemClick: Function2<*, *, *>,
    val onAction: Function2<*, *, *>
) : (e_2, Int, i_2, Int) -> Unit {
    override fun invoke(
        itemScope: e_2,
        index: Int,
        composer: i_2,
        changed: Int
    ) {
        // If bits 0x6 are unset, itemScope is checked: 4 marks it changed, 2 unchanged.
        var dirty = if ((changed and 0x6) == 0) {
            (if (composer.K(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same applies to index in bits 0x30: 0x20 changed, 0x10 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 0x20 else 0x10
        }
        // When composer.p rejects the flags, composer.D runs and chats is never read.
        if (composer.p(dirty and 0x1, (dirty and 0x93) != 0x92)) {
            // index must lie within chats, or this read throws.
            val chat = chats[index]
            composer.L(-725443828)
            ChatListItem(chat, viewModel, onItemClick, onAction, composer, 0)
            // Divider below each chat row
            androidx.compose.material.d1_2.a(
                androidx.compose.foundation.layout.c_2.n(androidx.compose.ui.g_2.a_2.b, 86f, 0f, 12f, 0f, 10),
                if ((composer.M(androidx.compose.material.n0_2.a) as androidx.compose.material.m0_2).h())
                    ChatColors.dividerLight else ChatColors.dividerDark,
                1f,
                0f,
                composer,
                390,
                8
            )
            composer.F()
        } else {
            composer.D()
        }
    }
}
