package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so any subset of keys, even an empty object,
 * decodes without error and absent keys stay null.
 */
@JsonClass(generateAdapter = true)
data class ThirdPartyProtocolInstance(
        /**
         * A human-readable description for the protocol, such as the name.
         */
        @Json(name = "desc")
        val desc: String? = null,
        /**
         * An optional content URI representing the protocol.
         */
        @Json(name = "icon")
        val icon: String? = null,
        /**
         * Preset values for ``fields`` the client may use to search by.
         */
        @Json(name = "fields")
        val fields: Map<String, Any>? = null,
        @Json(name = "network_id")
        val networkId: String? = null,
        @Json(name = "instance_id")
        val instanceId: String? = null,
        @Json(name = "bot_user_id")
        val botUserId: String? = null)
