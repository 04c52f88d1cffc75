package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class to refer to room directory filtering api parameters.
 */
@JsonClass(generateAdapter = true)
data class PublicRoomsParams(
        /**
         * Limit the number of results returned.
         */
        @Json(name = "limit") val limit: Int? = null,

        /**
         * provided token allows the server to tell you what response to return next.
         */
        @Json(name = "since") val since: String? = null,

        /**
         * Filter to apply to the query.
         */
        @Json(name = "filter") val filter: PublicRoomsFilter? = null,

        /**
         * Whether or not to include all known networks/protocols from application services on the homeserver.
         */
        @Json(name = "include_all_networks") val includeAllNetworks: Boolean = false,
        
        @Json(name = "third_party_instance_id") val thirdPartyInstanceId: String? = null
)
