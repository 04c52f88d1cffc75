/*
 * Replays a DayHeader call with the stored text, expanded flag and two flag ints when invoked as a
 * (Composer, Int) lambda. The incoming int is ignored.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatViewTextContent implements Function2 {
    public final boolean expanded;
    public final int extraFlags;
    public final int flags;
    public final String text;

    /**
     * Parameter order is text, flags, extraFlags, expanded, while DayHeader takes expanded right
     * after text, so callers must not swap the two ints or misplace the boolean.
     */
    public ChatViewTextContent(String text, int flags, int extraFlags, boolean expanded) {
        this.text = text;
        this.expanded = expanded;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = this.extraFlags;
        // flags gets bit 0 set before updateChangedFlags, while extraFlags is passed through unchanged as the
        // final argument.
        ChatViewUiKt.DayHeader(this.text, this.expanded, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), i);
        return Unit.INSTANCE;
    }
}
