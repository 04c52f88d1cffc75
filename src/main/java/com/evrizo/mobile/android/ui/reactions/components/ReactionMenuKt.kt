/*
 * Builds the horizontal reaction strip, with each option passed with its index to AnimatedItem.
 * ReactionsList lays the options out in a fixed-size LazyRow and appends one trailing add button
 * whose index is the option count, so it comes after the last option. Tapping an option reports
 * that option through onReactionOptionSelected, and the add button calls onAddReactionClick.
 */
@file:JvmName("ReactionMenuKt")

package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrizo.mobile.android.ui.reactions.animations.AnimatedItem

import reactions.ReactionOption

@Composable
fun AnimatedReactionCount(index: Int, onAddReactionClick: () -> Unit) {
    // Uses the same constant arguments as AnimatedReactionOption, so the button and the options
    // differ only by index.
    AnimatedItem(index, 0f, 0) {
        IconButton(onClick = onAddReactionClick) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}

@Composable
fun AnimatedReactionOption(
    index: Int,
    reactionOption: ReactionOption,
    onReactionOptionSelected: (ReactionOption) -> Unit
) {
    AnimatedItem(index, 0f, 0) {
        // The clickable lambda captures this reactionOption, so a tap reports exactly the option
        // shown in this slot.
        ReactionOptionItem(reactionOption, Modifier.clickable { onReactionOptionSelected(reactionOption) })
    }
}

@Composable
fun ReactionsList(
    onReactionOptionSelected: (ReactionOption) -> Unit,
    onAddReactionClick: () -> Unit,
    reactions: List<ReactionOption>,
    modifier: Modifier
) {
    // The row is set to 240x44 dp after the caller's modifier. The 12 dp vertical padding on each
    // side leaves 20 dp of content height, and the 2 dp horizontal padding leaves 236 dp of width.
    LazyRow(
        modifier = modifier.size(240.dp, 44.dp).fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Options get indices 0 to n-1 in list order.
        itemsIndexed(reactions) { index, reactionOption ->
            AnimatedReactionOption(index, reactionOption, onReactionOptionSelected)
        }
        // ReactionsListItem passes reactions.size as the index, so with 5 options the add button
        // receives index 5.
        item(content = ReactionsListItem(reactions, onAddReactionClick))
    }
}
