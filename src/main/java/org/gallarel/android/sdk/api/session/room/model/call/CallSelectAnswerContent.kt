package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Select an answer to a m.call_invite.
 */
@JsonClass(generateAdapter = true)
data class CallSelectAnswerContent(
        /**
         * The ID of the call this event relates to.
         */
        @Json(name = "call_id") override val callId: String,

        /**
         * The party ID for call.
         */
        @Json(name = "party_id") override val partyId: String? = null,

        @Json(name = "selected_party_id") val selectedPartyId: String? = null,

        /**
         * Protocol version.
         */
        @Json(name = "version") override val version: String?
) : CallSignalingContent
