/*
 * Computes the padding around one reaction's EmojiButton for each lazy-list index. The default
 * reaction gets none and the others get 4.dp, but the first and last items get 6.dp on their outer
 * edge unless they are the default.
 */
package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import reactions.ReactionSummary

class ReactionItemContent(
    val state: ReactionSummary,
    val showLabels: Boolean
) {

    // The selected item gets no horizontal padding; the outermost items get a wider edge.
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val start = if (index == 0) {
            // Example with three types and defaultReaction 1: index 0 gets start 6.dp and end
            // 4.dp, index 1 gets 0 on both sides, and index 2 gets start 4.dp and end 6.dp.
            if (state.defaultReaction != 0) 6.dp else 0.dp
        } else if (state.defaultReaction != index) {
            4.dp
        } else {
            0.dp
        }

        val end = if (index == state.totalTypes - 1) {
            if (index != state.defaultReaction) 6.dp else 0.dp
        } else if (state.defaultReaction != index) {
            4.dp
        } else {
            0.dp
        }

        EmojiButton(
            state.reactions[index].emoji,
            state.defaultReaction == index,
            state.reactions[index].count,
            showLabels,
            Modifier.animateItem().padding(
                start = start,
                end = end,
            )
        )
    }
}
