/*
 * Shows the reaction strip in a Popup placed by AnchoredPopupPositionProvider from an anchor value
 * and a pixel offset. The strip is wrapped in AnimatedVisibility. On a device, visible starts
 * false and a launched effect sets it to true after the first composition, so the list is revealed
 * through AnimatedVisibility's enter transition. In inspection mode it starts visible.
 */
@file:JvmName("ReactionOptionsMenuKt")

package com.evrizo.mobile.android.ui.reactions.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import com.evrizo.mobile.android.ui.reactions.components.ReactionsList

import kotlin.math.roundToInt

import reactions.ReactionOption

import ui.popup.AnchoredPopupPositionProvider

/**
 * This value is converted to pixels and used as the popup's offset from the anchor.
 */
val ReactionMenuSize = 56.dp

@Composable
fun ReactionOptionsMenu(
    onReactionOptionSelected: (ReactionOption) -> Unit,
    onAddReactionClick: () -> Unit,
    reactions: List<ReactionOption>,
    modifier: Modifier,
    anchorPosition: Long
) {
    // The key is a constant, so the effect runs once each time the menu enters composition.
    val showAnimation = true
    val inspectionMode: Boolean = LocalInspectionMode.current
    // Starts hidden outside of previews and is revealed from the effect below
    var visible by remember { mutableStateOf(inspectionMode) }
    LaunchedEffect(showAnimation) {
        visible = showAnimation
    }
    // Example: at a density of 2.75, 56 dp becomes 154 px. Fractional results are rounded to the
    // nearest pixel.
    val offset = with(LocalDensity.current) { ReactionMenuSize.toPx() }.roundToInt()
    // With a null onDismissRequest the popup gives no dismiss callback, so closing it is left to
    // the caller no longer composing this menu.
    Popup(
        popupPositionProvider = AnchoredPopupPositionProvider(anchorPosition, offset),
        onDismissRequest = null
    ) {
        AnimatedVisibility(visible = visible) {
            ReactionsList(
                onReactionOptionSelected,
                onAddReactionClick,
                reactions,
                modifier
            )
        }
    }
}
