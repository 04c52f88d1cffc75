package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only version may be left out of the JSON. Algorithm and auth_data are required and must be
 * non-null.
 */
@JsonClass(generateAdapter = true)
internal data class UpdateKeysBackupVersionBody(
        /**
         * The algorithm used for storing backups.
         */
        @Json(name = "algorithm") override val algorithm: String,
        /**
         * Algorithm dependent data.
         */
        @Json(name = "auth_data") override val authData: Map<String, Any>,
        /**
         * The backup version
         */
        @Json(name = "version") val version: String? = null
) : KeysAlgorithmAndData
