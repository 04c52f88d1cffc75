/*
 * Adds each drag to an animated offset clamped to 0..swipeThreshold, ignoring drags that would go
 * below 0 while the offset is 0. With offset 10 and drag -15 it snaps to 0; with 90 plus 20 and
 * threshold 100 it snaps to 100.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.launch

class SwipeToReplyDragHandler(
    private val offsetAnimatable: Animatable<Float, *>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val swipeThreshold: Float
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        val currentValue = offsetAnimatable.value
        val newOffset = currentValue + dragAmount
        if (offsetAnimatable.value > 0f || (dragAmount > 0f && newOffset >= 0f)) {
            scope.launch { offsetAnimatable.snapTo(newOffset.coerceAtLeast(0f).coerceAtMost(swipeThreshold)) }
        }
    }
}
