package theme

import androidx.compose.ui.graphics.Color

// Background of the quoted message above the chat input (a light green; the first commit names it
// but lacks its value).
val Color_Success = Color(0xFFDCEDC8)
