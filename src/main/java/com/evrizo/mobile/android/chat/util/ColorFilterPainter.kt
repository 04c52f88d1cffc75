package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** [painter] drawn through [colorFilter] (as it is when the filter is null): the tinted placeholders of file previews. */
fun withColorFilter(painter: Painter, colorFilter: ColorFilter?): Painter = object : Painter() {
    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(painter) { draw(size, colorFilter = colorFilter) }
    }
}
