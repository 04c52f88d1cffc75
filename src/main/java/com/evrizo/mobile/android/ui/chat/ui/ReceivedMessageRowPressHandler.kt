/*
 * Handles a single press: it stores the position, emits a Press interaction, suspends until the
 * gesture ends, then emits a Release.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.handleMessagePress(
    interactionSource: MutableInteractionSource,
    messageTouchOffset: MutableState<Offset>,
    pressOffset: Long,
) {
    // Stored before the Press is emitted, so anything reading the offset sees this press's
    // position.
    messageTouchOffset.value = Offset(pressOffset)
    val press = PressInteraction.Press(Offset(pressOffset))
    interactionSource.emit(press)
    // The Boolean result is ignored, so a cancelled gesture still ends with Release and never with
    // Cancel.
    tryAwaitRelease()
    // Wraps the same Press instance, which lets the interaction source pair the release with its
    // press.
    interactionSource.emit(PressInteraction.Release(press))
}
