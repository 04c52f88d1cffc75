/*
 * A leading-margin span that acts only on the first line of its span. There it sets the paint to
 * fill or stroke from drawStyle, can override the paint alpha, and passes the canvas, paint and
 * position to a LeadingMarginDrawing. Afterwards it restores the paint's alpha and style. The
 * reserved margin comes from offsetX, indent and maxIntrinsicWidth.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.graphics.Shape
import app.graphics.style.DrawStyle
import app.graphics.style.Fill
import app.graphics.style.Stroke
import app.text.units.Density
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt

internal class IndentedStyleSpan(
    val brush: Shape,
    val offsetX: Float,
    val offsetY: Float,
    indent: Float,
    val alpha: Float,
    val drawStyle: DrawStyle,
    val density: Density,
    maxIntrinsicWidth: Float
) : LeadingMarginSpan {

    /**
     * startIndent rounds offsetX + indent; for example, 10 + 5.6 = 15.6 rounds to 16. marginWidth
     * subtracts startIndent from the rounded maxIntrinsicWidth.
     */
    val startIndent = (offsetX + indent).roundToInt()
    val marginWidth = maxIntrinsicWidth.roundToInt() - startIndent

    override fun getLeadingMargin(first: Boolean): Int {
        // A margin is reserved only when startIndent exceeds the width. Width 100 with startIndent
        // 120 gives marginWidth -20 and a margin of 20; startIndent 16 gives 84 and a margin of 0.
        return if (marginWidth >= 0) 0 else abs(marginWidth)
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        lineLayout: Layout?
    ) {
        if (c == null) {
            return
        }

        // top is replaced by the line's vertical midpoint; for example, top 10 and bottom 30 give
        // 20.
        val top = (top + bottom) / 2f
        // x is shifted left by startIndent and clamped at 0; for example, x 10 with startIndent 16
        // gives 0.
        val x = (x - startIndent).let { if (it < 0) 0 else it }

        // Drawing happens only on the line where this span starts, and text must be a Spanned that
        // holds this span.
        if ((text as Spanned).getSpanStart(this) == start) {
            if (p != null) {
                val previousDrawingStyle = p.style
                when (drawStyle) {
                    Fill -> p.style = Paint.Style.FILL
                    is Stroke -> {
                        p.style = Paint.Style.STROKE
                        p.strokeWidth = drawStyle.width
                        p.strokeMiter = drawStyle.miter
                        // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls
                        // back to BUTT.
                        p.strokeCap = when (drawStyle.cap) {
                            0 -> Paint.Cap.BUTT
                            1 -> Paint.Cap.ROUND
                            2 -> Paint.Cap.SQUARE
                            else -> Paint.Cap.BUTT
                        }
                        p.strokeJoin = when (drawStyle.join) {
                            0 -> Paint.Join.MITER
                            1 -> Paint.Join.ROUND
                            2 -> Paint.Join.BEVEL
                            else -> Paint.Join.MITER
                        }
                        p.pathEffect = null
                    }
                }
                // offsetX in the high 32 bits, offsetY in the low 32 bits
                val size = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                val drawing = LeadingMarginDrawing(this, size, dir, c, p, x, top)
                // A NaN alpha leaves the paint alpha unchanged. Otherwise alpha is scaled to
                // 0..255, so 0.4 becomes 102, and the previous value is kept for restoring.
                val previousPaintAlpha = if (!alpha.isNaN()) {
                    val a = p.alpha // saves alpha state
                    p.alpha = round(alpha * 255).toInt()
                    a
                } else null
                drawing.invoke()
                previousPaintAlpha?.let { p.alpha = previousPaintAlpha } // restores alpha state
                p.style = previousDrawingStyle
            }
        }
    }
}
