/*
 * Detects taps inside a suspend function. For each gesture it waits for a first down and then
 * watches later events. It calls onTap with the release position, at most once per gesture, only
 * when a single pointer lifts before the long-press timeout and stays within touch slop of its
 * down position.
 */
package com.evrizo.mobile.android.ui.chat.common.extension

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

// 한 손가락으로 누른 위치에서 벗어나지 않고 제한 시간 안에 떼면 onTap을 호출한다.
suspend fun PointerInputScope.detectTapGestureIfMatch(
    onTap: ((Offset) -> Unit)? = null,
    pass: PointerEventPass,
) {
    coroutineScope {
        // With no callback, it returns without awaiting any gesture.
        if (onTap == null) return@coroutineScope

        awaitEachGesture {
            val firstDown = awaitFirstDown(pass = pass)
            val downTime = System.currentTimeMillis()
            val maxDuration = viewConfiguration.longPressTimeoutMillis
            val pointer = firstDown.id
            val firstPressPosition = firstDown.position

            while (true) {
                val event = awaitPointerEvent(pass = pass)
                // A second pointer ends tracking for this gesture.
                val eventPointer = event.changes.size == 1
                val currentTime = System.currentTimeMillis()
                if (!eventPointer) {
                    break
                }
                val elapsedTime = currentTime - downTime
                // Time is checked only when an event arrives: with a 500 ms timeout, an event at
                // 520 ms ends the gesture without a tap.
                if (elapsedTime >= maxDuration) {
                    break
                }

                val change = event.changes[0]

                if ((change.position - firstPressPosition).getDistance() > viewConfiguration.touchSlop) {
                    break
                }

                if (pointer == change.id && !change.pressed) {
                    change.consume()
                    onTap(change.position)
                }

                // 같은 포인터가 아직 눌려 있을 때만 다음 이벤트를 기다린다.
                if (event.changes.none { it.id == pointer && it.pressed }) {
                    break
                }
            }
        }
    }
}
