/*
 * Replays a call to ChatUtilKt.ConfirmDialog with the three strings, state, click handler and
 * content captured at construction. It takes a Composer and an Integer whose value is ignored
 * apart from a type check.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeTitleLambda implements Function2 {

    public final int changedFlags;
    public final Function2 content;
    public final int defaultFlags;
    public final Function0 onClick;
    public final MutableState state;
    public final String title;
    public final String subtitle;
    public final String caption;

    public ComposeTitleLambda(String title, String subtitle, String caption, MutableState state, Function0 onClick, Function2 content, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.state = state;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object host, Object unused) {
        Composer composer = (Composer)host;
        ((Integer) unused).getClass();
        // Only changedFlags gets bit 0 set, so 0 becomes 1. defaultFlags is passed through
        // unchanged as the last argument, exactly as it was given to the constructor.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        ChatUtilKt.ConfirmDialog(title,subtitle,caption, state, onClick, content, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
