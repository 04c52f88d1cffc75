/*
 * Function0 that, when invoked, asks ModalEmojiSheetComposables.scrollToPage to move the captured
 * pager to the page fixed at construction, within the captured coroutine scope.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int page;

    /**
     * The constructor takes page, pagerState and scope, which is the reverse of the field order.
     */
    public PagerScrollAction(int page, androidx.compose.foundation.pager.PagerState pagerState, CoroutineScope scope) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        ModalEmojiSheetComposables.scrollToPage(this.scope, this.pagerState, this.page);
        return kotlin.Unit.INSTANCE;
    }
}
