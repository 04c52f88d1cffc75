package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.i_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Modifier that attaches the swipe-to-reply pointer handler, with its threshold and maximum
 * offset.
 */
class ReplySwipeModifier(
    @JvmField val offsetAnimatable: Animatable<*, *>,
    @JvmField val swipeThreshold: Float,
    @JvmField val onReplyAction: () -> Unit,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val maxSwipeOffset: Float
) : (androidx.compose.ui.g_2, i_2, Int) -> androidx.compose.ui.g_2 {

    override fun invoke(modifier: androidx.compose.ui.g_2, composer: i_2, changed: Int): androidx.compose.ui.g_2 {
        composer.L(23248077)
        // Using `or` instead of `||` runs all six checks on every call. A change in any of them
        // rebuilds the handler, so it never keeps an old threshold, callback, scope or offset.
        val inputsChanged = composer.y(offsetAnimatable) or
            composer.c(swipeThreshold) or
            composer.K(onReplyAction) or
            composer.y(coroutineScope) or
            composer.c(0.0f) or
            composer.c(maxSwipeOffset)
        var swipeHandler = composer.w()
        if (inputsChanged || swipeHandler === i_2.a_2.a) {
            val handler = `ChatViewUiKt$swipeToReply$1$1$1`(
                offsetAnimatable,
                swipeThreshold,
                onReplyAction,
                coroutineScope,
                maxSwipeOffset
            )
            composer.q(handler)
            swipeHandler = handler
        }
        val result = androidx.compose.ui.input.pointer.b0_2.b(modifier, Unit, swipeHandler as PointerInputEventHandler)
        // This closes the L(23248077) opened at the start, on the only return path.
        composer.F()
        return result
    }
}
