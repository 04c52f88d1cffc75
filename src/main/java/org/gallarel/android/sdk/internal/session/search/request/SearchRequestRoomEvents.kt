/*
 * Body of a room event search. Only searchTerm is required, and every other field is nullable with
 * a default of null, so a request may carry just the term. Each field is serialised under its
 * @Json name.
 */
package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchRequestRoomEvents(

        @Json(name = "search_term")
        val searchTerm: String,

        @Json(name = "keys")
        val keys: Any? = null,

        @Json(name = "filter")
        val filter: SearchRequestFilter? = null,

        @Json(name = "order_by")
        val orderBy: SearchRequestOrder? = null,

        @Json(name = "event_context")
        val eventContext: SearchRequestEventContext? = null,

        @Json(name = "include_state")
        val includeState: Boolean? = null
)
