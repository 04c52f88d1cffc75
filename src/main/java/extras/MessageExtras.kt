package extras

import com.evrizo.mobile.android.chat.data.media.FileInfo

/**
 * What a reply quotes: the quoted text, the id of the quoted event, its sender's id and shown name
 * (when the quoted event is known) and its attachment.
 */
data class MessageExtras(
    val text: String,
    val eventId: String?,
    val senderId: String?,
    var senderName: String?,
    val fileInfo: FileInfo?
)
