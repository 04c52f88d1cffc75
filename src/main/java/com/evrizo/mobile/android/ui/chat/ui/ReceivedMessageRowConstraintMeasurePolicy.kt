/*
 * Measures and places a received message row's children through a constraint-layout Measurer. It
 * reads one state before measuring and another after, so a write to either state schedules another
 * measure pass.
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

class ReceivedMessageRowConstraintMeasurePolicy(
    private val remeasureRequester: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterAfter: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Starts empty on every pass and is handed to performMeasure as a mutable map, so nothing
        // from an earlier pass is carried over.
        val placeables: MutableMap<Measurable, Placeable> = LinkedHashMap()
        // Read so that changes to this state trigger a new measure pass.
        remeasureRequester.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
        )
        // Read after measuring as well, so a write to this state also invalidates the measurement.
        remeasureRequesterAfter.value
        // The row takes exactly the measured size, and placement goes to performLayout on the same
        // measurer that has just measured these children.
        return layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
    }
}
