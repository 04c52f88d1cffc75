package com.evrizo.mobile.android.ui.fragments

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrizo.mobile.android.ui.fragments.compose.ProfileSheet
import theme.AppTheme

/**
 * The profile screen: the app theme around a scaffold whose body is the profile sheet. The
 * callbacks are remembered per fragment: 0 dismisses, 1 and 2 pick a photo from the gallery or
 * the camera, and an item tap opens the edit dialog.
 */
@Composable
fun ProfileViewContent(fragment: ProfileViewFragment) {
    AppTheme(false) {
        Scaffold { _ ->
            val viewModel = fragment.viewModel
            val onDismiss = remember(fragment) { ProfileViewAction(fragment, 0) }
            val onPickFromGallery = remember(fragment) { ProfileViewAction(fragment, 1) }
            val onTakePhoto = remember(fragment) { ProfileViewAction(fragment, 2) }
            ProfileSheet(
                viewModel,
                { onDismiss() },
                { onPickFromGallery() },
                { onTakePhoto() },
                // The role view callback (CallbackFunction(fragment, 3)) is missing from the first
                // commit, and no role rows are listed, so a role tap does nothing.
                { },
                { itemId, label, value, isNote -> fragment.openProfileItemEditView(itemId, label, value, isNote) }
            )
        }
    }
}

/**
 * The fragment result listener for the picked image. The composable content of actions 0 and 1
 * is ProfileViewContent above.
 */
class ProfileComposeCallback(
    private val fragment: ProfileViewFragment,
    private val action: Int
) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        when (action) {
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
