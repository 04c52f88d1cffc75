/*
 * Lets Java code pass a suspend function a Continuation whose outcome, success or failure, is
 * dropped.
 */
package com.evrizo.mobile.android.ui.fragments;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

// Runs in the empty coroutine context and ignores the result it is resumed with.
public final class EmptyContinuation implements Continuation<Object> {
    /**
     * Chooses a branch in getContext and is read in resumeWith, but every value, 0 or any other,
     * gives the same empty context and no action.
     */
    public final int kind;

    public EmptyContinuation(int i) {
        kind = i;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        switch (kind) {
            case 0:
                return EmptyCoroutineContext.INSTANCE;
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        int kind = this.kind;
    }

    private final void discardFirst(@NotNull Object obj) {
    }

    private final void discardSecond(@NotNull Object obj) {
    }
}
