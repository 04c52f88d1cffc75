package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import reactions.ReactionOption

// Trailing list item that opens the full reaction picker
fun ReactionsListItem(
    reactions: List<ReactionOption>,
    onAddReactionClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    AnimatedReactionCount(
        reactions.size,
        onAddReactionClick
    )
}
