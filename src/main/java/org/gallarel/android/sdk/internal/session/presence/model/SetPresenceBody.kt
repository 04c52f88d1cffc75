package org.gallarel.android.sdk.internal.session.presence.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum

/**
 * Body of set presence request.
 */
@JsonClass(generateAdapter = true)
internal data class SetPresenceBody(
        /**
         * The new presence state.
         */
        @Json(name = "presence") val presence: PresenceEnum,
        /**
         * The status message to attach to this state.
         */
        @Json(name = "status_msg") val statusMsg: String?
)
