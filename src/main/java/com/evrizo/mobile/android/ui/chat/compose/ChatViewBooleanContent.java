/*
 * Adapts EditedLabel to the (Composer, Int) composable-lambda shape, passing the stored boolean
 * and ignoring both the incoming int and the constructor's int.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatViewBooleanContent implements Function2 {
    public final boolean enabled;

    public ChatViewBooleanContent(boolean enabled, int i) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The value 7 is fixed here, so no caller-supplied flags reach EditedLabel.
        int s = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ChatViewUiKt.EditedLabel(this.enabled, composer, s);
        return Unit.INSTANCE;
    }
}
