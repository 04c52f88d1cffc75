package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class to refer to public rooms server response
 */
@JsonClass(generateAdapter = true)
data class PublicRoomsResponse(

        /**
         * Pagination token for the next batch of rooms,
         * if there if no such token, there are no more rooms.
         */
        @Json(name = "next_batch") val nextBatch: String? = null,

        /**
         * Pagination token for the previous batch of rooms,
         * if there if no such token, there are no more rooms.
         */
        @Json(name = "prev_batch") val prevBatch: String? = null,

        /**
         * rooms description list
         */
        @Json(name = "chunk") val chunk: List<PublicRoom>? = null,

        /**
         * an estimate on the total number of public rooms, if the server has an estimate.
         */
        @Json(name = "total_room_count_estimate") val totalRoomCountEstimate: Int? = null
)
