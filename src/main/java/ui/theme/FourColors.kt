package ui.theme

import androidx.compose.ui.graphics.v_2

class FourColors(
    val first: v_2,
    val second: v_2,
    val third: v_2,
    val fourth : v_2
) {
    /**
     * Equal only when all four colors match position by position; the identity check is a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourColors) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        return result
    }
}
