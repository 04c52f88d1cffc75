/*
 * Replays one AnimatedItemKt.AnimatedItem call as a Function2. The constructor stores count, size,
 * style, content and the caller's flag value, and invoke forwards them together with the Composer
 * it receives.
 */
package com.evrizo.mobile.android.ui.reactions.animations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AnimatedReactionLambda implements Function2 {

    public final int count;
    public final float size;
    public final int style;
    public final ComposableLambdaImpl content;
    /**
     * Captured once, so every invoke derives its flags from the value given at construction, not
     * from the call-time Integer.
     */
    public final int changed;

    public AnimatedReactionLambda(int count, float size, int style, ComposableLambdaImpl content, int changed) {
        this.count = count;
        this.size = size;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The Integer argument is cast and dropped. AnimatedItem gets the stored changed with bit
        // 0 set, so 6 becomes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7).
        AnimatedItemKt.AnimatedItem(count, size, style, (Function2) content, (Composer)p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
