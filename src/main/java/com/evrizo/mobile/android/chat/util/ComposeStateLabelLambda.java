/*
 * Emits a TextButton whose content shows label through NotificationContent and whose click action
 * is a p_2 built from state and remembered in the composition. kind 0 takes the first branch and
 * every other value takes the second. On each executing pass the remembered slot is read, and the
 * action is rebuilt and stored only if state changed or the slot is still empty. Skipped passes
 * emit nothing and leave the slot untouched.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLabelLambda implements Function2 {

        public final String label;
        public final MutableState state;
        /**
         * Only 0 is tested, so 1 and any other value behave alike.
         */
        public final int kind;

        public ComposeStateLabelLambda(MutableState state, String label, int kind) {
            this.kind = kind;
            this.state = state;
            this.label = label;
        }

        @Override
        public final Object invoke(Object host, Object changedArg) {
            // The branches differ only in the p_2 kind (7 or 8), the fixed key and the
            // NotificationContent kind (1 or 3).
            switch (kind) {
                case 0:
                    Composer composer = (Composer) host;
                    int flags = (Integer) changedArg;
                    // For example, flags 2 passes (false, 0) to shouldExecute, and flags 1 passes (true, 1).
                    if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // skipToGroupEnd leaves the earlier button and remembered action in place
                        // without running this content again.
                        composer.skipToGroupEnd();
                    } else {
                        MutableState mutableState = state;
                        Object rememberedValue = composer.rememberedValue();
                        // changed is always called first. The sentinel comparison runs only when changed
                        // returns false.
                        if (composer.changed(mutableState) || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new androidx.compose.foundation.lazy.p_2(mutableState, 7);
                            composer.updateRememberedValue(rememberedValue);
                        }

                        // The cast assumes the slot holds a Function0, so any other object stored
                        // at this position would throw ClassCastException.
                        Function0 function0 = (Function0) rememberedValue;
                        // The fixed key passed to rememberComposableLambda differs from the
                        // default branch's key, so the content lambdas of the two branches are
                        // kept under distinct keys.
                        androidx.compose.material.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1507950572, true, new NotificationContent(label, 1), composer, 54), composer, 805306368, 510);
                    }

                    return Unit.INSTANCE;
                default:
                    Composer composer2 = (Composer) host;
                    flags = (Integer) changedArg;
                    if (!composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
                        composer2.skipToGroupEnd();
                    } else {
                        MutableState mutableState = state;
                        Object rememberedValue = composer2.rememberedValue();
                        // The remember rule matches the first branch: a fresh p_2 with kind 8
                        // replaces the stored one only when state changed or the slot is empty.
                        if (composer2.changed(mutableState) || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new androidx.compose.foundation.lazy.p_2(mutableState, 8);
                            composer2.updateRememberedValue(rememberedValue);
                        }

                        Function0 function0 = (Function0) rememberedValue;
                        androidx.compose.material.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1082075206, true, new NotificationContent(label, 3), composer2, 54), composer2, 805306368, 510);
                    }

                    return Unit.INSTANCE;
            }
        }
    }
