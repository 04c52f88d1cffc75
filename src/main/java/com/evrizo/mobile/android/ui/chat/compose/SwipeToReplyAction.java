package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.b0_2;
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
        // The comparison is strict, so a value equal to threshold takes the no-reply branch. Both
        // branches launch a coroutine on scope, and onReply runs before its launch.
        if (((Number) animatable.d()).floatValue() > this.threshold) {
            this.onReply.invoke();
            b0_2.s(this.scope, null, null, new ChatViewUiKt$swipeToReply$1$1$1$1$1(animatable, null), 3);
            return kotlin.Unit.INSTANCE;
        }
        b0_2.s(this.scope, null, null, new ChatViewUiKt$swipeToReply$1$1$1$1$2(animatable, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
