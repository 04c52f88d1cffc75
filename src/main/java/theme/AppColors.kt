package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours the decompiled lambdas read as packed values (the reaction texts on light and dark themes, the
 * reaction menu on a dark theme, the delete and leave-group labels).
 */
object AppColors {
    @JvmField val lightReactionText = Color(0xFF202124).value.toLong()
    @JvmField val darkReactionText = Color(0xFFE8EAED).value.toLong()
    @JvmField val darkMenuBackground = Color(0xFF303134).value.toLong()
    @JvmField val destructiveText = Color(0xFFC62828).value.toLong()
    // The add-participants done button and the round count button (accent_color; a lighter blue on a dark theme)
    @JvmField val fabBackgroundLight = Color(0xFF1565C0).value.toLong()
    @JvmField val fabBackgroundDark = Color(0xFF90CAF9).value.toLong()
    @JvmField val buttonBackgroundLight = fabBackgroundLight
    @JvmField val buttonBackgroundDark = fabBackgroundDark
}
