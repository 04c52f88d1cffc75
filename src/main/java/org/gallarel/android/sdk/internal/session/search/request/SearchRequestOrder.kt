package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The order in which search results should be ordered.
 */
@JsonClass(generateAdapter = false)
internal enum class SearchRequestOrder {

    /**
     * Moshi's built-in enum adapter maps these names, and any other string fails to parse.
     */
    @Json(name = "rank")
    RANK,
    @Json(name = "recent")
    RECENT
}
