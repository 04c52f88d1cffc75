/*
 * Supplies the light Material palette over BaseMaterialColors: primary, secondary and
 * secondaryVariant share one color, with white content colors on primary and secondary.
 */
package com.evrizo.mobile.android.tele2

import androidx.compose.ui.graphics.Color
import theme.BaseMaterialColors

object CustomMaterialColors : BaseMaterialColors() {

    override val primary: Color = Color(0xFF041A31)

    override val onPrimary: Color = Color(0xFFFFFFFF)

    override val secondary: Color = Color(0xFF041A31)

    override val onSecondary: Color = Color(0xFFFFFFFF)

    override val secondaryVariant: Color = Color(0xFF041A31)
}
