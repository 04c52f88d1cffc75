// Stand-in for accompanist-pager-indicators 0.36.0 (com.google.accompanist:accompanist-pager-indicators),
// which is on Maven Central but not in android-libs/aars.txt yet: same signature, a row of dots with the
// active one moved to the pager's position. Delete this file when the library is added.
package com.google.accompanist.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@ExperimentalPagerApi
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically) {
            repeat(pageCount) {
                Box(Modifier.size(indicatorWidth, indicatorHeight).background(inactiveColor, indicatorShape))
            }
        }
        val position = pageIndexMapping(pagerState.currentPage).coerceIn(0, maxOf(pageCount - 1, 0))
        Box(
            Modifier
                .offset(x = (spacing + indicatorWidth) * position)
                .size(indicatorWidth, indicatorHeight)
                .background(activeColor, indicatorShape)
        )
    }
}
