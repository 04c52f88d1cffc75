package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFloatLambda implements Function2 {

    public final int flags;
    public final float width;

    public ComposeFloatLambda(int flags, float width) {
        this.width = width;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object host, Object unused) {
        Composer composer = (Composer) host;
        ((Integer) unused).intValue();
        // Bit 0 is forced on before updateChangedFlags, so flags 6 becomes 7 and 7 stays 7. The second argument
        // is only checked to be an Integer.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ChatUtilKt.DefaultGroupAvatar(width, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
