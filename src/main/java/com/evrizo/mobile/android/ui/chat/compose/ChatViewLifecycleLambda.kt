/*
 * Reacts to the chat screen's lifecycle events. On resume it clears the shared paused flag and,
 * when remainingCount is above zero, refreshes the new-message flag and launches a list load. On
 * pause it sets the paused flag, clears focus and calls the keyboard controller when one is
 * present. All other events are ignored.
 */
package com.evrizo.mobile.android.ui.chat.compose

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.u1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unit.Density

internal class ChatViewLifecycleLambda(
    @JvmField val `$viewModel`: ChatViewViewModel,
    @JvmField val `$paused`: Ref.BooleanRef,
    @JvmField val `$focusManager`: FocusManager,
    @JvmField val `$keyboardController`: u1_2?,
    @JvmField val `$coroutineScope`: CoroutineScope,
    @JvmField val `$remainingCount`: MutableState<Int?>,
    @JvmField val `$listState`: LazyListState,
    @JvmField val `$context`: Density,
    @JvmField val `$configuration`: Configuration,
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    public override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                `$paused`.element = false
                // remainingCount must not be null here or !! throws. With 0 nothing reloads; with
                // 3 the load runs.
                if (`$remainingCount`.value!! > 0) {
                    // Falls back to false when the room or its summary is missing.
                    `$viewModel`.repository.hasNewMessages = `$viewModel`.repository.room?.roomSummary()?.hasNewMessages ?: false
                    `$coroutineScope`.launch(
                        block = chatViewListLoad(`$listState`, `$context`, `$remainingCount`, `$configuration`, null),
                    )
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Only a count of exactly 0 calls onPause. A null count or a count of 5 skips it,
                // but the screen is still marked as paused.
                if (`$remainingCount`.value == 0) `$viewModel`.onPause()
                `$paused`.element = true
                `$focusManager`.clearFocus(false)
                `$keyboardController`?.a()
            }
            else -> {}
        }
    }
}
