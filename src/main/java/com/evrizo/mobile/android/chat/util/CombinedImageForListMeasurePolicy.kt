@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measure policy for the list-sized combined image. Every pass reads both MutableState values, one before
 * measurer.performMeasure and one after.
 */
class CombinedImageForListMeasurePolicy(
    val remeasureStateBefore: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureStateAfter: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): MeasureResult {
        val measureScope = this
        // A new map is made on each pass and shared only between measurer.performMeasure and this pass's
        // placement block.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        remeasureStateBefore.value
        // For example, size 0x0000006400000028 gives a width of 100 and a height of 40. Each half
        // is read as a signed 32-bit Int.
        val size =
            measurer.performMeasure(
                constraints,
                measureScope.layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                257,
            ).packedValue
        remeasureStateAfter.value
        // The measured size packs the width in the high and the height in the low 32 bits.
        return measureScope.layout(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            emptyMap(),
            CombinedImageForListMeasureBlock(measurer, measurables, placeableMap),
        )
    }
}
