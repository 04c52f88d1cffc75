/*
 * Replays ChatUtilKt.UserAvatar with three captured strings, a float size and the caller's changed
 * flags each time invoke runs with a Composer.
 */
package com.evrizo.mobile.android.chat.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatStringLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final float size;
    public final int changedFlags;

    public FloatStringLambda(String title, String subtitle, String label, float size, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number)p2).intValue();
        // OR-ing 1 into changedFlags before updateChangedFlags sets the lowest flag bit. The
        // incoming int from p2 is ignored, so every replay uses the flags captured at
        // construction.
        ChatUtilKt.UserAvatar(this.title, this.subtitle, this.label, this.size, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
