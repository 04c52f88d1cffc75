/*
 * Adds 24 dp of padding to a modifier on one side chosen by variant: TOP_PADDING pads only the top
 * and BOTTOM_PADDING only the bottom.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

class ConditionalPadding(val variant: Int) : (Modifier) -> Modifier {
    companion object {
        /**
         * Shared instances; a ConditionalPadding built with any variant other than 0 pads the
         * bottom.
         */
        val TOP_PADDING = ConditionalPadding(0)
        val BOTTOM_PADDING = ConditionalPadding(1)
    }
    override fun invoke(modifier: Modifier): Modifier {
        return when (variant) {
            // 24 on top only
            0 -> modifier.padding(top = 24.dp)
            // 24 at the bottom only
            else -> modifier.padding(bottom = 24.dp)
        }
    }
}
