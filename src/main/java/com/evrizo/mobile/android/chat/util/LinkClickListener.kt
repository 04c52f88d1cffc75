/*
 * Callback that takes a character offset into annotated text. It always runs onClick first, then
 * looks at the first string annotation covering that offset and opens its item through the
 * UriHandler, but only when that annotation is tagged LINK.
 */
package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class LinkClickListener(
    private val onClick: () -> Unit,
    private val textLayout: AnnotatedString,
    private val uriHandler: UriHandler,
    private val mode: Int,
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        when (mode) {
            0 -> {
                onClick()
                // Only the first annotation at the offset is checked, so a non-LINK annotation
                // listed first hides a LINK one beneath it.
                val annotation = textLayout.getStringAnnotations(offset, offset).firstOrNull()
                if (annotation != null && annotation.tag == "LINK") {
                    uriHandler.openUri(annotation.item);
                }
            }
            else -> {
                onClick()
                val annotation = textLayout.getStringAnnotations(offset, offset).firstOrNull()
                if (annotation != null && annotation.tag == "LINK") {
                    uriHandler.openUri(annotation.item);
                }
            }
        }
    }
}
