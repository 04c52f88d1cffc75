package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The offset of the shifted avatar box of a two-person group picture, [offset] pixels: kind 0
 * (CombinedImageContent, the box anchored below the first avatar's top) moves it down, kind 1
 * (CombinedImageForListContent, the box anchored at the top end) moves it towards the end.
 * Missing from the first commit; written from those two callers.
 */
class AvatarOffsetBlock(private val kind: Int, private val offset: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        if (kind == 0) IntOffset(0, offset.roundToInt()) else IntOffset(offset.roundToInt(), 0)
}
