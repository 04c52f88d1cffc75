package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kind 1 requires the state to hold an kotlin.jvm.functions.Function2. Any other value makes the cast throw on the first
 * event.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    // 0 stores the event in the state, any other value forwards it to the callback held by the state
    public final int kind;
    public final MutableState state;

    public LifecycleStateObserver(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // Every event is stored, including one equal to the current value.
                this.state.setValue(event);
                return;
            default:
                ((kotlin.jvm.functions.Function2) this.state.getValue()).invoke(lifecycleOwner, event);
                return;
        }
    }
}
