/*
 * Renders one row of the chat list: it reads the chat at the given index, draws it with
 * ChatListItem and places a divider below it. The Compose changed flags are first widened into
 * dirty for the item scope and the index, and dirty alone decides whether the row is drawn or
 * skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.ui.chat.compose.ChatListUiKt.ChatListItem
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel
import java.util.ArrayList
import theme.ChatColors

class ChatListItemContent(
    val chats: ArrayList<RoomDataWrapper>,
    val viewModel: ChatListViewModel,
    val onItemClick: Function2<*, *, *>,
    val onAction: Function2<*, *, *>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0x6 belong to itemScope; when the caller left them at zero,
        // composer.changed(itemScope) fills them with 4 if it changed or 2 if it did not.
        var dirty = if ((changed and 0x6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 do the same for index with 0x20 or 0x10. For example, changed = 0 with both
        // unchanged gives dirty = 0x12, and 0x12 and 0x93 is 0x12, not 0x92, so the first
        // shouldExecute argument is true.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // When composer.shouldExecute rejects the flags, composer.skipToGroupEnd runs and chats is never read.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x1)) {
            // Throws IndexOutOfBoundsException when index is not below chats.size.
            val chat = chats[index]
            // One replace group wraps both the item and the divider, and the endReplaceGroup after
            // the divider closes it.
            composer.startReplaceGroup(-725443828)
            ChatListItem(chat, viewModel, onItemClick, onAction, composer, 0)
            // Divider below each chat row
            app.compose.ComposeCalls.Divider(
                androidx.compose.ui.Modifier.padding(start = 86.dp, end = 12.dp),
                if ((composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).isLight)
                    ChatColors.dividerLight else ChatColors.dividerDark,
                1f,
                0f,
                composer,
                390,
                8
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
