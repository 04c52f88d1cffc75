/*
 * Calls onTopReached on every emitted true, repeats included; a non-Boolean value throws
 * ClassCastException.
 */
package com.evrizo.mobile.android.ui.chat.compose

import kotlinx.coroutines.flow.FlowCollector

class TopReachedCollector<T>(private val onTopReached: () -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            onTopReached()
        }
    }
}
