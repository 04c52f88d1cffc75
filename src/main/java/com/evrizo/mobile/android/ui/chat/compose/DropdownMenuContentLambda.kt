package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.f1_2
import androidx.compose.runtime.i_2

/**
 * Adds a single menu item only while isCheckedState is false; when it is true the dropdown content
 * is empty.
 */
class DropdownMenuContentLambda(
    @JvmField val isCheckedState: Boolean,
    @JvmField val bubble: f1_2<Boolean>,
    @JvmField val showMenu: f1_2<Boolean>
) : Function3<t.n_2, i_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        dropdownScope: t.n_2,
        composer: i_2,
        changed: Int
    ) {
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            if (!isCheckedState) {
                composer.L(1561050179)
                // The click callback is built on first composition and reused afterwards, so it
                // keeps the bubble and showMenu passed at that time.
                var onClick = composer.w()
                if (onClick == i_2.a_2.a) {
                    onClick = CallbackAction(7, bubble, showMenu)
                    composer.q(onClick)
                }
                androidx.compose.material.x_2.b(
                    onClick as Function0<Unit>, null, false, null, DropdownMenuItems.itemContent, composer, 196614
                )
            } else {
                composer.L(1538267039)
            }
            composer.F()
        } else {
            composer.D()
        }
    }
}
