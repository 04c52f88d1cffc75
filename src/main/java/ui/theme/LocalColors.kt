package ui.theme

import androidx.compose.runtime.i0_2
import coil3.o_2

object LocalColors {
    /**
     * ThemedSurface reads this as a t1.g_2 and uses its c for the elevation.
     */
    val defaultColorLocal = i0_2(o_2(20))
}
