package com.evrizo.mobile.android.ui.reactions.components;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import reactions.ReactionOption;

/**
 * kind picks the behaviour. With 0, target must be a CoroutineScope scope and payload a pager state. With any
 * other value, target must be an kotlin.jvm.functions.Function1 and payload a ReactionOption; a mismatch throws
 * ClassCastException.
 */
public final class TabSelectionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TabSelectionCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.target;
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) this.payload;
                ModalEmojiSheetComposables.scrollToPage(scope, pagerState, 0);
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke((ReactionOption) this.payload);
                return kotlin.Unit.INSTANCE;
        }
    }
}
