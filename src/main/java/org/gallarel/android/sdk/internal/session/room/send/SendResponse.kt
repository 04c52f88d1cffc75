/*
 * Holds the single event ID, mapped to and from the JSON key event_id.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SendResponse(
        @Json(name = "event_id") val eventId: String
)
