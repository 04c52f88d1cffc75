package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ChatActionHandler 0 launches from a swiped participant's delete action (the first commit
 * names the compiler's class AddParticipantsViewUiKt$SwipeUserListItem$1$1$1$1, of a source it lacks): the
 * row snaps back, then the participant is removed.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SwipeUserListItemRemove(
    private val onSwiped: () -> Unit,
    private val state: SwipeableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.snapTo(0)
        onSwiped()
    }
}
