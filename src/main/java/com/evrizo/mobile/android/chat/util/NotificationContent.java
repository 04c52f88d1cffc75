package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label of a dialog button: the confirm and dismiss buttons of ConfirmDialog (kinds 0 and 1)
 * and ConfirmDialogWithDescription (kinds 2 and 3), built by ComposeActionLambda and
 * ComposeStateLabelLambda. Missing from the first commit; written from those callers: the text in
 * the button's row.
 */
public final class NotificationContent implements Function3 {
    public final String label;
    public final int kind;

    public NotificationContent(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object host, Object changedObj) {
        Composer composer = (Composer) host;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            app.compose.ComposeCalls.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
