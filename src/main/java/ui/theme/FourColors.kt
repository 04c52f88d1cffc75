/*
 * Holds four colors with value equality: two instances are equal when all four match position by
 * position. hashCode folds them in the same order with a multiplier of 31, so equal instances hash
 * alike. ThemedSurface passes first to i4_2 and provides second through DefaultColors.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

class FourColors(
    val first: Color,
    val second: Color,
    val third: Color,
    val fourth : Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourColors) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        return result
    }
}
