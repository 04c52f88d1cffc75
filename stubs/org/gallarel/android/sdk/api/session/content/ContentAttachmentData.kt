// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.content

import android.net.Uri

/** A file to send as a media message: its bytes are read from [queryUri]. */
data class ContentAttachmentData(
    val size: Long = 0,
    val height: Long? = 0,
    val width: Long? = 0,
    val name: String? = null,
    val queryUri: Uri,
    val mimeType: String?,
    val type: Type
) {
    enum class Type { FILE, IMAGE, AUDIO, VIDEO, VOICE_MESSAGE }
}
