/*
 * Shows or hides content as mode toggles. Entering combines a slide in from the left, an expand
 * and a fade; exiting combines a slide out to the left, a shrink and a fade. All of these parts
 * share one duration.
 */
package com.evrizo.mobile.android.ui.reactions.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ReactionVisibility(mode: Boolean, durationMillis: Int = 100, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // The entry offset is a fixed 100 dp converted with the current density, so at density 2.0
    // content starts 200 px to the left whatever its width.
    val enter = slideInHorizontally(tween(durationMillis)) { with(density) { -100.dp.roundToPx() } } +
            expandIn(tween(durationMillis)) +
            fadeIn(tween(durationMillis), initialAlpha = 0.3f)

    // Exit moves left by the content's own width, so a 300 px item ends at -300 px, fully off its
    // start edge.
    val exit = slideOutHorizontally(tween(durationMillis)) { fullWidth -> -fullWidth } +
            shrinkOut(tween(durationMillis)) +
            fadeOut(tween(durationMillis))

    AnimatedVisibility(
        visible = mode,
        enter = enter,
        exit = exit
    ) {
        content()
    }
}
