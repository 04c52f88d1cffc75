package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a device field.
 */
@JsonClass(generateAdapter = true)
internal data class DeviceInfo(
        /**
         * The ID of the user that owns the device.
         */
        @Json(name = "user_id") val userId: String? = null,

        /**
         * Identifier of the device.
         */
        @Json(name = "device_id") val deviceId: String? = null,

        /**
         * Display name of device.
         */
        @Json(name = "display_name") val displayName: String? = null,

        @Json(name = "last_seen_ts") val lastSeenTs: Long = 0,

        @Json(name = "last_seen_ip") val lastSeenIp: String? = null
)
