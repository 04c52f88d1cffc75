/*
 * Serves as the content lambda of a lazy list: one item per reaction type, keyed by its emoji,
 * then a "+N" item for the reactions not counted among the top ones.
 */
package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import reactions.ReactionSummary

class ReactionRowContent(
    val state: ReactionSummary,
    val showLabels: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val state = this.state
        scope.items(
            count = state.totalTypes,
            key = { index -> state.reactions[index].emoji },
            itemContent = ReactionItemContent(state, showLabels).itemContent
        )
        // Example: total 12 and topReactionsTotal 9 show "+3"; when the two are equal, no extra
        // item is added.
        val userCountText = state.total - state.topReactionsTotal
        if (userCountText != 0) {
            scope.item(key = userCountText) {
                Text(text = "+$userCountText")
            }
        }
    }
}
