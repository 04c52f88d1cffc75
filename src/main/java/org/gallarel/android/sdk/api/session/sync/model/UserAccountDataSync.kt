package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent

/**
 * Class representing the `user account data` paragraph in a sync response.
 */
@JsonClass(generateAdapter = true)
data class UserAccountDataSync(
        @Json(name = "events")
        val list: List<UserAccountDataEvent> = emptyList()
)
