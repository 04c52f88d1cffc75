/*
 * Draws the chat composer: an optional reply or edit banner above the text input row. The input
 * text starts from the room's saved draft. It is replaced by a message's content when editing
 * begins, and it is saved back as the draft when the screen pauses. Reply and edit targets come
 * from the view model as collected state, and a reply target takes precedence. The banner's close
 * button runs a ChatViewActions callback. The input row is drawn by invoking ChatInputContent
 * directly with the same shared state, focus requester and view model.
 */
@file:JvmName("ChatInputKt")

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
import androidx.compose.runtime.currentComposer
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
import com.evrizo.mobile.android.ui.chat.compose.ChatViewActions
import com.evrizo.mobile.android.ui.chat.compose.OnLifecycleEvent
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.send.UserDraft
import theme.Color_Success

val defaultInputHeight = 42.dp

@SuppressLint("UnrememberedMutableState")
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    viewModel: ChatViewViewModel,
    onMessageChange: (String, Boolean, Boolean, MessageWrapper?) -> Unit
) {
    // Starts from the draft saved for the current room, if any.
    val input = remember {
        // Because this is remembered, the draft is read only on the first composition. A missing
        // session or room throws, and a null draft gives an empty field.
        mutableStateOf(
            TextFieldValue(
                (viewModel.chatViewRepository.session!!.getRoom(viewModel.chatViewRepository.roomId)!!
                    .draftService()
                    .getDraft() as UserDraft.Regular?)?.content.orEmpty()
            )
        )
    }
    // Collected as state so the banner and the effect below recompose whenever either target
    // changes.
    val selectedMessageToReply = viewModel.replyToMessage.collectAsState()
    val editedMessage = viewModel.editingMessage.collectAsState()
    // A reply target wins over an edit target. When neither applies, quotedMessage is null and no
    // banner is drawn.
    val quotedMessage = when {
        selectedMessageToReply.value != null -> {
            // The user's own id, compared with the reply sender so the user's own messages are
            // labelled with the localized "you" string.
            val sender = MatrixConfigManager.session?.myUserId ?: ""
            // The non-null assertion throws if another user's message has no sender name.
            val currentUser = (if (selectedMessageToReply.value!!.senderMatrixId == sender) {
                EvrizoApplication.instance.getString(R.string.you)
            } else {
                selectedMessageToReply.value!!.senderName
            })!!
            // isImage is true only for ImageFileInfo attachments. Any attached file's URL is still
            // passed as quotedImage.
            QuotedMessageDetails(
                authorName = currentUser,
                quotedMessage = selectedMessageToReply.value!!.messageContent.trim(),
                quotedImage = selectedMessageToReply.value!!.fileInfo?.url,
                messageId = selectedMessageToReply.value!!.messageId,
                color = Color_Success,
                onClickEvent = ChatViewActions(viewModel, 4) as () -> Unit,
                isImage = selectedMessageToReply.value!!.fileInfo is ImageFileInfo
            )
        }
        // An edit banner needs non-empty content. Editing a message with empty text shows no
        // banner, although the effect below still copies that empty text into the input.
        editedMessage.value != null && !editedMessage.value?.messageContent.isNullOrEmpty() -> QuotedMessageDetails(
            authorName = EvrizoApplication.instance.getString(R.string.edit_message),
            quotedMessage = editedMessage.value!!.messageContent.trim(),
            messageId = editedMessage.value!!.messageId,
            color = Color_Success,
            onClickEvent = ChatViewActions(viewModel, 3) as () -> Unit,
        )
        else -> null
    }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on both targets, so it runs again each time a reply or edit target is set or cleared.
    LaunchedEffect(editedMessage.value, selectedMessageToReply.value) {
        // The cursor is placed at the end. For content "hello", TextRange(5) puts the caret after
        // the final "o".
        editedMessage.value?.let { input.value = TextFieldValue(it.messageContent, TextRange(it.messageContent.length)) }

        // Focus and the keyboard are requested for both reply and edit, but not when both targets
        // are cleared.
        if (selectedMessageToReply.value != null || editedMessage.value != null) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // On pause, whatever text is in the field, including an empty string, becomes the room's
    // draft.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            viewModel.chatViewRepository.saveDraft(input.value.text)
        }
    }
    Column(modifier.fillMaxWidth()) {
        quotedMessage?.let {
            Box(Modifier.padding(start = 8.dp, top = 8.dp, end = 12.dp)) {
                // A tap loads the quoted message's event. fileInfo comes only from the reply
                // target, so an edit banner gets none.
                ThumbnailFileItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .clip(RoundedCornerShape(8.dp)),
                    fallbackName = it.quotedMessage,
                    label = it.authorName,
                    onClick = { viewModel.loadMessageToSpecificEvent(it.messageId) },
                    onLongClick = it.onLongPress,
                    backgroundColor = Color_Success,
                    fileInfo = selectedMessageToReply.value?.fileInfo,
                    isOwn = false
                )

                // Placed at the top end over the thumbnail. A tap runs the banner's
                // ChatViewActions callback rather than the thumbnail's click.
                IconButton(
                    onClick = { it.onClickEvent() },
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
        // The text field and the send button, drawn by the lowered row content.
        ChatInputContent(viewModel.isLoading, editedMessage, onMessageChange, selectedMessageToReply, focusRequester, viewModel, input, 1)
            .invoke(currentComposer, 0)
    }
}
