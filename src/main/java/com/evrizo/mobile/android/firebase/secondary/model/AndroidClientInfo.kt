/*
 * Wraps the string under the package_name key. Equality and hashing use only that name, and a null
 * name hashes to 0, so two instances without a package name compare equal.
 */
package com.evrizo.mobile.android.firebase.secondary.model

import com.google.gson.annotations.SerializedName

class AndroidClientInfo(
        @SerializedName("package_name")
        val packageName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidClientInfo) return false

        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        return packageName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AndroidClientInfo(packageName=$packageName)"
    }

}
