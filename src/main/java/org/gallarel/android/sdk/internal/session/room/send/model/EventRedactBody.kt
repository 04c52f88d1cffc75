/*
 * Carries an optional redaction reason and an optional list of relation names, each mapped to its
 * JSON key.
 */
package org.gallarel.android.sdk.internal.session.room.send.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EventRedactBody(
        @Json(name = "reason") val reason: String? = null,

        @Json(name = "org.gallarel.msc3912.with_relations")
        val withRelations: List<String>? = null
)
