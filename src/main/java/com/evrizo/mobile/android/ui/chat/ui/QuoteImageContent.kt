/*
 * Builds a quote row from a composer and a change mask: a thin bar in the accent color on the
 * left, then a padded column that shows the quote text and the details content. The row node is
 * opened first, then the bar is emitted and the column node is opened inside the row. The column's
 * text and details are emitted, and both nodes are closed innermost first. Each node has its
 * measure policy, locals, key hash and modifier written through Updater after it is created or
 * reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ComposeCalls
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.node.ComposeUiNode
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.compose.QuoteImageDetailsContent

/**
 * Only text is drawn here; title, path, fileInfo and isOutgoing are only forwarded to
 * QuoteImageDetailsContent.
 */
class QuoteImageContent(
    @JvmField val text: String,
    @JvmField val title: String,
    @JvmField val path: String?,
    @JvmField val fileInfo: FileInfo?,
    @JvmField val isOutgoing: Boolean
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Callers must pass a Composer and an Int; a null or wrong-typed argument makes the casts
     * throw before anything is emitted.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val composer = composerObject as androidx.compose.runtime.Composer
        val changed = changedObject as Int
        // The check reads the low two bits of changed; when they equal 2 its first argument is
        // false, and if the check fails the else branch runs instead of the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Row node: accent bar followed by the text column
            val rowMeasurePolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            // The hash, the locals and the materialized modifier are read before the node is
            // started, and they are written onto the node once it exists.
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = androidx.compose.ui.Modifier
            val rowModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // This stops through invalidApplier when no applier is present, so no node is started
            // without one.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on later passes the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes a value when inserting or when it differs from the one last set,
            // so an unchanged policy or modifier is not reapplied.
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting holds or rememberedValue() differs from it, so an unchanged
            // hash is not applied again.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

            // fillMaxHeight(1f) with a width of spacing makes the bar 4dp wide and as tall as the
            // row allows.
            val accentColor = ComposeCalls.colorResource(R.color.accent_color, composer, 0)
            val barModifier = modifier.fillMaxHeight(1.0f)
            val spacing = 4f
            ComposeCalls.Surface(
                barModifier.width(spacing.dp), null, accentColor, 0L, null, 0.0f,
                QuoteImageSingletons.barContent, composer, 1572870, 58
            )

            // Column node holding the text and the details
            val columnModifier = modifier.padding(8.dp, spacing.dp).wrapContentHeight()
            val columnMeasurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedColumnModifier = composer.materialize(columnModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The setter objects from the row are reused, so both nodes are configured by the same
            // setters.
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedColumnModifier, setModifier)

            val colors = LocalColors
            // The onSurface color is passed as its packed Long value, which is read from
            // LocalColors at this point in the tree.
            val textColor = composer.consume(colors).onSurface.value.toLong()
            val fontWeight = FontWeight.Black
            // Font size and letter spacing are passed as packed TextUnit values, not as sp
            // objects.
            val fontSize = 14.sp.packedValue
            val letterSpacing = 1.sp.packedValue
            ComposeCalls.Text(
                text, null, textColor, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 12782592, 3120, 120658
            )

            // medium content alpha: 0.74 on high contrast, 0.6 otherwise
            val contentAlpha = LocalContentAlpha
            // The content color is read once and used by both branches of the luminance test.
            val contentColor = composer.consume(LocalContentColor)
            // "High contrast" means content luminance above 0.5 when isLight holds, or below 0.5 when
            // it does not. For example, luminance 0.8 with isLight true gives 0.74.
            ComposeCalls.CompositionLocalProvider(
                contentAlpha.provides(
                    if (if (composer.consume(colors).isLight)
                            contentColor.luminance() > 0.5f
                        else contentColor.luminance() < 0.5f
                    ) 0.74f else 0.6f
                ),
                ComposeCalls.rememberComposableLambda(76914121, true, QuoteImageDetailsContent(title, path, fileInfo, isOutgoing), composer, 54),
                composer,
                56
            )
            // There is one endNode() for each startReusableNode() above. The first closes the column and the second
            // closes the row, so removing either changes the nesting.
            composer.endNode()
            composer.endNode()
        } else {
            // When the check fails nothing is emitted, and the output from the previous
            // composition is kept.
            composer.skipToGroupEnd()
        }
        // Unit is returned because the Function2 contract needs an Any? result.
        return kotlin.Unit
    }
}
