package theme

import androidx.compose.ui.graphics.Color

// The reaction bar's button backgrounds (selected, and on a dark theme).
val EmojiButtonSelectedBackground = Color(0xFFD6E4FF)
val EmojiButtonSelectedBackgroundDark = Color(0xFF2F4A7A)
val EmojiButtonBackgroundDark = Color(0xFF2B2B2B)
