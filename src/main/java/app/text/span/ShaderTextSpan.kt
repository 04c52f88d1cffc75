/*
 * A character style that, on each draw-state update, sets the text paint alpha through
 * setBrushAlpha and sets the shader from a derived state value.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.o0_2
import androidx.work.impl.w_2
import app.geometry.Size
import app.text.paint.setBrushAlpha

internal class ShaderTextSpan(
    val brush: o0_2,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    val sizeState = mutableStateOf(Size(9205357640488583168L))
    val shader = derivedStateOf(w_2(this, 20))

    override fun updateDrawState(tp: TextPaint) {
        setBrushAlpha(tp, alpha)
        // The state value is cast to Shader?, so a null value clears any shader on the paint.
        tp.shader = shader.value as Shader?
    }
}
