package com.evrizo.mobile.android.ui.fragments.compose

import androidx.compose.material.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import t.v0_2

/**
 * Item content for a top bar entry. The click handler is rebuilt only when its inputs change, so
 * the same Function0 is kept across recompositions.
 */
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
        val actions = p1 as v0_2
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.p(
                flags and 1,
                (flags and 0x11) != 16
            )
        ) {
            // state is not compared because the handler reads state.value only when clicked, so a
            // new value needs no rebuild.
            val invalid = composer.K(key) or
                composer.K(onSelected) or
                composer.a(singleSelect) or
                composer.K(onValueChange) or
                composer.K(onOtherSelected) or
                composer.K(label)
            var rememberedValue = composer.w()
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
                composer.q(onClick)
                rememberedValue = onClick
            }
            // Shares the top-level contentLambda21 as the item's content instead of building a new
            // lambda each pass.
            y1_2.a(
                rememberedValue as Function0<Unit>,
                null,
                false,
                contentLambda21,
                composer,
                24576,
                14
            )
        } else {
            composer.D()
        }
        return Unit
    }


}
