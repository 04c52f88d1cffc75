/*
 * Gson-mapped project details read from the keys project_number, firebase_url, project_id and
 * storage_bucket, each a nullable string.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

data class ProjectInfo(

	@field:SerializedName("project_number")
	val projectNumber: String? = null,

	@field:SerializedName("firebase_url")
	val firebaseUrl: String? = null,

	@field:SerializedName("project_id")
	val projectId: String? = null,

	@field:SerializedName("storage_bucket")
	val storageBucket: String? = null
)
