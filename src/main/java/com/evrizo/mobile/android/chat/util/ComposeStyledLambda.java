/*
 * Replays a call to ChatUtilKt.DeleteAction with the row scope, icon, two colours, alpha and click
 * handler captured at construction, when invoked with a Composer and an Integer. The Integer is
 * only checked for type, so null throws NullPointerException and any other type throws
 * ClassCastException.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;

public final class ComposeStyledLambda implements Function2 {

    public final float alpha;
    public final ImageVector imageVector;
    public final Function0 onClick;
    public final long primaryColor;
    public final long secondaryColor;
    public final RowScope style;
    public final int flags;

    public ComposeStyledLambda(RowScope style, ImageVector imageVector, long primaryColor, long secondaryColor, float alpha, Function0 onClick, int flags) {
        this.style = style;
        this.imageVector = imageVector;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.alpha = alpha;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object host, Object unused) {
        Composer composer = (Composer) host;
        ((Integer) unused).getClass();
        // Bit 0 of the stored flags is set before updateChangedFlags, so for example flags 4
        // becomes 5.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatUtilKt.DeleteAction(style, imageVector, primaryColor, secondaryColor, alpha, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
