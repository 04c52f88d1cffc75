/*
 * Wraps the string under the current_key key for one API key entry; equality and hashing use only
 * that string, and a null key hashes to 0.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

class ApiKey(
        @SerializedName("current_key")
        val currentKey: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiKey) return false

        if (currentKey != other.currentKey) return false

        return true
    }

    override fun hashCode(): Int {
        return currentKey?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiKey(currentKey=$currentKey)"
    }

}
