/*
 * Routes horizontal drags: each drag step goes to SwipeToReplyDragHandler with the shared offset,
 * scope and startOffset, and drag end goes to SwipeToReplyAction with maxSwipeDistance and
 * onReply.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class SwipeToReplyPointerHandler(
    private val swipeOffsetX: Animatable<Float, *>,
    private val maxSwipeDistance: Float,
    private val onReply: () -> Unit,
    private val scope: CoroutineScope,
    private val startOffset: Float
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The cast requires SwipeToReplyAction to be a () -> Unit, else ClassCastException;
        // cancelled drags use the default no-op onDragCancel.
        detectHorizontalDragGestures(
            onDragEnd = SwipeToReplyAction(
                swipeOffsetX,
                maxSwipeDistance,
                onReply,
                scope
            ) as () -> Unit, onHorizontalDrag = SwipeToReplyDragHandler(swipeOffsetX, scope, startOffset)
        )
    }
}
