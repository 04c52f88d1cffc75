/*
 * Models one page of a JSON response: an optional next_batch token and an optional rooms list,
 * both null by default.
 */
package org.gallarel.android.sdk.internal.session.space

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SpacesResponse(
        @Json(name = "next_batch") val nextBatch: String? = null,
        @Json(name = "rooms") val rooms: List<SpaceChildSummaryResponse>? = null
)
