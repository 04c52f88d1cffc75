package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.material.TextKt
import androidx.compose.material.k4_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.compose.QuoteImageDetailsContent
import androidx.compose.foundation.layout.RowMeasurePolicy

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
        val composer = composerObject as androidx.compose.runtime.Composer
        val changed = changedObject as Int
        // The check reads the low two bits of changed; when they equal 2 its second argument is
        // false, and if the check fails the else branch runs instead of the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Row node: accent bar followed by the text column
            val rowMeasurePolicy: RowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, androidx.compose.ui.Alignment.Companion.j, composer, 0)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = androidx.compose.ui.Modifier
            val rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, rowMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.s_2.p(composer, setLocals, rowLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when f() holds or w() differs from it, so an unchanged
            // hash is not applied again.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                a0.q_2.A(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            androidx.compose.runtime.s_2.p(composer, setModifier, rowModifier)

            val accentColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.accent_color, composer, 0)
            val barModifier = androidx.compose.foundation.layout.SizeKt.c(modifier, 1.0f)
            // spacing feeds both the bar modifier and the column modifier, so changing it moves
            // both.
            val spacing = 4f
            k4_2.a(
                androidx.compose.foundation.layout.SizeKt.m(barModifier, spacing), null, accentColor, 0L, 0.0f,
                QuoteImageSingletons.barContent, composer, 1572870, 58
            )

            // Column node holding the text and the details
            val columnModifier = androidx.compose.foundation.layout.SizeKt.p(
                androidx.compose.foundation.layout.PaddingKt.k(modifier, 8f, spacing)
            )
            val columnMeasurePolicy: androidx.compose.foundation.layout.ColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedColumnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s_2.p(composer, setMeasurePolicy, columnMeasurePolicy)
            androidx.compose.runtime.s_2.p(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                a0.q_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.s_2.p(composer, setModifier, materializedColumnModifier)

            val colors: ProvidableCompositionLocal = androidx.compose.material.ColorsKt.a
            val textColor = (composer.consume(colors) as androidx.compose.material.Colors).d()
            val fontWeight = androidx.compose.ui.text.font.FontWeight.s
            val fontSize = androidx.compose.ui.unit.TextUnitKt.f(14)
            val letterSpacing = androidx.compose.ui.unit.TextUnitKt.f(1)
            TextKt.b(
                text, null, textColor, fontSize, fontWeight, letterSpacing, null, 0L, 2, false, 1, 0, null,
                composer, 12782592, 3120, 120658
            )

            // medium content alpha: 0.74 on high contrast, 0.6 otherwise
            val contentAlpha = androidx.compose.material.ContentAlpha.a
            val contentColor = (composer.consume(androidx.compose.material.ContentColorKt.a_5) as androidx.compose.ui.graphics.Color).a
            // "High contrast" means content luminance above 0.5 when h() holds, or below 0.5 when
            // it does not. For example, luminance 0.8 with h() true gives 0.74.
            androidx.compose.runtime.CompositionLocalKt.a(
                contentAlpha.a(
                    if (if ((composer.consume(colors) as androidx.compose.material.Colors).h())
                            androidx.compose.ui.graphics.ColorKt.l(contentColor) > 0.5f
                        else androidx.compose.ui.graphics.ColorKt.l(contentColor) < 0.5f
                    ) 0.74f else 0.6f
                ),
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(76914121, true, QuoteImageDetailsContent(title, path, fileInfo, isOutgoing), composer, 54),
                composer,
                56
            )
            // There is one r() for each C() above. The first closes the column and the second
            // closes the row, so removing either changes the nesting.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}
