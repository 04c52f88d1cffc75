/*
 * Compose Painter that hands all drawing to drawBlock. It passes a ForwardingDrawInfo built from
 * the wrapped painter plus the latest alpha and color filter Compose applied, and it reports the
 * wrapped painter's intrinsic size.
 */
package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class PainterWrapper(
    private val painter: Painter,
    colorFilter: ColorFilter?,
    private val drawBlock: DrawScope.(ForwardingDrawInfo) -> Unit,
) : Painter() {

    private var colorFilter: ColorFilter? = colorFilter
    private var alpha: Float = 1f
    private var paintState: ForwardingDrawInfo = ForwardingDrawInfo(painter, alpha, colorFilter)

    override fun DrawScope.onDraw() {
        return drawBlock(this, paintState)
    }

    /**
     * Returning true tells Compose this painter applies alpha itself, so no layer is used; the new
     * value reaches the screen only if drawBlock uses paintState.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        if (alpha != this.alpha) {
            this.alpha = alpha
            this.paintState = ForwardingDrawInfo(painter, alpha, colorFilter)
        }
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        if (colorFilter != this.colorFilter) {
            this.colorFilter = colorFilter
            this.paintState = ForwardingDrawInfo(painter, alpha, colorFilter)
        }
        return true
    }

    override val intrinsicSize: Size
        get() = painter.intrinsicSize
}
