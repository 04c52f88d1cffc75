/*
 * Supplies the profile screen's Compose content and handles its image fragment result, with the
 * behavior picked by the action fixed at construction. Action 0 wraps the content in AppTheme,
 * using a remembered lambda built from action 1. Action 1 lays out a Scaffold whose content lambda
 * is built from the fragment. Both read their arguments as a Composer and an Int of change flags.
 * Any other action treats the arguments as a fragment result key and its bundle.
 */
@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.fragments

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.ComposeCalls
import theme.AppTheme

/** The profile screen's content: the first commit's composable content of ProfileComposeCallback action 0. */
@Composable
fun ProfileViewContent(fragment: ProfileViewFragment) {
    ProfileComposeCallback(fragment, 0).invoke(currentComposer, 0)
}

class ProfileComposeCallback(
    private val fragment: ProfileViewFragment,
    private val action: Int
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (action) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = second as Int
                // When shouldExecute declines, skipToGroupEnd lets the composer keep this group's
                // previous output instead of emitting it again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppTheme.content(
                        false,
                        ComposeCalls.rememberComposableLambda(585349955, true, ProfileComposeCallback(fragment, 1), composer, 54),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCalls.Scaffold(
                        null, null, null, null, null, null, 0, false, null, true, null, 0.0f, 0L,
                        0L, 0L, 0L, 0L,
                        ComposeCalls.rememberComposableLambda(2106885249, true, androidx.compose.foundation.text.x1_2(fragment, 5), composer, 54),
                        composer, 0, 0,
                        131071
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Fragment result carrying the picked image
                val key = first as String
                val bundle = second as Bundle
                when (key) {
                    "request_image_uri" -> {
                        // Any other key, or a bundle without the image entry, is ignored; only a
                        // parsed Uri reaches setCoverImage.
                        val uriString = bundle.getString("image_uri_key")
                        val uri = if (uriString != null) Uri.parse(uriString) else null
                        uri?.let { fragment.setCoverImage(it) }
                    }
                }
            }
        }
      return Unit
    }
}
