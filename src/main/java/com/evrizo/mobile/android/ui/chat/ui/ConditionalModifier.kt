package com.evrizo.mobile.android.ui.chat.ui

class ConditionalModifier(
    val borderColor: Long,
    val shape: w.f
) : (androidx.compose.ui.Modifier) -> androidx.compose.ui.Modifier {

    /**
     * The border width is fixed at 1; only the color and the shape vary per instance.
     */
    override fun invoke(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
        return androidx.compose.foundation.j_2.a(1, borderColor, modifier, shape)
    }
}
