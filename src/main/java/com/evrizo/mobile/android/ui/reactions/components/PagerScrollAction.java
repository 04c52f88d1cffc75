package com.evrizo.mobile.android.ui.reactions.components;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.z_2;

public final class PagerScrollAction implements hh.a_2 {
    public final z_2 scope;
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final int page;

    /**
     * The constructor takes page, pagerState, scope, which is not the field order, so callers must
     * pass the page index first.
     */
    public PagerScrollAction(int page, androidx.compose.foundation.pager.b_2 pagerState, z_2 scope) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        b0_2.s(this.scope, null, null, new ModalEmojiSheetLayoutKt$SwipeableTabs$1$2$3$1$1$1(this.pagerState, this.page, null), 3);
        return ug.n_2.a;
    }
}
