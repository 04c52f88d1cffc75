package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Low level call stack, do not expose
 */
@JsonClass(generateAdapter = false)
internal enum class SdpType {
    /**
     * Lowercase names are the wire values for each constant.
     */
    @Json(name = "offer")
    OFFER,

    @Json(name = "answer")
    ANSWER
}
