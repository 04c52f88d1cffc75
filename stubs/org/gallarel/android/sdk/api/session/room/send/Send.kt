// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.send

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.util.Cancelable

enum class SendState {
    UNKNOWN, UNSENT, ENCRYPTING, SENDING, SENT, SYNCED, UNDELIVERED, FAILED_UNKNOWN_DEVICES;

    fun isSent(): Boolean = this == SENT || this == SYNCED

    fun isSending(): Boolean = this == UNSENT || this == ENCRYPTING || this == SENDING

    fun isInProgress(): Boolean = isSending()

    fun hasFailed(): Boolean = this == UNDELIVERED || this == FAILED_UNKNOWN_DEVICES
}

interface SendService {
    fun sendTextMessage(text: CharSequence, msgType: String = "m.text", autoMarkdown: Boolean = false): Cancelable

    fun resendTextMessage(localEcho: TimelineEvent): Cancelable

    /** Uploads the attachment to the content repository and sends it to this room (and [roomIds]) as an image, video, audio or file message. */
    fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>): Cancelable

    suspend fun deleteFailedEcho(localEcho: TimelineEvent)
}

sealed class UserDraft(open val content: String) {
    data class Regular(override val content: String) : UserDraft(content)
}

interface DraftService {
    suspend fun saveDraft(draft: UserDraft)

    suspend fun deleteDraft()

    fun getDraft(): UserDraft?
}
