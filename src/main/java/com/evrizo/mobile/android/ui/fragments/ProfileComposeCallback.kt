@file:Suppress("UNCHECKED_CAST")

package com.evrizo.mobile.android.ui.fragments

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.compose.ComposeCalls
import com.evrizo.mobile.android.ui.fragments.compose.ProfileSheet
import theme.AppTheme

/** The profile screen's content: the first commit's composable content of ProfileComposeCallback action 0. */
@Composable
fun ProfileViewContent(fragment: ProfileViewFragment) {
    ProfileComposeCallback(fragment, 0).invoke(currentComposer, 0)
}

/**
 * The scaffold body, which the first commit draws with x1_2 (kind 5), not in the build: the profile sheet
 * with the fragment's actions (0 dismisses, 1 and 2 pick a photo from the gallery or the camera) and the
 * item tap (DispatchFunction4 0). The role view callback (CallbackFunction(fragment, 3)) is missing from the
 * first commit, and no role rows are listed, so a role tap does nothing.
 */
fun profileScaffoldBody(fragment: ProfileViewFragment): @Composable (PaddingValues) -> Unit = { _ ->
    val onDismiss = remember(fragment) { ProfileViewAction(fragment, 0) }
    val onPickFromGallery = remember(fragment) { ProfileViewAction(fragment, 1) }
    val onTakePhoto = remember(fragment) { ProfileViewAction(fragment, 2) }
    val dispatch = remember(fragment) { DispatchFunction4(fragment, 0) }
    ProfileSheet(fragment.viewModel, { onDismiss() }, { onPickFromGallery() }, { onTakePhoto() }, { }, { a, b, c, d -> dispatch(a, b, c, d) })
}

/**
 * The action picks one of three roles: composable content for 0 and 1, and a fragment result
 * listener for any other code.
 */
class ProfileComposeCallback(
    private val fragment: ProfileViewFragment,
    private val action: Int
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (action) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = second as Int
                // Both arguments come from the bits of changed. For example, changed = 2 gives (0,
                // false) and changed = 3 gives (1, true).
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Action 0 nests a callback with action 1, so 1 supplies the inner content of
                    // 0.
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
                        profileScaffoldBody(fragment),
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
                        val uriString = bundle.getString("image_uri_key")
                        val uri = if (uriString != null) Uri.parse(uriString) else null
                        uri?.let { fragment.setCoverImage(it) }
                    }
                }
            }
        }
      // Unit is returned for every action because the function type needs a non-null Any.
      return Unit
    }
}
