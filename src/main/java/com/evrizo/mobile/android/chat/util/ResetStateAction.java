/*
 * Runs a click handler and sets a boolean MutableState to false, as one Function0. The two
 * constructors differ only in parameter order and fill the same fields. ComposeActionLambda uses
 * the handler-first form with kinds 0 and 1.
 */
package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function0 onClick;

    public ResetStateAction(MutableState state, Function0 onClick, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
    }

    public ResetStateAction(Function0 onClick, MutableState state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 call onClick first, so if it throws, the state keeps its value. Kind 2
            // and all other kinds clear the state first.
            case 0:
                onClick.invoke();
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                onClick.invoke();
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                onClick.invoke();
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
