/*
 * Supplies the dark Material palette by overriding only primary, secondary and secondaryVariant;
 * every other color comes from BaseMaterialColorsDark.
 */
package com.evrizo.mobile.android.tele2

import androidx.compose.ui.graphics.Color
import theme.BaseMaterialColorsDark

object CustomMaterialColorsDark : BaseMaterialColorsDark() {

    override val primary: Color = Color(0xFF02182F)

    override val secondary: Color = Color(0xFF8FA5BC)

    override val secondaryVariant: Color = Color(0xFF8FA5BC)
}
