/*
 * Draws one lazy-list row: the string at the index is shown through ReactionSenderRow with the
 * current room state, one reactionOption shared by every row, the callback and the message, and
 * the row is skipped when Compose reports its inputs unchanged.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.compose.ChatViewUiKt.ReactionSenderRow
import reactions.ReactionOption

class LazyItemContent(
    private val items: List<String>,
    private val reactionOption: ReactionOption,
    private val onReact: (Any?, Any?) -> Unit,
    private val message: MessageWrapper,
    private val roomState: State<RoomDataWrapper>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // A zero in the scope bits means the caller gave no change state, so it is asked for: 4 if
        // changed, 2 if not.
        if (changed and 6 == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 0 becomes 2 or 16 = 18, and 18 and 147 is 18, not 146, so the row is
        // drawn; a skip needs both unchanged bits together with 128 from the caller.
        if (!composer.shouldExecute(changed and 147 != 146, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // The index must lie within items, or IndexOutOfBoundsException is thrown.
        val item = items[index]
        composer.startReplaceableGroup(1057204502)
        ReactionSenderRow(
            roomState.value,
            item,
            reactionOption,
            onReact,
            message,
            composer,
            0
        )
        composer.endReplaceableGroup()
    }
}
