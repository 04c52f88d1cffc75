package com.evrizo.mobile.android.ui.chat.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.compose.OnLifecycleEvent
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.send.UserDraft
import theme.Color_InputBackgroundDark
import theme.Color_InputBackgroundLight
import theme.Color_InputBorderDark
import theme.Color_InputBorderLight
import theme.Color_Success

val defaultInputHeight = 42.dp

@SuppressLint("UnrememberedMutableState")
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    viewModel: ChatViewViewModel,
    onMessageChange: (String, MessageWrapper?, MessageWrapper?, Boolean) -> Unit
) {
    // Starts from the draft saved for the current room, if any.
    var input by remember {
        mutableStateOf(
            TextFieldValue(
                (viewModel.repository.session!!.getRoom(viewModel.repository.roomId)!!
                    .draftService()
                    .getDraft() as UserDraft.Regular?)?.content.orEmpty()
            )
        )
    }
    // Not remembered on purpose, hence the lint suppression above.
    val canSend = derivedStateOf { input.text.isNotBlank() }
    val selectedMessageToReply by viewModel.messageSelectedToReply.collectAsState()
    val editedMessage by viewModel.editedMessage.collectAsState()
    // A reply target takes precedence over an edit target. An edit with a null or empty body shows
    // no banner.
    val quotedMessage = when {
        selectedMessageToReply != null -> {
            val sender = MatrixConfigManager.session?.myUserId ?: ""
            // Own messages are labelled with the localized "you" string. Other senders use their
            // name, which must be non-null or this throws.
            val currentUser = (if (selectedMessageToReply!!.senderId == sender) {
                EvrizoApplication.instance.getString(R.string.you)
            } else {
                selectedMessageToReply!!.senderName
            })!!
            QuotedMessageDetails(
                authorName = currentUser,
                quotedMessage = selectedMessageToReply!!.body.trim(),
                mxcUrl = selectedMessageToReply!!.fileInfo?.mxcUrl,
                eventId = selectedMessageToReply!!.eventId,
                backgroundColor = Color_Success,
                onDismiss = { viewModel.setMessageToQuote(null) },
                isImage = selectedMessageToReply!!.fileInfo is ImageFileInfo
            )
        }
        editedMessage != null && !editedMessage?.body.isNullOrEmpty() -> QuotedMessageDetails(
            authorName = EvrizoApplication.instance.getString(R.string.edit_message),
            quotedMessage = editedMessage!!.body.trim(),
            eventId = editedMessage!!.eventId,
            backgroundColor = Color_Success,
            onDismiss = { viewModel.setMessageToEdit(null) },
        )
        else -> null
    }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // This reruns whenever either target changes, including when both are cleared after sending.
    LaunchedEffect(editedMessage, selectedMessageToReply) {
        // Editing replaces the field text with the edited body and puts the cursor at the end,
        // e.g. body "hello" gives selection 5..5. A reply leaves the typed text untouched.
        editedMessage?.let { input = TextFieldValue(it.body, TextRange(it.body.length)) }

        // Focus and the keyboard are requested only when entering reply or edit mode, not when
        // both are cleared.
        if (selectedMessageToReply != null || editedMessage != null) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            // The current text is saved on every pause, so an empty field saves an empty draft.
            viewModel.saveDraft(input.text)
        }
    }
    Column(modifier.fillMaxWidth()) {
        quotedMessage?.let {
            Box(Modifier.padding(start = 8.dp, top = 8.dp, end = 12.dp)) {
                // File info comes only from the reply target, so the edit banner never shows a
                // file.
                ThumbnailFileItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .clip(RoundedCornerShape(8.dp)),
                    quotedMessage = it.quotedMessage,
                    authorName = it.authorName,
                    onClick = { viewModel.scrollToEvent(it.eventId) },
                    onLongPress = it.onLongPress,
                    backgroundColor = Color_Success,
                    fileInfo = selectedMessageToReply?.fileInfo,
                    isOwnMessage = false
                )

                // Padding applied after the 44 dp size leaves a 20 x 24 dp icon area pinned to the
                // top-right of a 44 dp touch target.
                IconButton(
                    onClick = { it.onDismiss() },
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(44.dp)
                        .align(Alignment.TopEnd)
                        .padding(start = 20.dp, top = 0.dp, end = 4.dp, bottom = 20.dp)
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.close_circle_24px),
                        contentDescription = stringResource(R.string.act_close)
                    )
                }
            }
        }
        Row(
            Modifier
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier.border(
                    1.dp,
                    if (MaterialTheme.colors.isLight) Color_InputBorderLight else Color_InputBorderDark,
                    RoundedCornerShape(12.dp)
                ),
                shape = RoundedCornerShape(12.dp),
                color = if (MaterialTheme.colors.isLight) Color_InputBackgroundLight else Color_InputBackgroundDark
            ) {
                // The Done key is the send trigger. The field grows to four lines and then
                // scrolls.
                TextField(
                    modifier = Modifier.focusRequester(focusRequester),
                    value = input,
                    onValueChange = { input = it },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    maxLines = 4,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        if (canSend.value) {
                            // This is called before the reply and edit states are cleared, so it
                            // receives the current targets. The last flag is true only when
                            // editing.
                            onMessageChange(input.text, selectedMessageToReply, editedMessage, editedMessage != null)
                            viewModel.setMessageToQuote(null)
                            viewModel.setMessageToEdit(null)
                            // Clearing the text makes canSend false. Whitespace-only input never
                            // reaches the send call.
                            input = TextFieldValue("")
                        }
                    }),
                    singleLine = false,
                    textStyle = MaterialTheme.typography.body2
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
}
