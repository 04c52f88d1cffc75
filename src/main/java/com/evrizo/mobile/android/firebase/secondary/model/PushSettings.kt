package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

/**
 * Firebase push settings
 *
 */

data class PushSettings(

    @field:SerializedName("project_info")
    val projectInfo: ProjectInfo? = null,

    @field:SerializedName("client")
    val client: List<Client>? = null,

    @field:SerializedName("configuration_version")
    val configurationVersion: String? = null,
)
