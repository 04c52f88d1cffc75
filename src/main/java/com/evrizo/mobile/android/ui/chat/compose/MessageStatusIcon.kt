package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrizo.mobile.android.chat.data.MessageStatus

/**
 * The delivery state before a message's time in MessageStatusLabel (written from that caller; the first commit lacks it):
 * pending a refresh mark, delivered a tick, read a blue tick, a failed send a red warning.
 */
@Composable
fun MessageStatusIcon(messageStatus: MessageStatus) {
    Icon(
        imageVector = when (messageStatus) {
            MessageStatus.PENDING -> Icons.Filled.Refresh
            MessageStatus.ERROR -> Icons.Filled.Warning
            else -> Icons.Filled.Done
        },
        contentDescription = messageStatus.name,
        modifier = Modifier.padding(end = 2.dp).size(14.dp),
        tint = when (messageStatus) {
            MessageStatus.READ -> Color(0xFF1E88E5)
            MessageStatus.ERROR -> Color(0xFFC62828)
            else -> LocalContentColor.current
        }
    )
}
