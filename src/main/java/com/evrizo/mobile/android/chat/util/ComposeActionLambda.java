package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.i_2;

import kotlin.Unit;
import composition.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds onClick, state and label for the content passed to k0_2.b. kind picks one of two branches.
 */
public final class ComposeActionLambda implements Function2 {

    public final String label;
    public final Function0 onClick;
    public final f1_2 state;
    public final int kind;

    public ComposeActionLambda(Function0 onClick, f1_2 state, String label, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.label = label;
    }

    @Override
    public final Object invoke(Object host, Object unused) {
        // The branches differ only in the ResetStateAction kind (0 or 1), the fixed key and the
        // NotificationContent kind (0 or 2).
        switch (kind) {
            case 0:
                i_2 composer = (i_2) host;
                int flags = (Integer) unused;
                // p gets bit 0 and whether the low two bits differ from 2. For example, flags 2
                // gives (0, false), 3 gives (1, true) and 0 gives (0, true).
                if (!composer.p(flags & 1, (flags & 3) != 2)) {
                    composer.D();
                } else {
                    Function0 block = onClick;
                    boolean trueChange = composer.K(block);

                    f1_2 mutableState = state;
                    // |= is used instead of ||, so K is called for both values on every pass.
                    trueChange |= composer.K(mutableState);
                    Object rememberedValue = composer.w();
                    // A new ResetStateAction is stored only when a K check reports true or w
                    // returns the sentinel. Otherwise the stored instance is reused.
                    if (trueChange || rememberedValue == i_2.a_2.a) {
                        rememberedValue = new ResetStateAction(block, mutableState, 0);
                        composer.q(rememberedValue);
                    }

                    Function0 function0 = (Function0) rememberedValue;
                    androidx.compose.material.k0_2.b(function0, null, null,
                            ComposableLambdas.composableLambda(216657750, new NotificationContent(label, 0), composer), composer, 510);
                }

                return Unit.INSTANCE;
            default:
                i_2 composer2 = (i_2) host;
                flags = (Integer) unused;
                if (!composer2.p(flags & 1, (flags & 3) != 2)) {
                    composer2.D();
                } else {
                    Function0 block = onClick;
                    boolean trueChange = composer2.K(block);

                    f1_2 mutableState = state;
                    trueChange |= composer2.K(mutableState);
                    Object rememberedValue = composer2.w();
                    if (trueChange || rememberedValue == i_2.a_2.a) {
                        rememberedValue = new ResetStateAction(block, mutableState, 1);
                        composer2.q(rememberedValue);
                    }

                    Function0 function0 = (Function0) rememberedValue;
                    androidx.compose.material.k0_2.b(function0, null, null,
                            ComposableLambdas.composableLambda(-364505660, new NotificationContent(label, 2), composer2), composer2, 510);
                }

                return Unit.INSTANCE;
        }
    }
}
