package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.ui.chat.ui.FileMessageContent

/**
 * The details line of a quoted message (QuoteImageContent): the quoted file's type and name, or
 * the quoted text. The first commit builds it as a lambda class whose file it lacks.
 */
fun QuoteImageDetailsContent(title: String, path: String?, fileInfo: FileInfo?, isOutgoing: Boolean): @Composable () -> Unit = {
    if (fileInfo != null) {
        FileMessageContent(fileInfo = fileInfo, fallbackName = title, maxLines = 1)
    } else {
        Text(title, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
