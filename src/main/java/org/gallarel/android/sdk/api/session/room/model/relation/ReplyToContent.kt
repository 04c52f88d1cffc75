/*
 * Reply target holding the replied-to event id, serialized under the key event_id.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyToContent(
        @Json(name = "event_id")
        val eventId: String? = null
)
