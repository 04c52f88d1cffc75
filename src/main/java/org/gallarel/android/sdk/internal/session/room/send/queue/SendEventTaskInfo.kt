/*
 * Holds one queued send task: the local echo to send, an optional encrypt flag and its order, with
 * type defaulting to TYPE_SEND.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEventTaskInfo(
        @Json(name = "type") override val type: String = "TYPE_SEND",
        @Json(name = "localEchoId") val localEchoId: String,
        @Json(name = "encrypt") val encrypt: Boolean?,
        @Json(name = "order") override val order: Int
) : TaskInfo
