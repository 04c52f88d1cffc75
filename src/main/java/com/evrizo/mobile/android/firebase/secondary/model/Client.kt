/*
 * Binds one client entry from JSON: its client info, OAuth clients, API keys and services, with
 * equality and hashing over all four. Every parameter has a default, so a freshly built Client
 * holds an empty ClientInfo, empty lists and a default Services() rather than nulls.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class Client(
        @SerializedName("client_info")
        val clientInfo: ClientInfo? = ClientInfo(),
        @SerializedName("oauth_client")
        private val oauthClient: ArrayList<OauthClient> = arrayListOf(),
        @SerializedName("api_key")
        val apiKey: ArrayList<ApiKey> = arrayListOf(),
        @SerializedName("services")
        private val services: Services? = Services()
) {
    /**
     * Both lists compare element by element in order, and clientInfo and services compare through
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Client) return false

        if (clientInfo != other.clientInfo) return false
        if (oauthClient != other.oauthClient) return false
        if (apiKey != other.apiKey) return false
        if (services != other.services) return false

        return true
    }

    /**
     * The nullable objects count as 0 when null, while the two lists are hashed directly; an empty
     * list contributes 1.
     */
    override fun hashCode(): Int {
        var result = clientInfo?.hashCode() ?: 0
        result = 31 * result + oauthClient.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + (services?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Client(clientInfo=$clientInfo, oauthClient=$oauthClient, apiKey=$apiKey, services=$services)"
    }

}
