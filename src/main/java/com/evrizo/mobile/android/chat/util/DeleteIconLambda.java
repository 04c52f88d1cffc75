package com.evrizo.mobile.android.chat.util;

import androidx.compose.material.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the icon with the fixed description "Delete", sized from size and coloured by tint.
 */
public final class DeleteIconLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.c_2 icon;
    public final float size;
    public final long tint;

    public DeleteIconLambda(androidx.compose.ui.graphics.vector.c_2 icon, float size, long tint) {
        this.icon = icon;
        this.size = size;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) p1;
        int changed = ((Number)p2).intValue();
        // The icon is drawn only when this test on the low two bits of p2 passes.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            a2_2.b(this.icon, "Delete", androidx.compose.foundation.layout.d_2.g(this.size), this.tint, composer, 0, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
