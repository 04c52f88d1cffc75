package com.evrizo.mobile.android.ui.reactions.components;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final int page;

    /**
     * The constructor takes page, pagerState, scope, which is not the field order, so callers must
     * pass the page index first.
     */
    public PagerScrollAction(int page, androidx.compose.foundation.pager.PagerState pagerState, CoroutineScope scope) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch$default(this.scope, null, null, new ModalEmojiSheetLayoutKt$SwipeableTabs$1$2$3$1$1$1(this.pagerState, this.page, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
