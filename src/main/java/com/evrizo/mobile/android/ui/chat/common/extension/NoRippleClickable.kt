/*
 * Makes a modifier clickable with no visual press feedback. The indication is null, and the
 * interaction source is remembered so it persists across recompositions.
 */
package com.evrizo.mobile.android.ui.chat.common.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click with no ripple or other press indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
