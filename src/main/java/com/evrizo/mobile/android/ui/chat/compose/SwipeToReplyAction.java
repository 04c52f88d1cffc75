package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.z_2;

public final class SwipeToReplyAction implements hh.a_2 {
    public final Animatable animatable;
    public final float threshold;
    public final hh.a_2 onReply;
    public final z_2 scope;

    public SwipeToReplyAction(Animatable animatable, float threshold, hh.a_2 onReply, z_2 scope) {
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
            return ug.n_2.a;
        }
        b0_2.s(this.scope, null, null, new ChatViewUiKt$swipeToReply$1$1$1$1$2(animatable, null), 3);
        return ug.n_2.a;
    }
}
