/*
 * Builds a layout modifier for a text field during composition, deriving a minimum-size
 * measurement from the style c. It reads density, font family resolver and layout direction from
 * composition locals. It then caches, in order, a direction-resolved style, a typeface state, a
 * mutable w1 holder and the x1_2 measure lambda that captures that holder. The typeface is keyed
 * on the resolved style, the holder is refreshed from both, and the lambda is rebuilt when the
 * check on the holder reports a change.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.v2_2
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection

class y1_2(@JvmField val c: i1.x_2) : (androidx.compose.ui.g_2, androidx.compose.runtime.i_2, Int) -> androidx.compose.ui.g_2 {

    override fun invoke(modifier: androidx.compose.ui.g_2, composer: androidx.compose.runtime.i_2, changed: Int): androidx.compose.ui.g_2 {
        // Stored values are read back in the same fixed order on each run, so the steps below must
        // not be reordered or skipped conditionally.
        composer.L(1582736677)
        val density = composer.M(CompositionLocalsKt.h) as t1.d_2
        val fontFamilyResolver = composer.M(CompositionLocalsKt.k) as m1.e_2.a_2
        val direction = composer.M(CompositionLocalsKt.n) as LayoutDirection
        val style = this.c
        val styleChanged = composer.K(style) or composer.d(direction.ordinal)
        var resolvedStyleValue = composer.w()
        val empty = androidx.compose.runtime.i_2.a_2.a
        // The resolved style is recomputed only when the style or the direction ordinal changed,
        // or on the first run when the empty marker comes back.
        if (styleChanged || resolvedStyleValue === empty) {
            resolvedStyleValue = i1.y_2.a(style, direction)
            composer.q(resolvedStyleValue)
        }
        val resolvedStyle = resolvedStyleValue as i1.x_2
        val typefaceChanged = composer.K(fontFamilyResolver) or composer.K(resolvedStyle)
        var typefaceValue = composer.w()
        if (typefaceChanged || typefaceValue === empty) {
            val spanStyle = resolvedStyle.a
            val fontFamily = spanStyle.f
            val weight = spanStyle.c
            // Before the resolver is called, a missing weight falls back to m1.m_2.n, a missing
            // font style to 0 and missing synthesis to 65535.
            val fontWeight = if (weight == null) m1.m_2.n else weight
            val fontStyleValue = spanStyle.d
            val fontStyle = if (fontStyleValue != null) fontStyleValue.a else 0
            val synthesis = spanStyle.e
            typefaceValue = fontFamilyResolver.a(fontFamily, fontWeight, fontStyle, if (synthesis != null) synthesis.a else 65535)
            composer.q(typefaceValue)
        }
        val typefaceState = typefaceValue as v2_2
        var sizeValue = composer.w()
        // The holder is created once and then reused. Its fields are brought up to date by the
        // comparison below rather than by replacing it.
        if (sizeValue === empty) {
            val typeface = typefaceState.value
            val created = w1()
            sizeValue = created
            created.a = direction
            created.b = density
            created.c = fontFamilyResolver
            created.d = style
            // On the first run d holds the unresolved style, so if resolving changed the style,
            // the check below refreshes the holder at once.
            created.e = typeface
            created.f = n1_2.b(style, density, fontFamilyResolver)
            composer.q(sizeValue)
        }
        val minSize = sizeValue as w1
        val typeface = typefaceState.value
        // Recompute the minimum size only when one of its inputs changed.
        if (direction != minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
                resolvedStyle != minSize.d || typeface != minSize.e) {
            minSize.a = direction
            minSize.b = density
            minSize.c = fontFamilyResolver
            minSize.d = resolvedStyle
            minSize.e = typeface
            // f is recomputed from the resolved style with the current density and resolver, so it
            // matches the fields just stored.
            minSize.f = n1_2.b(resolvedStyle, density, fontFamilyResolver)
        }
        val sizeChanged = composer.y(minSize)
        var measureBlock = composer.w()
        // The measure lambda captures the holder itself, so field updates reach it even when the
        // lambda is not rebuilt.
        if (sizeChanged || measureBlock === empty) {
            measureBlock = x1_2(minSize, 0)
            composer.q(measureBlock)
        }
        val measure = measureBlock as (Any?, Any?, Any?) -> Any?
        val result = androidx.compose.ui.layout.q_2.h(androidx.compose.ui.g_2.a_2.b, measure)
        composer.F()
        return result
    }
}
