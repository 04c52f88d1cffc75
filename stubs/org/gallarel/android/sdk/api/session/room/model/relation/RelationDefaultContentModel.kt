// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationDefaultContent(
    @Json(name = "rel_type") val type: String?,
    @Json(name = "event_id") val eventId: String?,
    @Json(name = "m.in_reply_to") val inReplyTo: ReplyToContent? = null,
    @Json(name = "option") val option: Int? = null,
    @Json(name = "is_falling_back") val isFallingBack: Boolean? = null
)
