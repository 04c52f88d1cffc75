package app.ui.widgets

import android.graphics.drawable.Drawable

/**
 * App bar state of the chat screen: title, subtitle, avatar and which actions are shown.
 */
data class ChatViewState(
    val title: String,
    val subtitle: String,
    val isCallable: Boolean,
    val isAddParticipantsVisible: Boolean,
    val avatarBitmap: Drawable? = null,
)
