package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.t_2

/**
 * Placement step for one measure pass; it gets the same measurables list and placeable map that
 * the measure pass used.
 */
class CombinedImageMeasureBlock(
    private val measurer: t_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.e(placementScope, measurables, placeableMap)
    }
}
