/*
 * Suspends while the offset animates to 0 over 300 ms; a newer animation interrupts it.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun resetSwipeOffsetOnRelease(swipeOffsetX: Animatable<Float, *>) {
    swipeOffsetX.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 300))
}
