package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.i_2;

import kotlin.Unit;
import composition.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Like ComposeActionLambda but without an onClick. The remembered action is built from the state
 * alone.
 */
public final class ComposeStateLabelLambda implements Function2 {

        public final String label;
        public final f1_2 state;
        public final int kind;

        public ComposeStateLabelLambda(f1_2 state, String label, int kind) {
            this.kind = kind;
            this.state = state;
            this.label = label;
        }

        @Override
        public final Object invoke(Object host, Object unused) {
            // The branches differ only in the p_2 argument (7 or 8), the fixed key and the
            // NotificationContent kind (1 or 3).
            switch (kind) {
                case 0:
                    i_2 composer = (i_2) host;
                    int flags = (Integer) unused;
                    // For example, flags 2 passes (0, false) to p, and flags 1 passes (1, true).
                    if (!composer.p(flags & 1, (flags & 3) != 2)) {
                        composer.D();
                    } else {
                        f1_2 mutableState = state;
                        Object rememberedValue = composer.w();
                        // K is always called first. The sentinel comparison runs only when K
                        // returns false.
                        if (composer.K(mutableState) || rememberedValue == i_2.a_2.a) {
                            rememberedValue = new androidx.compose.foundation.lazy.p_2(mutableState, 7);
                            composer.q(rememberedValue);
                        }

                        Function0 function0 = (Function0) rememberedValue;
                        androidx.compose.material.k0_2.b(function0, null, null,
                                ComposableLambdas.composableLambda(-1507950572, new NotificationContent(label, 1), composer), composer, 510);
                    }

                    return Unit.INSTANCE;
                default:
                    i_2 composer2 = (i_2) host;
                    flags = (Integer) unused;
                    if (!composer2.p(flags & 1, (flags & 3) != 2)) {
                        composer2.D();
                    } else {
                        f1_2 mutableState = state;
                        Object rememberedValue = composer2.w();
                        if (composer2.K(mutableState) || rememberedValue == i_2.a_2.a) {
                            rememberedValue = new androidx.compose.foundation.lazy.p_2(mutableState, 8);
                            composer2.q(rememberedValue);
                        }

                        Function0 function0 = (Function0) rememberedValue;
                        androidx.compose.material.k0_2.b(function0, null, null,
                                ComposableLambdas.composableLambda(1082075206, new NotificationContent(label, 3), composer2), composer2, 510);
                    }

                    return Unit.INSTANCE;
            }
        }
    }
