package model

import androidx.compose.ui.graphics.vector.ImageVector

/** One icon action of the contextual app bar shown while a message is selected. */
data class ContextualAction(
    val icon: ImageVector,
    val contentDescription: String? = null,
    val onClick: () -> Unit
)
