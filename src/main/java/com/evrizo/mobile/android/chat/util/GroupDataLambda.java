/*
 * Captures a GroupDataWrapper, an enabled flag, a float weight and two flag words. On each invoke
 * it calls ChatUtilKt.GroupAvatar with them and the supplied Composer.
 */
package com.evrizo.mobile.android.chat.util;

import com.evrizo.mobile.android.chat.data.GroupDataWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupDataLambda implements Function2 {
    public final GroupDataWrapper group;
    public final boolean enabled;
    public final float weight;
    public final int changedFlags;
    public final int flags;

    public GroupDataLambda(GroupDataWrapper group, boolean enabled, float weight, int changedFlags, int flags) {
        this.group = group;
        this.enabled = enabled;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number)p2).intValue();
        // Only changedFlags is adjusted: its lowest bit is set, then it goes through
        // updateChangedFlags. flags is forwarded unchanged as the last argument, and p2's value is
        // dropped.
        ChatUtilKt.GroupAvatar(this.group, this.enabled, this.weight, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
