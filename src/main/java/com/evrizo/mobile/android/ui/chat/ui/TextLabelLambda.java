/*
 * Renders one text label through ComposeCalls.Text, passing the stored text and textSize together
 * with a 12 sp value. Every other styling argument is null, zero or false, and the trailing ints
 * are constants.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.material.TextKt;

/**
 * The size from getSp(12) is fixed; only text and textSize come from the fields.
 */
public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long textSize;

    public TextLabelLambda(String text, long textSize) {
        this.text = text;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Unboxing throws NullPointerException on a null second argument, before any skip check.
        int flags = ((Integer) changedArg).intValue();
        // When shouldExecute is false, nothing is drawn.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        long size = androidx.compose.ui.unit.TextUnitKt.getSp(12);
        // Only text, textSize and size vary between calls; every other argument is the same on
        // each pass.
        app.compose.ComposeCalls.Text(this.text, null, this.textSize, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        return kotlin.Unit.INSTANCE;
    }
}
