package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom bar of the chat view: the message being replied to (with a close button), a text
 * field and a send button. Sending hands the text to the view model and scrolls to the newest
 * message.
 */
@Composable
fun MessageInput(viewModel: ChatViewViewModel, scope: CoroutineScope, listState: LazyListState) {
    val input = remember { mutableStateOf("") }
    val replyTo = viewModel.replyToMessage.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        Divider(thickness = 0.5.dp)
        replyTo.value?.let { reply ->
            Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(text = reply.senderName, color = MaterialTheme.colors.primary, fontSize = 12.sp)
                    Text(text = reply.messageContent.trim(), maxLines = 1, fontSize = 13.sp)
                }
                IconButton(onClick = { viewModel.replyToMessage.value = null }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.act_close))
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.type_a_message)) },
                maxLines = 4
            )
            IconButton(
                onClick = {
                    viewModel.sendMessage(input.value)
                    input.value = ""
                    scope.launch { listState.animateScrollToItem(0) }
                },
                enabled = input.value.isNotBlank()
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }
        }
    }
}
