/*
 * Answers one query about a LazyListState each time it is invoked, with the variant fixed at
 * construction choosing the query. The queries are: scroll in progress, first visible item index,
 * indices of the visible items, whether the end of the list is near, and total item count. Results
 * are boxed and returned as Object, so callers cast them to Boolean, Integer or List according to
 * the variant. Each call reads the state afresh, so answers follow the list as it scrolls.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class ListStateProbe implements Function0 {
    // Selects which list-state query invoke() answers
    public final int variant;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public ListStateProbe(androidx.compose.foundation.lazy.LazyListState listState, int variant) {
        this.variant = variant;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.variant;
        androidx.compose.foundation.lazy.LazyListState state = this.listState;
        switch (i) {
            case 0:
                // The boolean is autoboxed to Boolean.
                return state.isScrollInProgress();
            case 1:
                return Integer.valueOf(state.getFirstVisibleItemIndex());
            case 2:
                List visibleItems = state.getLayoutInfo().getVisibleItemsInfo();
                // An empty visible set returns the shared EmptyList instead of allocating a new
                // list.
                if (visibleItems.isEmpty()) {
                    result = EmptyList.INSTANCE;
                } else {
                    Iterable iterable = (Iterable) visibleItems;
                    // Presized to the visible count; collectionSizeOrDefault uses 10 only when the
                    // iterable is not a Collection.
                    ArrayList indices = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        // Index order follows getVisibleItemsInfo().
                        indices.add(Integer.valueOf(((androidx.compose.foundation.lazy.LazyListItemInfo) it.next()).getIndex()));
                    }
                    result = indices;
                }
                return result;
            case 3:
                // True when nothing is visible or the last visible item is within 7 of the end
                androidx.compose.foundation.lazy.LazyListItemInfo lastVisible = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(state.getLayoutInfo().getVisibleItemsInfo());
                // Example: with state.getLayoutInfo().getTotalItemsCount() at 100, a last visible index of 93 gives true and 92
                // gives false.
                return Boolean.valueOf(lastVisible == null || lastVisible.getIndex() >= state.getLayoutInfo().getTotalItemsCount() + (-7));
            // Variant 4 and any other value return the total item count.
            default:
                return Integer.valueOf(state.getLayoutInfo().getTotalItemsCount());
        }
    }
}
