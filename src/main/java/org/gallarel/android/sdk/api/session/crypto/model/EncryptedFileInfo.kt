package org.gallarel.android.sdk.api.session.crypto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EncryptedFileInfo(
        /**
         * Required. The URL to the file.
         */
        @Json(name = "url") val url: String? = null,

        /**
         * Required. A JSON Web Key object.
         */
        @Json(name = "key") val key: EncryptedFileKey? = null,

        /**
         * Required. The initialization vector.
         */
        @Json(name = "iv") val iv: String? = null,

        /**
         * Required. A map from an algorithm name to a hash of the file.
         * Must contain the key sha256.
         */
        @Json(name = "hashes") val hashes: Map<String, String>? = null,

        /**
         * Required. Version of the encrypted attachments protocol. Must be "v2".
         */
        @Json(name = "v") val v: String? = null
) {
    /**
     * To determine if an encrypted file info is valid
     *
     * @return true if url, key, iv, sha256 hash and version are valid
     */
    fun isValid(): Boolean {
        // All fields default to null so parsing never fails on a missing field; this check rejects
        // a blank url or iv, an invalid key, hashes without "sha256", or any version other than
        // "v2".
        return !url.isNullOrBlank() && key?.isValid() == true && !iv.isNullOrBlank() && hashes?.containsKey("sha256") == true && v == "v2"
    }
}
