/*
 * Adds a 1 dp border to whatever modifier it receives, using the stored shape and a colour rebuilt
 * from the Long's bits as a ULong.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ConditionalModifier(
    val borderColor: Long,
    val shape: androidx.compose.ui.graphics.Shape
) : (androidx.compose.ui.Modifier) -> androidx.compose.ui.Modifier {

    override fun invoke(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
        return modifier.border(1.dp, Color(borderColor.toULong()), shape)
    }
}
