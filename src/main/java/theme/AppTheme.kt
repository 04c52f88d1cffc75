package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.evrizo.mobile.android.tele2.R

/**
 * The app's Compose theme, as its callers use it: AppTheme(darkTheme) { content }. Its body was
 * not in the first commit; the colours are the app's own resources.
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        darkColors(
            primary = colorResource(R.color.actionbar_color),
            secondary = colorResource(R.color.accent_color)
        )
    } else {
        lightColors(
            primary = colorResource(R.color.actionbar_color),
            primaryVariant = colorResource(R.color.actionbar_color),
            secondary = colorResource(R.color.accent_color),
            background = colorResource(R.color.background_color),
            surface = colorResource(R.color.view_background_color),
            onPrimary = colorResource(R.color.actionbar_text_color),
            onBackground = colorResource(R.color.text_color_primary),
            onSurface = colorResource(R.color.text_color_primary)
        )
    }
    MaterialTheme(colors = colors, content = content)
}
