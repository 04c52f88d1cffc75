package scp

import com.google.gson.annotations.SerializedName

/** The API versions an SCP host serves (GET {ScpApiUrl}/versions), e.g. ["v1", "v2"]. */
data class ScpVersions(@SerializedName("versions") val versions: List<String>? = null)
