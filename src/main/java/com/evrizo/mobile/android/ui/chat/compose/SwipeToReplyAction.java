/*
 * When invoked, compares the Animatable's current float value with threshold. Above it, the code
 * calls onReply and then launches resetSwipeOffsetOnRelease in scope; otherwise it launches only
 * resetSwipeOffsetOnCancel. Either reset runs in a coroutine, so invoke returns before the offset
 * moves.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeToReplyAction implements kotlin.jvm.functions.Function0 {
    public final Animatable animatable;
    public final float threshold;
    public final kotlin.jvm.functions.Function0 onReply;
    public final CoroutineScope scope;

    public SwipeToReplyAction(Animatable animatable, float threshold, kotlin.jvm.functions.Function0 onReply, CoroutineScope scope) {
        this.animatable = animatable;
        this.threshold = threshold;
        this.onReply = onReply;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Animatable animatable = this.animatable;
        // The test is strict: with threshold 40, a value of 40 takes the cancel path and 40.5
        // triggers a reply.
        if (((Number) animatable.getValue()).floatValue() > this.threshold) {
            this.onReply.invoke();
            // onReply runs synchronously, before the reset is launched.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> ResetSwipeOffsetOnReleaseKt.resetSwipeOffsetOnRelease(animatable, (kotlin.coroutines.Continuation) c));
            return kotlin.Unit.INSTANCE;
        }
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> ResetSwipeOffsetOnCancelKt.resetSwipeOffsetOnCancel(animatable, (kotlin.coroutines.Continuation) c));
        return kotlin.Unit.INSTANCE;
    }
}
