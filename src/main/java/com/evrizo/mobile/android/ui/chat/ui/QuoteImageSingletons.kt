package com.evrizo.mobile.android.ui.chat.ui


/** Content of the quote's accent bar (a coloured Surface with nothing in it). */
object QuoteImageSingletons {
    val barContent: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> }
}
