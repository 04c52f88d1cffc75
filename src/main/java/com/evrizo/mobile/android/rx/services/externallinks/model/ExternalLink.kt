/*
 * Immutable value holding a URL and its link identifier.
 */
package com.evrizo.mobile.android.rx.services.externallinks.model

data class ExternalLink
    constructor(
        val url: String,
        private val linkId: String,
    )
