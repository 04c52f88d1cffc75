package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.material.f6_2
import androidx.compose.material.k4_2
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.compose.QuoteImageDetailsContent
import t.u0_2

/**
 * Draws a quote row: an accent-coloured bar, then a column with the quoted text and the image
 * details.
 */
class QuoteImageContent(
    @JvmField val text: String,
    @JvmField val title: String,
    @JvmField val path: String?,
    @JvmField val fileInfo: FileInfo?,
    @JvmField val isOutgoing: Boolean
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val composer = composerObject as androidx.compose.runtime.i_2
        val changed = changedObject as Int
        // The check reads the low two bits of changed; when they equal 2 its second argument is
        // false, and if the check fails the else branch runs instead of the body.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            // Row node: accent bar followed by the text column
            val rowMeasurePolicy: u0_2 = t.t0_2.a(t.e_2.a, androidx.compose.ui.c_2.a_2.j, composer, 0)
            val rowKeyHash = composer.l().hashCode()
            val rowLocals: q1_2 = composer.n()
            val modifier = androidx.compose.ui.g_2.a_2.b
            val rowModifier = ComposedModifierKt.c(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.k() == null) {
                androidx.compose.runtime.s_2.h()
            }
            composer.C()
            if (composer.f()) {
                composer.B(nodeFactory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.e
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, rowMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.d
            androidx.compose.runtime.s_2.p(composer, setLocals, rowLocals)
            val setKeyHash = ComposeUiNode.Companion.f
            // The key hash is written only when f() holds or w() differs from it, so an unchanged
            // hash is not applied again.
            if (composer.f() || composer.w() != rowKeyHash) {
                a0.q_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.c
            androidx.compose.runtime.s_2.p(composer, setModifier, rowModifier)

            val accentColor = h1.a_2.a(composer, R.color.accent_color)
            val barModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            // spacing feeds both the bar modifier and the column modifier, so changing it moves
            // both.
            val spacing = 4f
            k4_2.a(
                androidx.compose.foundation.layout.d_2.m(barModifier, spacing), null, accentColor, 0L, 0.0f,
                QuoteImageSingletons.barContent, composer, 1572870, 58
            )

            // Column node holding the text and the details
            val columnModifier = androidx.compose.foundation.layout.d_2.p(
                androidx.compose.foundation.layout.c_2.k(modifier, 8f, spacing)
            )
            val columnMeasurePolicy: t.m_2 = t.k_2.a(t.e_2.c, androidx.compose.ui.c_2.a_2.m, composer, 0)
            val columnKeyHash = composer.l().hashCode()
            val columnLocals: q1_2 = composer.n()
            val materializedColumnModifier = ComposedModifierKt.c(composer, columnModifier)
            if (composer.k() == null) {
                androidx.compose.runtime.s_2.h()
            }
            composer.C()
            if (composer.f()) {
                composer.B(nodeFactory)
            } else {
                composer.o()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, columnMeasurePolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, columnLocals)
            if (composer.f() || composer.w() != columnKeyHash) {
                a0.q_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, materializedColumnModifier)

            val colors: w2_2 = androidx.compose.material.n0_2.a
            val textColor = (composer.M(colors) as androidx.compose.material.m0_2).d()
            val fontWeight = m1.m_2.s
            val fontSize = t1.a_2.f(14)
            val letterSpacing = t1.a_2.f(1)
            f6_2.b(
                text, null, textColor, fontSize, fontWeight, letterSpacing, null, 0L, 2, false, 1, 0, null,
                composer, 12782592, 3120, 120658
            )

            // medium content alpha: 0.74 on high contrast, 0.6 otherwise
            val contentAlpha = androidx.compose.material.r0_2.a
            val contentColor = (composer.M(androidx.compose.material.s0_2.a_5) as androidx.compose.ui.graphics.v_2).a
            // "High contrast" means content luminance above 0.5 when h() holds, or below 0.5 when
            // it does not. For example, luminance 0.8 with h() true gives 0.74.
            androidx.compose.runtime.u_2.a(
                contentAlpha.a(
                    if (if ((composer.M(colors) as androidx.compose.material.m0_2).h())
                            androidx.compose.ui.graphics.j_2.l(contentColor) > 0.5f
                        else androidx.compose.ui.graphics.j_2.l(contentColor) < 0.5f
                    ) 0.74f else 0.6f
                ),
                q0.a_2.c(76914121, QuoteImageDetailsContent(title, path, fileInfo, isOutgoing), composer),
                composer,
                56
            )
            // There is one r() for each C() above. The first closes the column and the second
            // closes the row, so removing either changes the nesting.
            composer.r()
            composer.r()
        } else {
            composer.D()
        }
        return kotlin.Unit
    }
}
