/*
 * Jumps the offset without animation, clamped to 0..maxSwipeDistance; 150 with max 120 gives 120.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable

suspend fun swipeOffsetTo(
    swipeOffsetX: Animatable<Float, *>,
    newOffset: Float,
    maxSwipeDistance: Float
) {
    swipeOffsetX.snapTo(newOffset.coerceIn(0f, maxSwipeDistance))
}
