/*
 * Holds the device list from a JSON response; when the devices key is missing, the list stays
 * null.
 */
package org.gallarel.android.sdk.api.session.crypto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicesListResponse(
        /**
         * List of devices.
         */
        @Json(name = "devices") val devices: List<DeviceInfo>? = null
)
