/*
 * Binds the mobilesdk_app_id string and the nested android_client_info object. The nested object
 * defaults to an AndroidClientInfo whose package name is null, not to null.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

class ClientInfo(
        @SerializedName("mobilesdk_app_id")
        val mobilesdkAppId: String? = null,
        @SerializedName("android_client_info")
        val androidClientInfo: AndroidClientInfo? = AndroidClientInfo()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientInfo) return false

        if (mobilesdkAppId != other.mobilesdkAppId) return false
        if (androidClientInfo != other.androidClientInfo) return false

        return true
    }

    /**
     * Both fields are null-guarded. A ClientInfo with both fields null hashes to 0, while the
     * default nested AndroidClientInfo also hashes to 0.
     */
    override fun hashCode(): Int {
        var result = mobilesdkAppId?.hashCode() ?: 0
        result = 31 * result + (androidClientInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClientInfo(mobilesdkAppId=$mobilesdkAppId, androidClientInfo=$androidClientInfo)"
    }

}
