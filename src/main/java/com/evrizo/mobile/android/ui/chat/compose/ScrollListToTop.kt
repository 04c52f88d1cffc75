package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState

interface ScrollListToTop {
    /**
     * Calls scrollToItem with index 0, the same call updateReadMarker makes.
     */
    suspend fun scrollListToTop(state: LazyListState) {
        state.scrollToItem(0)
    }
}
