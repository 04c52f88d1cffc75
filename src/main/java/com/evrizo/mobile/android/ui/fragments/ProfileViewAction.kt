/*
 * Carries out ProfileViewFragment's no-argument actions, chosen by actionType. 0 dismisses the
 * fragment; 1 and 2 request camera permission and then run action 3 or 4. 3 opens the image-only
 * media picker and 4 takes a photo with the camera. Any other type returns a view model factory
 * built from viewModelCreator.
 */
package com.evrizo.mobile.android.ui.fragments

import androidx.core.content.FileProvider
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewModelProviderFactory
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

class ProfileViewAction(val fragment: ProfileViewFragment,val actionType: Int): () -> Any {
    override fun invoke(): Any {
        return when(actionType){
            0 -> {
                fragment.dismiss()
                Unit
            }
            1 -> {
                fragment.requestCameraPermission { ProfileViewAction(fragment, 3).invoke() }
                Unit
            }
            2 -> {
                fragment.requestCameraPermission { ProfileViewAction(fragment, 4).invoke() }
                Unit
            }
            3 -> {
                fragment.galleryLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                Unit
            }
            4 -> {
                // Creates an empty file cache/images/photo_<millis>.jpg and shares it through the
                // FileProvider authority <package>.fileprovider. The uri is saved in
                // pendingImageUri before launching, because the capture result reports only
                // success and the callback reads the uri from that field.
                val imagesDir = File(fragment.requireContext().cacheDir, "images")
                if (!imagesDir.exists()) imagesDir.mkdirs()
                val file = File(
                    imagesDir,
                    "photo_${System.currentTimeMillis()}.jpg"
                )
                file.createNewFile()
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.requireContext().packageName}.fileprovider",
                    file
                )
                fragment.pendingImageUri = uri
                fragment.cameraLauncher.launch(uri)
                Unit
            }
            else -> ProfileViewModelProviderFactory(fragment.viewModelCreator)
        }
    }
}
