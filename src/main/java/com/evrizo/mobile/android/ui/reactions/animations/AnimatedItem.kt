/*
 * Fades its content in from fully transparent to targetValue alpha. Each item waits 25 ms per
 * index step before starting, so items in a list appear one after another.
 */
package com.evrizo.mobile.android.ui.reactions.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun AnimatedItem(
    index: Int,
    targetValue: Float = 1f,
    durationMillis: Int = 125,
    content: @Composable () -> Unit
) {
    // Previews show the item fully visible without running the animation
    val isInspectionMode = LocalInspectionMode.current
    // Keying on index gives a fresh Animatable whenever the index changes. Because the effect
    // below is keyed on this instance, the fade then restarts from its initial value.
    val animatedAlpha = remember(index) {
        Animatable(if (isInspectionMode) 1f else 0f)
    }

    LaunchedEffect(animatedAlpha) {
        // With the defaults, index 4 waits 100 ms and reaches full alpha at 225 ms, while index 0
        // starts at once.
        animatedAlpha.animateTo(
            targetValue = targetValue,
            animationSpec = tween(
                durationMillis = durationMillis,
                // Stagger items by their position
                delayMillis = index * 25
            )
        )
    }

    Box(modifier = Modifier.alpha(animatedAlpha.value)) {
        content()
    }
}
