/*
 * Draws a single row: a status icon when there is one, then the text. The text's content alpha
 * depends on whether the theme is light and on the luminance of the current content color.
 */
@file:JvmName("MessageStatusKt")

package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.evrizo.mobile.android.chat.data.MessageStatus
import com.evrizo.mobile.android.ui.chat.compose.MessageStatusIcon

@Composable
@JvmName("MessageStatusLabel")
fun MessageStatusLabel(
    modifier: Modifier,
    text: String,
    messageStatus: MessageStatus,
    color: Color = Color.Unspecified
) {
    val contentColor = LocalContentColor.current
    // On a light theme, a content color above half luminance gets 0.74 and anything else gets 0.6.
    // On a dark theme the test is reversed. For example, white content (luminance 1.0) on a light
    // theme gives 0.74.
    val backgroundAlpha = if (MaterialTheme.colors.isLight) {
        if (contentColor.luminance() > 0.5f) 0.74f else 0.6f
    } else {
        if (contentColor.luminance() < 0.5f) 0.74f else 0.6f
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With NONE no icon is composed, so the text starts at the row's start edge.
        if (messageStatus != MessageStatus.NONE) {
            MessageStatusIcon(
                messageStatus = messageStatus
            )
        }
        // With the default Unspecified color, Material Text draws LocalContentColor at this alpha,
        // while an explicit color is drawn as given.
        CompositionLocalProvider(LocalContentAlpha provides backgroundAlpha) {
            Text(text = text, color = color)
        }
    }

}
