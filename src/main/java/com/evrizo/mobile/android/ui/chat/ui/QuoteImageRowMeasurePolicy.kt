/*
 * Lays out the quote row. Q is called on every measurable with Constraints.a applied to the
 * incoming constraints, and the index of the image child is recorded. The layout is sized from the
 * placeables, and the placeables, that index and the width are passed to y0_2 for placement.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.y0_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.q_2
import kotlin.jvm.internal.Ref

object QuoteImageRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.c(measurables: List<Measurable>, constraints: Long): MeasureResult {
        println("QuoteImageRow() Layout measurables: ${measurables.size}, constraints: ${androidx.compose.ui.unit.Constraints.l(constraints)}")
        // index of the last measurable whose layout id is "image", -1 if none
        val imageIndex = Ref.IntRef()
        imageIndex.element = -1
        // Ref.IntRef lets the mapping lambda write the index that is read after the loop.
        val placeables = measurables.mapIndexed { index, measurable ->
            if (q_2.f(measurable) == "image") {
                imageIndex.element = index
            }
            measurable.Q(androidx.compose.ui.unit.Constraints.a(constraints, 0, 0, 0, 0, 14))
        }

        // Height is the largest e and width is the sum of c, raised to Constraints.j. For example,
        // e values 20 and 48 with c values 30 and 100 give 48 by 130, or 48 by 200 if j is 200. An
        // empty list gives height 0 and width j.
        val layoutHeight = placeables.fold(0) { current, placeable -> maxOf(current, placeable.e) }
        val layoutWidth = placeables.fold(0) { current, placeable -> current + placeable.c }
            .coerceAtLeast(androidx.compose.ui.unit.Constraints.j(constraints))

        return MeasureScope.Z0(this, layoutWidth, layoutHeight, y0_2(placeables, imageIndex, layoutWidth, 3))
    }
}
