/*
 * Binds the integer under the status key, with equality on that value. Status is private and is
 * seen only through equals, hashCode and toString, and a null status hashes to 0.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

class AnalyticsService(
        @SerializedName("status")
        private val status: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsService) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AnalyticsService(status=$status)"
    }

}
