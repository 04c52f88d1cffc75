/*
 * Captures every argument of ContextualAppBarScaffoldKt.ContextualAppBarSurface so the surface can
 * be composed again later from a Composer alone. Each invocation passes the stored values back
 * unchanged, with the Composer that was passed in and a fixed flags value run through
 * updateChangedFlags. The int given to invoke has no effect on the call.
 */
package com.evrizo.mobile.android.ui.chat.ui.appBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

public final class TopBarLambda implements Function2 {
    public final ComposableLambdaImpl $actions;
    public final long $backgroundColor;
    public final float $elevation;
    public final ComposableLambdaImpl $leading;
    public final Function0 $onClick;
    public final ComposableLambdaImpl $subtitle;
    public final List $title;
    public final PaddingValues $colors;
    public final Shape $shape;
    public final boolean $usePlatformPadding;
    public final Modifier $modifier;

    /**
     * Stores every argument except the trailing int. The fields are final, so every invocation
     * redraws with exactly these values.
     */
    public TopBarLambda(Modifier modifier, boolean usePlatformPadding, PaddingValues colors, Shape shape, long backgroundColor, float elevation, List title, ComposableLambdaImpl leading, ComposableLambdaImpl actions, ComposableLambdaImpl subtitle, Function0 onClick, int i) {
        this.$modifier = modifier;
        this.$usePlatformPadding = usePlatformPadding;
        this.$colors = colors;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$elevation = elevation;
        this.$title = title;
        this.$leading = leading;
        this.$actions = actions;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
    }

    /**
     * obj must be a Composer and obj2 a Number. obj2 is unboxed only for the cast and its value is
     * discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Arguments are passed in the same order they were captured, followed by the Composer and
        // the fixed changed flags.
        ContextualAppBarScaffoldKt.ContextualAppBarSurface(this.$modifier, this.$usePlatformPadding, this.$colors, this.$shape, this.$backgroundColor, this.$elevation, this.$title, this.$leading, this.$actions, this.$subtitle, this.$onClick, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(918552577));
        return Unit.INSTANCE;
    }
}
