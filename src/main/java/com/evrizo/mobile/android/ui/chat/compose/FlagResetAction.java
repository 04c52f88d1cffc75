/*
 * Wraps an action and a visibility flag as a Function0. Variants 0 to 2 each hide the flag and
 * then run the action, in that order. Any other variant runs the action when it is present, and
 * otherwise sets the flag to true.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    // Selects which action invoke() performs
    public final int variant;
    public final Function0 action;
    public final androidx.compose.runtime.MutableState visible;

    public FlagResetAction(Function0 action, androidx.compose.runtime.MutableState visible, int variant) {
        this.variant = variant;
        this.action = action;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is cleared before the action runs, so the action already sees it as
                // false.
                this.visible.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.visible.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.visible.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Function0 action = this.action;
                androidx.compose.runtime.MutableState visible = this.visible;
                // A null action is the only path that shows the flag; when an action exists,
                // visible is left untouched.
                if (action == null) {
                    visible.setValue(Boolean.TRUE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
