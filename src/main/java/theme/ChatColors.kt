package theme

import androidx.compose.ui.graphics.Color

/** Colours of the chat view that are not theme colours. */
object ChatColors {
    // text_color_red
    val failedText = Color(0xFFC62828)
    val dividerOnLight = Color(0x1F000000)
    val dividerOnDark = Color(0x1FFFFFFF)
    // The same two as packed colour values, as the decompiled row lambda passes them
    val dividerLight = dividerOnLight.value.toLong()
    val dividerDark = dividerOnDark.value.toLong()
    // The edit-group-name dialog's background (Material's light and dark surfaces), packed
    val dialogBackgroundLight = Color(0xFFFFFFFF).value.toLong()
    val dialogBackgroundDark = Color(0xFF121212).value.toLong()
    // Background of the quoted message above a reply, packed as the row passes it
    @JvmField val replyPreview = Color(0x1A000000).value.toLong()
}

// Backgrounds of the reactions sheet tab row: background_color in the light theme, Material dark
// surface in the dark one.
val lightBackground = Color(0xFFFFFFFF)
val darkBackground = Color(0xFF121212)

// File previews: the brand tint of their frame (accent_color in the light theme) and the line above a file's details.
val BrandColorLight = Color(0xFF1565C0)
val BrandColorDark = Color(0xFF0D47A1)
val DividerColor = Color(0xFFBDBDBD)
