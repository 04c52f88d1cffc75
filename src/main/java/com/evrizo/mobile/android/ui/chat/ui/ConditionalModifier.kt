package com.evrizo.mobile.android.ui.chat.ui

class ConditionalModifier(
    val borderColor: Long,
    val shape: w.f
) : (androidx.compose.ui.g_2) -> androidx.compose.ui.g_2 {

    /**
     * The border width is fixed at 1; only the color and the shape vary per instance.
     */
    override fun invoke(modifier: androidx.compose.ui.g_2): androidx.compose.ui.g_2 {
        return androidx.compose.foundation.j_2.a(1, borderColor, modifier, shape)
    }
}
