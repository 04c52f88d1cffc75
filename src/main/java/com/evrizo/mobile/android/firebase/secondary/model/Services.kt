/*
 * Gson-mapped service entries. When built in Kotlin without arguments, appinviteService defaults
 * to an AppinviteService made with null, while the other two default to null.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

data class Services(

	@field:SerializedName("analytics_service")
	val analyticsService: AnalyticsService? = null,

	@field:SerializedName("appinvite_service")
	val appinviteService: AppinviteService? = AppinviteService(null),

	@field:SerializedName("ads_service")
	val adsService: AdsService? = null
)
