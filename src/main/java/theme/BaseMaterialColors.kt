package theme

import androidx.compose.ui.graphics.Color

/** The Material colours a brand's palette (tele2/CustomMaterialColors) overrides; Material's light defaults. */
open class BaseMaterialColors {
    open val primary: Color = Color(0xFF6200EE)
    open val onPrimary: Color = Color.White
    open val secondary: Color = Color(0xFF03DAC6)
    open val onSecondary: Color = Color.Black
    open val secondaryVariant: Color = Color(0xFF018786)
}
