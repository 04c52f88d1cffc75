/*
 * Holds a page's title, description and image as three Int values.
 */
package com.evrizo.mobile.android.ui.fragments.compose

data class Page(
    val title: Int,
    val description: Int,
    val image: Int,
)
