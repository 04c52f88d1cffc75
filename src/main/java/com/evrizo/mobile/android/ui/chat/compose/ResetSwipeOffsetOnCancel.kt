/*
 * Animates the swipe offset back to 0 over a 300 ms tween, suspending until done.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun resetSwipeOffsetOnCancel(swipeOffsetX: Animatable<Float, *>) {
    swipeOffsetX.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 300))
}
