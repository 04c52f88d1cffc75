package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

object SubcomposeContainer {

    @JvmStatic
    @Composable
    fun subcomposeContent(
        modifier: androidx.compose.ui.Modifier?,
        content: ComposableLambda?,
    ) {
        // The measure policy is created once and kept across recompositions
        val measurePolicy = remember { SubcomposeContainerMeasurePolicy(content) }

        SubcomposeLayout(modifier ?: androidx.compose.ui.Modifier, measurePolicy)
    }
}

/**
 * The container's measure policy (the shrunk build's material.e2_2 case 2, not in the tree), written from its
 * caller: the content's parts (a reply preview, then the message body) stand one under the other, as wide as
 * the widest.
 */
class SubcomposeContainerMeasurePolicy(private val content: ComposableLambda?) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val placeables = scope.subcompose(Unit) { content?.invoke(androidx.compose.runtime.currentComposer, 0) }
            .map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        return scope.layout(width, placeables.sumOf { it.height }) {
            var y = 0
            placeables.forEach { it.placeRelative(0, y); y += it.height }
        }
    }
}
