/*
 * Draws a top-bar action: an icon button with contentLambda21 as its content, whose click is a
 * remembered TopBarOnClick. The click handler is rebuilt only when one of six inputs changes;
 * otherwise the handler from the previous run is reused, so the button gets a stable callback.
 */
package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope

class TopBarLambda(
    val key: String,
    val onSelected: Function0<Unit>,
    val singleSelect: Boolean,
    val onValueChange: Function1<String, Unit>,
    val onOtherSelected: Function2<String, String, Unit>,
    val label: String,
    val state: MutableState<String>,

    ) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val actions = p1 as RowScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)
        ) {
            // state is not compared here. The handler reads state.value only at click time, so
            // changes to its text need no rebuild.
            val invalid = composer.changed(key) or
                composer.changed(onSelected) or
                composer.changed(singleSelect) or
                composer.changed(onValueChange) or
                composer.changed(onOtherSelected) or
                composer.changed(label)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Empty) {
                val onClick = TopBarOnClick(
                    key,
                    onSelected,
                    singleSelect,
                    onValueChange,
                    onOtherSelected,
                    label,
                    state
                )
                composer.updateRememberedValue(onClick)
                rememberedValue = onClick
            }
            IconButtonKt.a(
                rememberedValue as Function0<Unit>,
                null,
                false,
                contentLambda21,
                composer,
                24576,
                14
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }


}
