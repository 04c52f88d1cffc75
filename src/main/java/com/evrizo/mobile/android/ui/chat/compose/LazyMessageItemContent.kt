/*
 * Draws one lazy-list row for the string at the index, giving ReactionSenderRow the current room
 * state, the callback, the message and the ReactionOption looked up for that string in
 * reactionOptions, so rows can differ in their option.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.compose.ChatViewUiKt.ReactionSenderRow
import reactions.ReactionOption
import java.util.LinkedHashMap

class LazyMessageItemContent(
    private val items: List<String>,
    private val reactionOptions: LinkedHashMap<String, ReactionOption>,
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
        if (changed and 6 == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping happens only when the masked flags equal 146, meaning scope and index are
        // unchanged and the caller set the 128 bit. In that case the earlier output is kept.
        if (!composer.shouldExecute(changed and 147 != 146, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index]
        composer.startReplaceableGroup(-140384359)
        // Every item string must be a key in reactionOptions; a missing key makes !! throw
        // NullPointerException after the group has been started.
        ReactionSenderRow(
            roomState.value,
            item,
            reactionOptions[item]!!,
            onReact,
            message,
            composer,
            0
        )
        composer.endReplaceableGroup()
    }
}
