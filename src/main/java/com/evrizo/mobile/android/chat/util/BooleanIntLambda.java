/*
 * Re-invokes ChatUtilKt.UnreadBadge with the count, visibility and two flag words captured at
 * construction, and returns Unit so it fits the Composer-and-int function shape.
 */
package com.evrizo.mobile.android.chat.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanIntLambda implements Function2 {
    public final int count;
    public final boolean visible;
    public final int changedFlags;
    public final int flags;

    public BooleanIntLambda(int count, int changedFlags, int flags, boolean visible) {
        this.count = count;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number)p2).intValue();
        // The lowest bit of changedFlags is set before updateChangedFlags runs. The int passed in
        // p2 is read and then dropped.
        ChatUtilKt.UnreadBadge(this.count, this.visible, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
