/*
 * Draws a 2 dp border whose color alpha is read from a state each time the modifier is applied.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class AlphaConditional(val color: Color, val shape: RoundedCornerShape, val alpha: State<Float>) :
    (Modifier) -> Modifier {
    /**
     * The alpha is read at call time, so the border reflects the state's current value.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.border(2.dp, color.copy(alpha = alpha.value), shape)
}
