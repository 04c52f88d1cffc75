package com.evrizo.mobile.android.chat.util;

import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the SwipeableItem arguments for replay. The trailing constructor int is not kept.
 */
public final class SwipeableLambda implements Function2 {
    public final androidx.compose.ui.g_2 modifier;
    public final SwipeableState swipeState;
    public final SwipeDirection direction;
    public final float threshold;
    public final float fraction;
    public final kotlin.jvm.functions.Function5 onSwipe;
    public final Function2 content;
    public final ComposableLambdaImpl actions;

    public SwipeableLambda(androidx.compose.ui.g_2 modifier, SwipeableState swipeState, SwipeDirection direction, float threshold, float fraction, kotlin.jvm.functions.Function5 onSwipe, Function2 content, ComposableLambdaImpl actions, int i) {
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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) p1;
        ((Number)p2).intValue();
        // This fixed value, with bit 0 set, is what every replay sends, whatever the constructor
        // received.
        int i = 102236550;
        // Argument order must match SwipeableItem. threshold and fraction are both floats, so
        // swapping them still compiles but changes behaviour.
        ChatUtilKt.SwipeableItem(this.modifier, this.swipeState, this.direction, this.threshold, this.fraction, this.onSwipe, this.content, this.actions, composer, (int) androidx.compose.runtime.s_2.s(i | 1));
        return Unit.INSTANCE;
    }
}
