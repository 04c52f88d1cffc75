/*
 * Picks a callback on each click by the current state.value. A value equal to key calls
 * onSelected; otherwise, singleSelect passes the value to onValueChange, and without singleSelect
 * onOtherSelected gets label and value. Example: key "a", value "b" and singleSelect false call
 * onOtherSelected(label, "b").
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.runtime.MutableState

class TopBarOnClick(
    val key: String,
    val onSelected: Function0<Unit>,
    val singleSelect: Boolean,
    val onValueChange: Function1<String, Unit>,
    val onOtherSelected: Function2<String, String, Unit>,
    val label: String,
    val state: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        if (key == state.value)
            onSelected()
        else {
            if (singleSelect)
                onValueChange(state.value)
            else
                onOtherSelected(label, state.value)
        }
    }

}
