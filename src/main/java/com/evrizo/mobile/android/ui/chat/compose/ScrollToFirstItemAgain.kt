/*
 * Scrolls a lazy list to its first item at zero offset.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.lazy.LazyListState

interface ScrollToFirstItemAgain {
    suspend fun scrollToFirstItemAgain(state: LazyListState) {
        state.scrollToItem(0, 0)
    }
}
