/*
 * Paints a reaction option onto a Compose canvas. It fills a circle of the given Color at the
 * scope centre, then draws the option's emoji over it using the supplied TextMeasurer and
 * TextStyle. Because it implements (DrawScope) -> Unit, an instance can be passed wherever a draw
 * lambda is expected.
 */
package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

import reactions.ReactionOption

class EmojiCanvasDraw(
    private val canvasRadius: Color,
    private val emojiModel: ReactionOption,
    private val textSize: TextLayoutResult,
    private val drawTextMeasurer: TextMeasurer,
    private val fontFamilyResolver: TextStyle
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The radius 52f is in pixels, so the circle's visible size varies with screen density.
        drawScope.drawCircle(
            color = canvasRadius,
            radius = 52f,
            center = drawScope.center
        )

        // Emoji text centred on the circle, using the pre-measured layout size
        drawScope.drawText(
            textMeasurer = drawTextMeasurer,
            text = emojiModel.emoji,
            topLeft = Offset(
                drawScope.center.x - textSize.size.width / 2,
                drawScope.center.y - textSize.size.height / 2
            ),
            style = fontFamilyResolver
        )
    }
}
