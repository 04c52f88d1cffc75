/*
 * Immutable value wrapping a mutable list of link identifiers.
 */
package com.evrizo.mobile.android.rx.services.externallinks.model

import java.util.ArrayList

data class ExternalLinksIds @JvmOverloads constructor(
    val linkIds: ArrayList<String>
)
