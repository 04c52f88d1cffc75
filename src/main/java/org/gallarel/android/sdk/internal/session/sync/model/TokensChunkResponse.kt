/*
 * Holds an optional List<T> with optional start and end strings, all defaulting to null.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokensChunkResponse<T>(
        val start: String? = null,
        val end: String? = null,
        val chunk: List<T>? = null
)
