/*
 * Groups a Compose Painter with the alpha and optional ColorFilter to draw it with.
 */
package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

data class ForwardingDrawInfo(
    val painter: Painter,
    val alpha: Float,
    val colorFilter: ColorFilter?,
)
