/*
 * Gson-mapped OAuth client entry from the keys client_id and client_type, both defaulting to null.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

data class OtherPlatformOauthClient(

	@field:SerializedName("client_id")
	val clientId: String? = null,

	@field:SerializedName("client_type")
	val clientType: Int? = null
)
