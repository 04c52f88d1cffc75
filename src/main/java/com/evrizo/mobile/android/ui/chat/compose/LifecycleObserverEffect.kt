/*
 * Is a DisposableEffect body that adds a LifecycleStateObserver to a lifecycle and returns
 * whatever ChatListUiKt.a gives for that lifecycle and observer. The two constructors hold the
 * same pair in swapped roles: variant 0 finds the lifecycle owner in state.value and gives the
 * observer target, while variant 1 takes the owner from target and gives the observer state.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect : (androidx.compose.runtime.DisposableEffectScope) -> Any? {
    @JvmField val variant: Int
    @JvmField val state: MutableState<*>
    @JvmField val target: Any?

    constructor(state: MutableState<*>, target: MutableState<*>) {
        variant = 0
        this.state = state
        this.target = target
    }

    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): Any? {
        when (variant) {
            0 -> {
                val observedState = target as MutableState<*>
                // Here the state holds the lifecycle owner
                val lifecycle = (state.value as LifecycleOwner).lifecycle
                val observer = LifecycleStateObserver(observedState, 1)
                // The observer is added before the result is built, so the result is made for an
                // already registered observer.
                lifecycle.addObserver(observer)
                return ChatListUiKt.a(lifecycle, observer)
            }
            else -> {
                val lifecycleOwner = target as LifecycleOwner
                val observer = LifecycleStateObserver(state, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                // R8's merged animation.core.h0_2 (kind 6, not in the tree) removed the observer from the owner's lifecycle
                return ChatListUiKt.a(lifecycleOwner.lifecycle, observer)
            }
        }
    }

    constructor(lifecycleOwner: LifecycleOwner, state: MutableState<*>) {
        variant = 1
        target = lifecycleOwner
        this.state = state
    }
}
