/*
 * Draws an icon from the captured vector, size and tint, with the content description "Delete". It
 * skips the drawing when the composer reports that nothing needs to be redone.
 */
package com.evrizo.mobile.android.chat.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final float size;
    public final long tint;

    public DeleteIconLambda(androidx.compose.ui.graphics.vector.ImageVector icon, float size, long tint) {
        this.icon = icon;
        this.size = size;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = ((Number)p2).intValue();
        // The low two bits of changed decide whether drawing may be skipped. With changed = 2,
        // false is passed and the composer may skip. With 0, 1 or 3, true is passed and the icon
        // is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            app.compose.ComposeCalls.Icon(this.icon, "Delete", app.compose.ComposeCalls.size(androidx.compose.ui.Modifier.Companion, this.size), this.tint, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
