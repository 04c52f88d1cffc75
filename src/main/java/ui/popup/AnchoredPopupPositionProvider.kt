package ui.popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.roundToInt

/**
 * Places a popup at a point of its anchor ([anchorPosition], a packed Offset in the anchor's pixels), [offset]
 * pixels above it, kept inside the window.
 */
class AnchoredPopupPositionProvider(private val anchorPosition: Long, private val offset: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x = anchorBounds.left + Float.fromBits((anchorPosition ushr 32).toInt()).roundToInt()
        val y = anchorBounds.top + Float.fromBits(anchorPosition.toInt()).roundToInt() - offset
        return IntOffset(
            x.coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width)),
            y.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height))
        )
    }
}
