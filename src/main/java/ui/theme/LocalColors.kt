package ui.theme

import androidx.compose.runtime.DynamicProvidableCompositionLocal
import coil3.o_2

object LocalColors {
    /**
     * ThemedSurface reads this as a androidx.compose.ui.unit.Dp and uses its c for the elevation.
     */
    val defaultColorLocal = DynamicProvidableCompositionLocal(o_2(20))
}
