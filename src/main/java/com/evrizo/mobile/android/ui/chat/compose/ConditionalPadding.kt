package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.g_2

/**
 * Variant 0 pads the top by 24. Any other value pads the bottom by 24.
 */
class ConditionalPadding(val variant: Int) : (g_2) -> g_2 {
    companion object {
        val TOP_PADDING = ConditionalPadding(0)
        val BOTTOM_PADDING = ConditionalPadding(1)
    }
    override fun invoke(modifier: g_2): g_2 {
        return when (variant) {
            // 24 on top only
            0 -> c_2.n(modifier, 0f, 24f, 0f, 0f, 13)
            // 24 at the bottom only
            else -> c_2.n(modifier, 0f, 0f, 0f, 24f, 7)
        }
    }
}
