// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

object MessageType {
    const val MSGTYPE_TEXT = "m.text"
    const val MSGTYPE_EMOTE = "m.emote"
    const val MSGTYPE_NOTICE = "m.notice"
    const val MSGTYPE_IMAGE = "m.image"
    const val MSGTYPE_AUDIO = "m.audio"
    const val MSGTYPE_VIDEO = "m.video"
    const val MSGTYPE_FILE = "m.file"
}

interface MessageContent {
    val msgType: String
    val body: String
    val relatesTo: RelationDefaultContent?
    val newContent: Map<String, Any>?
}

interface MessageContentWithFormattedBody : MessageContent {
    val format: String?
    val formattedBody: String?
}

interface MessageWithAttachmentContent : MessageContent {
    val url: String?
    val mimeType: String?
}

fun MessageWithAttachmentContent.getFileName(): String = (this as? MessageFileContent)?.fileName ?: body

@JsonClass(generateAdapter = true)
data class MessageTextContent(
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "format") override val format: String? = null,
    @Json(name = "formatted_body") override val formattedBody: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null
) : MessageContentWithFormattedBody

data class ImageInfo(
    @Json(name = "mimetype") val mimeType: String? = null,
    @Json(name = "w") val width: Int = 0,
    @Json(name = "h") val height: Int = 0,
    @Json(name = "size") val size: Long = 0
)

data class ThumbnailInfo(
    @Json(name = "w") val width: Int = 0,
    @Json(name = "h") val height: Int = 0,
    @Json(name = "size") val size: Int = 0,
    @Json(name = "mimetype") val mimeType: String? = null
)

data class VideoInfo(
    @Json(name = "mimetype") val mimeType: String? = null,
    @Json(name = "w") val width: Int = 0,
    @Json(name = "h") val height: Int = 0,
    @Json(name = "size") val size: Long = 0,
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @Json(name = "thumbnail_info") val thumbnailInfo: ThumbnailInfo? = null
)

data class FileInfo(
    @Json(name = "mimetype") val mimeType: String? = null,
    @Json(name = "size") val size: Long = 0
)

data class MessageImageContent(
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "info") val info: ImageInfo? = null,
    @Json(name = "url") override val url: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null
) : MessageWithAttachmentContent {
    override val mimeType: String? get() = info?.mimeType
}

data class MessageVideoContent(
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "info") val videoInfo: VideoInfo? = null,
    @Json(name = "url") override val url: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null
) : MessageWithAttachmentContent {
    override val mimeType: String? get() = videoInfo?.mimeType
}

data class MessageFileContent(
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "filename") val fileName: String? = null,
    @Json(name = "info") val info: FileInfo? = null,
    @Json(name = "url") override val url: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null
) : MessageWithAttachmentContent {
    override val mimeType: String? get() = info?.mimeType
}
