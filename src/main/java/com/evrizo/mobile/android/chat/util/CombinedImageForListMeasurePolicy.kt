package com.evrizo.mobile.android.chat.util

import androidx.compose.runtime.f1_2
import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.layout.d0_2
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.layout.f0_2
import androidx.compose.ui.layout.r0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.t_2

/**
 * Measure policy for the list-sized combined image. Every pass reads both f1_2 values, one before
 * measurer.f and one after.
 */
class CombinedImageForListMeasurePolicy(
    val remeasureStateBefore: f1_2<*>,
    val measurer: t_2,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureStateAfter: f1_2<*>,
) : d0_2 {
    override fun c(
        measureScope: f0_2,
        measurables: List<c0_2>,
        constraints: Long,
    ): e0_2 {
        // A new map is made on each pass and shared only between measurer.f and this pass's
        // placement block.
        val placeableMap = LinkedHashMap<c0_2, r0_2>()
        remeasureStateBefore.value
        // For example, size 0x0000006400000028 gives a width of 100 and a height of 40. Each half
        // is read as a signed 32-bit Int.
        val size =
            measurer.f(
                constraints,
                measureScope.layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
            )
        remeasureStateAfter.value
        // The measured size packs the width in the high and the height in the low 32 bits.
        return f0_2.Z0(
            measureScope,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            CombinedImageForListMeasureBlock(measurer, measurables, placeableMap),
        )
    }
}
