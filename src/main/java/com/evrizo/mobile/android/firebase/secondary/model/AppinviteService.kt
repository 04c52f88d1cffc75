/*
 * Binds a private status and a list of OtherPlatformOauthClient entries from JSON, and compares
 * and hashes both.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class AppinviteService(
        @SerializedName("status")
        private val status: Int? = null,
        @SerializedName("other_platform_oauth_client")
        private val otherPlatformOauthClient: ArrayList<OtherPlatformOauthClient> = arrayListOf()
) {
    /**
     * List equality is element by element in order, so the same clients in a different order make
     * two services unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppinviteService) return false

        if (status != other.status) return false
        if (otherPlatformOauthClient != other.otherPlatformOauthClient) return false

        return true
    }

    /**
     * Only status is null-guarded; the list is hashed directly because its declared type is
     * non-null and it defaults to an empty list.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + otherPlatformOauthClient.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppinviteService(status=$status, otherPlatformOauthClient=$otherPlatformOauthClient)"
    }

}
