/*
 * Function2 that draws ReactionOptionsMenu again from the dismiss callback, content, items,
 * modifier and position captured at construction. The caller's changed value is read and dropped,
 * and a fixed 27649 goes to updateChangedFlags, so every call passes the same flags.
 */
package com.evrizo.mobile.android.ui.reactions.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class ReactionMenuContent implements Function2 {
    public final Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 content;
    public final List items;
    public final Modifier modifier;
    /**
     * A long passed unchanged to ReactionOptionsMenu as its position argument.
     */
    public final long position;

    /**
     * The trailing int is accepted but not stored.
     */
    public ReactionMenuContent(Function1 onDismiss, kotlin.jvm.functions.Function0 content, List items, Modifier modifier, long position, int i) {
        this.onDismiss = onDismiss;
        this.content = content;
        this.items = items;
        this.modifier = modifier;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27649);
        ReactionOptionsMenuKt.ReactionOptionsMenu(this.onDismiss, this.content, this.items, this.modifier, this.position, (Composer) composerObj, updatedFlags);
        return Unit.INSTANCE;
    }
}
