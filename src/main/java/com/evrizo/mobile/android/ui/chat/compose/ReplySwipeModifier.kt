/*
 * Adds swipe-to-reply pointer handling to a modifier inside a composable call. A
 * SwipeToReplyPointerHandler built from the offset animatable, swipe threshold, reply action,
 * coroutine scope and maximum offset is remembered and attached through pointerInput. The handler
 * is rebuilt only when one of those inputs changes, and all the work sits in one replace group.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope

class ReplySwipeModifier(
    @JvmField val offsetAnimatable: Animatable<*, *>,
    @JvmField val swipeThreshold: Float,
    @JvmField val onReplyAction: () -> Unit,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val maxSwipeOffset: Float
) : (androidx.compose.ui.Modifier, Composer, Int) -> androidx.compose.ui.Modifier {

    override fun invoke(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int): androidx.compose.ui.Modifier {
        composer.startReplaceGroup(23248077)
        // or evaluates all six checks, so every input's slot is written on each call; the constant
        // 0.0f also takes a slot, keeping the slot order fixed.
        val inputsChanged = composer.changedInstance(offsetAnimatable) or
            composer.changed(swipeThreshold) or
            composer.changed(onReplyAction) or
            composer.changedInstance(coroutineScope) or
            composer.changed(0.0f) or
            composer.changed(maxSwipeOffset)
        var swipeHandler = composer.rememberedValue()
        if (inputsChanged || swipeHandler === androidx.compose.runtime.Composer.Empty) {
            val handler = SwipeToReplyPointerHandler(
                offsetAnimatable as Animatable<Float, *>,
                swipeThreshold,
                onReplyAction,
                coroutineScope,
                maxSwipeOffset
            )
            composer.updateRememberedValue(handler)
            swipeHandler = handler
        }
        // The key is the constant Unit, so only the handler argument varies between calls.
        val result = modifier.pointerInput(Unit, swipeHandler as PointerInputEventHandler)
        // This closes the startReplaceGroup(23248077) opened at the start, on the only return path.
        composer.endReplaceGroup()
        return result
    }
}
