package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.evrizo.mobile.android.tele2.CustomMaterialColors
import com.evrizo.mobile.android.tele2.CustomMaterialColorsDark
import com.evrizo.mobile.android.tele2.R

/**
 * The app's Compose theme, as its callers use it: AppTheme(darkTheme) { content }. Its body was
 * not in the first commit: the brand palette (tele2/CustomMaterialColors, CustomMaterialColorsDark)
 * gives the colours it defines, the app's resources the light theme's others.
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        darkColors(
            primary = CustomMaterialColorsDark.primary,
            onPrimary = CustomMaterialColorsDark.onPrimary,
            secondary = CustomMaterialColorsDark.secondary,
            secondaryVariant = CustomMaterialColorsDark.secondaryVariant,
            onSecondary = CustomMaterialColorsDark.onSecondary
        )
    } else {
        lightColors(
            primary = CustomMaterialColors.primary,
            primaryVariant = colorResource(R.color.actionbar_color),
            secondary = CustomMaterialColors.secondary,
            secondaryVariant = CustomMaterialColors.secondaryVariant,
            background = colorResource(R.color.background_color),
            surface = colorResource(R.color.view_background_color),
            onPrimary = CustomMaterialColors.onPrimary,
            onSecondary = CustomMaterialColors.onSecondary,
            onBackground = colorResource(R.color.text_color_primary),
            onSurface = colorResource(R.color.text_color_primary)
        )
    }
    MaterialTheme(colors = colors, content = content)
}
