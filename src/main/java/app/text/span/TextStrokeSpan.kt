/*
 * Switches the text paint between fill and stroke according to drawStyle. For Stroke it copies
 * width and miter, maps the join and cap codes onto Paint enums, and clears the path effect.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.graphics.style.DrawStyle
import app.graphics.style.Fill
import app.graphics.style.Stroke

internal class TextStrokeSpan(
    val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored and leaves nothing changed.
        if (tp == null) {
            return
        }
        when (drawStyle) {
            Fill -> tp.style = Paint.Style.FILL
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = drawStyle.width
                tp.strokeMiter = drawStyle.miter
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back
                // to MITER.
                tp.strokeJoin = when (drawStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; others fall back to BUTT.
                tp.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                tp.pathEffect = null
            }
        }
    }
}
