package theme

import androidx.compose.ui.graphics.Color

/** The dark Material colours a brand's palette (tele2/CustomMaterialColorsDark) overrides; Material's dark defaults. */
open class BaseMaterialColorsDark {
    open val primary: Color = Color(0xFFBB86FC)
    open val onPrimary: Color = Color.Black
    open val secondary: Color = Color(0xFF03DAC6)
    open val onSecondary: Color = Color.Black
    open val secondaryVariant: Color = Color(0xFF03DAC6)
}
