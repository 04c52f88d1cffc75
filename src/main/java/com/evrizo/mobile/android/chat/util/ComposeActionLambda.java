package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds onClick, state and label for the content passed to TextButton. kind picks one of two branches.
 */
public final class ComposeActionLambda implements Function2 {

    public final String label;
    public final Function0 onClick;
    public final MutableState state;
    public final int kind;

    public ComposeActionLambda(Function0 onClick, MutableState state, String label, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.label = label;
    }

    @Override
    public final Object invoke(Object host, Object changedArg) {
        // The branches differ only in the ResetStateAction kind (0 or 1), the fixed key and the
        // NotificationContent kind (0 or 2).
        switch (kind) {
            case 0:
                Composer composer = (Composer) host;
                int flags = (Integer) changedArg;
                // shouldExecute gets whether the low two bits differ from 2 and bit 0. For example, flags 2
                // gives (false, 0), 3 gives (true, 1) and 0 gives (true, 0).
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Function0 block = onClick;
                    boolean trueChange = composer.changed(block);

                    MutableState mutableState = state;
                    // |= is used instead of ||, so changed is called for both values on every pass.
                    trueChange |= composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    // A new ResetStateAction is stored only when a changed check reports true or
                    // rememberedValue returns the sentinel. Otherwise the stored instance is reused.
                    if (trueChange || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ResetStateAction(block, mutableState, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    Function0 function0 = (Function0) rememberedValue;
                    androidx.compose.material.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                            (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(216657750, true, new NotificationContent(label, 0), composer, 54), composer, 805306368, 510);
                }

                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) host;
                flags = (Integer) changedArg;
                if (!composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    Function0 block = onClick;
                    boolean trueChange = composer2.changed(block);

                    MutableState mutableState = state;
                    trueChange |= composer2.changed(mutableState);
                    Object rememberedValue = composer2.rememberedValue();
                    if (trueChange || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ResetStateAction(block, mutableState, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }

                    Function0 function0 = (Function0) rememberedValue;
                    androidx.compose.material.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                            (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-364505660, true, new NotificationContent(label, 2), composer2, 54), composer2, 805306368, 510);
                }

                return Unit.INSTANCE;
        }
    }
}
