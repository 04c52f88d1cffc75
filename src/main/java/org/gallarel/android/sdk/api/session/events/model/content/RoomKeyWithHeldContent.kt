/*
 * Holds the fields of a withheld room key notice, each optional and read from its own JSON key.
 * code is computed on every access from the raw codeString and is neither stored nor serialized by
 * the adapter.
 */
package org.gallarel.android.sdk.api.session.events.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomKeyWithHeldContent(
        @Json(name = "room_id") val roomId: String? = null,
        @Json(name = "algorithm") val algorithm: String? = null,
        @Json(name = "session_id") val sessionId: String? = null,
        @Json(name = "sender_key") val senderKey: String? = null,
        @Json(name = "code")
        val codeString: String? = null,
        @Json(name = "reason") val reason: String? = null,
        @Json(name = "from_device") val fromDevice: String? = null
) {

    val code: WithHeldCode?
        get() = WithHeldCode.fromCode(codeString)
}
