/*
 * Measures the wrapper's children with a ConstraintLayout Measurer against an inline constraint
 * set, then places them through the same measurer. Because the remeasure flag and the content
 * tracker are read inside measure, the layout observes both, and a change to either leads to a new
 * measure. The file suppresses visibility checks so it can use library-internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class DrawableWrapperMeasurePolicy(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentTracker: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map with a placeable for each measurable.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // This value is read only to subscribe to it.
        remeasureRequesterState.value
        val (width: Int, height: Int) =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeables)
        contentTracker.value
        return layout(width, height) { with(measurer) { performLayout(measurables) } }
    }
}
