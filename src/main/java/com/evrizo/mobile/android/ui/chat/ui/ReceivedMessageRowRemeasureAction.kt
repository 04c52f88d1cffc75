/*
 * Forces the row to be measured again by flipping a Boolean state and marking the constraint set
 * dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ReceivedMessageRowRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Toggling rather than assigning true changes the value on every call (false, true,
        // false), so each call notifies anything reading the state.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
