package com.evrizo.mobile.android.ui.reactions.components;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.z_2;

import reactions.ReactionOption;

/**
 * kind picks the behaviour. With 0, target must be a z_2 scope and payload a pager state. With any
 * other value, target must be an hh.l_2 and payload a ReactionOption; a mismatch throws
 * ClassCastException.
 */
public final class TabSelectionCallback implements hh.a_2 {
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
                z_2 scope = (z_2) this.target;
                androidx.compose.foundation.pager.b_2 pagerState = (androidx.compose.foundation.pager.b_2) this.payload;
                b0_2.s(scope, null, null, new ModalEmojiSheetLayoutKt$SwipeableTabs$1$2$1$1$1(pagerState, null), 3);
                return ug.n_2.a;
            default:
                ((hh.l_2) this.target).invoke((ReactionOption) this.payload);
                return ug.n_2.a;
        }
    }
}
