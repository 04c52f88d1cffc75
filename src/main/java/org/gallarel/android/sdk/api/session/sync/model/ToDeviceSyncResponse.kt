package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * Corresponds to the /sync to_device property
 */
@JsonClass(generateAdapter = true)
data class ToDeviceSyncResponse(

        val events: List<Event>? = null

)
