/*
 * Holds one tagged event's keywords and two timestamps, each optional and null by default, mapped
 * to snake_case JSON keys.
 */
package org.gallarel.android.sdk.api.session.room.taggedevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaggedEventInfo(
        @Json(name = "keywords") val keywords: List<String>? = null,
        @Json(name = "origin_server_ts") val originServerTs: Long? = null,
        @Json(name = "tagged_at") val taggedAt: Long? = null
)
