package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState

interface ScrollToFirstItem {
    suspend fun scrollToFirstItem(state: LazyListState) {
        // Calls f with both arguments 0, unlike the single-argument k.
        state.scrollToItem(0, 0)
    }
}
