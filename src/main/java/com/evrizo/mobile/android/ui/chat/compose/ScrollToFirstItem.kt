package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState

interface ScrollToFirstItem {
    suspend fun scrollToFirstItem(state: LazyListState) {
        // Calls scrollToItem with both arguments 0, unlike the single-argument call.
        state.scrollToItem(0, 0)
    }
}
