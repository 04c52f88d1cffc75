package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.layout.r0_2
import androidx.constraintlayout.compose.t_2

/**
 * Placement step for one measure pass; it gets the same measurables list and placeable map that
 * the measure pass used.
 */
class CombinedImageForListMeasureBlock(
    private val measurer: t_2,
    private val measurables: List<c0_2>,
    private val placeableMap: Map<c0_2, r0_2>,
) : (r0_2.a_2) -> Unit {
    override fun invoke(placementScope: r0_2.a_2) {
        measurer.e(placementScope, measurables, placeableMap)
    }
}
