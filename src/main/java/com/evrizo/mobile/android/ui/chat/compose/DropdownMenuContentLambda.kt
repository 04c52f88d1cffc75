/*
 * Provides the body of a dropdown menu as a composable lambda. When isCheckedState is false it
 * shows one DropdownMenuItem whose click callback is created once and kept in the composition.
 * When it is true it opens an empty replace group. A single endReplaceGroup after the branch
 * closes whichever group was opened, so both branches must start exactly one group.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

class DropdownMenuContentLambda(
    @JvmField val isCheckedState: Boolean,
    @JvmField val bubble: MutableState<Boolean>,
    @JvmField val showMenu: MutableState<Boolean>
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        dropdownScope: androidx.compose.foundation.layout.ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the bits masked by 0x11 equal exactly 16, which happens when the
        // caller reports nothing changed and no force bit is set. On a skip, skipToGroupEnd keeps
        // the composer's group positions in step.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (!isCheckedState) {
                composer.startReplaceGroup(1561050179)
                // The callback is built only when the slot is still Composer.Empty, so later
                // recompositions reuse the same CallbackAction instance. It is built with bubble
                // and showMenu as they were at that first composition.
                var onClick = composer.rememberedValue()
                if (onClick == androidx.compose.runtime.Composer.Empty) {
                    onClick = CallbackAction(7, bubble, showMenu)
                    composer.updateRememberedValue(onClick)
                }
                app.compose.ComposeCalls.DropdownMenuItem(
                    onClick as Function0<Unit>, null, false, null, null, DropdownMenuItems.itemContent, composer, 196614, 30
                )
            } else {
                // The distinct group key keeps the empty branch's slot apart from the item
                // branch's slot, so switching isCheckedState replaces the group instead of reusing
                // mismatched remembered values.
                composer.startReplaceGroup(1538267039)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
