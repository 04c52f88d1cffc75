/*
 * Replays a call to ChatUtilKt.WeightedClickable with the row scope, colour, click handler and
 * content captured at construction, when invoked with a Composer and an Integer. The Integer's
 * value is ignored, and only the stored flags feed the changed flags.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;

public final class ComposeColorLambda implements Function2 {

    public final long color;
    public final ComposableLambdaImpl content;
    public final Function0 onClick;
    public final RowScope style;
    public final int flags;

    public ComposeColorLambda(RowScope style, long color, Function0 onClick, ComposableLambdaImpl content, int flags) {
        this.style = style;
        this.color = color;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object host, Object unused) {
        Composer composer = (Composer) host;
        ((Integer) unused).getClass();
        // Bit 0 is set before updateChangedFlags, so flags 2 becomes 3.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // content is stored as ComposableLambdaImpl and cast to Function2 here, so the call relies
        // on that object also implementing Function2.
        ChatUtilKt.WeightedClickable(style, color, onClick, (Function2) content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
