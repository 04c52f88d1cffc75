/*
 * Data holder pairing a URL with integer start and end positions.
 */
package com.evrizo.mobile.android.chat.util

data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int,
)
