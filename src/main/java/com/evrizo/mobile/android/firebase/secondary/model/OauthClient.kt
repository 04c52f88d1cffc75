/*
 * Binds a private client_id string and client_type integer, which are seen only through equality,
 * hashing and toString.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

class OauthClient(
        @SerializedName("client_id")
        private val clientId: String? = null,
        @SerializedName("client_type")
        private val clientType: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OauthClient) return false

        if (clientId != other.clientId) return false
        if (clientType != other.clientType) return false

        return true
    }

    /**
     * Null counts as 0. With both fields null the result is 0, and with clientId null and
     * clientType 1 it is 31 * 0 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (clientType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OauthClient(clientId=$clientId, clientType=$clientType)"
    }

}
