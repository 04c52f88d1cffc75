/*
 * Carries what a quoted message preview needs: author, text or image, message id, color, and tap
 * and long-press callbacks.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

data class QuotedMessageDetails(
    val authorName: String,
    val quotedMessage: String?,
    val quotedImage: String? = null,
    val messageId: String,
    val color: Color,
    val onClickEvent: () -> Unit,
    val onLongPress: (Offset) -> Unit = {},
    val isImage: Boolean? = null
)
