package com.evrizo.mobile.android.ui.chat.compose;

import kotlin.jvm.functions.Function0;

public final class ListScrollExceededCheck implements Function0 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final float threshold;

    public ListScrollExceededCheck(androidx.compose.foundation.lazy.LazyListState listState, float threshold) {
        this.listState = listState;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        androidx.compose.foundation.lazy.LazyListState state = this.listState;
        // Either test is enough. A firstVisibleItemIndex of 2 gives true whatever the scroll offset is;
        // otherwise firstVisibleItemScrollOffset must strictly exceed threshold.
        return Boolean.valueOf(state.getFirstVisibleItemIndex() > 1 || state.getFirstVisibleItemScrollOffset() > this.threshold);
    }
}
