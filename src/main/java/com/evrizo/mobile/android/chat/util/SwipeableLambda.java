/*
 * Replays ChatUtilKt.SwipeableItem with the captured modifier, SwipeableState, SwipeDirection,
 * threshold, fraction, swipe callback, content lambda and action lambda. It passes along the
 * Composer it receives and a fixed flag word.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeableLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final SwipeableState swipeState;
    public final SwipeDirection direction;
    public final float threshold;
    public final float fraction;
    public final kotlin.jvm.functions.Function5 onSwipe;
    public final Function2 content;
    /**
     * Typed as ComposableLambdaImpl but handed to SwipeableItem as a Function6, which the cast in
     * invoke relies on. ComposableLambdaImpl implements Compose's multi-arity function interfaces.
     */
    public final ComposableLambdaImpl actions;

    public SwipeableLambda(androidx.compose.ui.Modifier modifier, SwipeableState swipeState, SwipeDirection direction, float threshold, float fraction, kotlin.jvm.functions.Function5 onSwipe, Function2 content, ComposableLambdaImpl actions, int i) {
        this.modifier = modifier;
        this.swipeState = swipeState;
        this.direction = direction;
        this.threshold = threshold;
        this.fraction = fraction;
        this.onSwipe = onSwipe;
        this.content = content;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number)p2).intValue();
        int i = 102236550;
        // The flag word comes from a fixed constant with its lowest bit set, not from the int in
        // p2. The trailing 0 is passed as SwipeableItem's last int argument.
        ChatUtilKt.SwipeableItem(this.modifier, this.swipeState, this.direction, this.threshold, this.fraction, this.onSwipe, this.content, (kotlin.jvm.functions.Function6) this.actions, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), 0);
        return Unit.INSTANCE;
    }
}
