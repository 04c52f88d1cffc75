/*
 * Holds a Color composition local. ThemedSurface provides the second FourColors color into it, and
 * readers without a provider get the factory's value.
 */
package ui.theme

import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object DefaultColors {
    /**
     * Built from one shared factory whose invoke always returns Color.b.
     */
    val defaultColor: DynamicProvidableCompositionLocal<Color> = DynamicProvidableCompositionLocal(DefaultColorFactory.instance)

    /**
     * Stateless, so the one companion instance serves every default lookup.
     */
    class DefaultColorFactory : () -> Color {
        companion object {
            val instance: DefaultColorFactory = DefaultColorFactory()
        }

        override fun invoke(): Color {
            return Color.b
        }
    }
}
