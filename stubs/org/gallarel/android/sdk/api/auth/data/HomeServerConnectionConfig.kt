// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.auth.data

import android.net.Uri

data class HomeServerConnectionConfig(val homeServerUri: Uri, val allowHttpExtension: Boolean, val shouldAcceptTlsExtensions: Boolean) {
    class Builder {
        private var uri: Uri? = null
        private var allowHttp = false
        private var acceptTls = true

        /** The homeserver must be an http(s) URL with a host. */
        fun withHomeServerUri(uri: Uri): Builder {
            require(uri.scheme == "http" || uri.scheme == "https") { "Invalid home server URI: $uri" }
            require(!uri.host.isNullOrEmpty()) { "Invalid home server URI: $uri" }
            this.uri = uri
            return this
        }

        fun withAllowHttpConnection(allowHttpConnection: Boolean): Builder = apply { allowHttp = allowHttpConnection }

        fun withShouldAcceptTlsExtensions(shouldAcceptTlsExtension: Boolean): Builder = apply { acceptTls = shouldAcceptTlsExtension }

        fun build(): HomeServerConnectionConfig {
            val uri = requireNotNull(uri) { "Home server URI not set" }
            require(uri.scheme == "https" || allowHttp) { "Plain http is not allowed: $uri" }
            return HomeServerConnectionConfig(uri, allowHttp, acceptTls)
        }
    }
}
