package com.evrizo.mobile.android.ui.reactions.menu;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.g_2;

import functional.l_2;
import functional.p_2;

import java.util.List;

import ug.n_2;

public final class ReactionMenuContent implements p_2 {
    public final l_2 onDismiss;
    public final hh.a_2 content;
    public final List items;
    public final g_2 modifier;
    public final long position;

    public ReactionMenuContent(l_2 onDismiss, hh.a_2 content, List items, g_2 modifier, long position, int i) {
        this.onDismiss = onDismiss;
        this.content = content;
        this.items = items;
        this.modifier = modifier;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        // The same fixed value is sent on every call. Both the incoming changed value and the
        // constructor's int are ignored.
        int updatedFlags = s_2.s(27649);
        ReactionOptionsMenuKt.ReactionOptionsMenu(this.onDismiss, this.content, this.items, this.modifier, this.position, (i_2) composerObj, updatedFlags);
        return n_2.a;
    }
}
