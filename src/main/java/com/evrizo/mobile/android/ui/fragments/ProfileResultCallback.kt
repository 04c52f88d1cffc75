/*
 * Routes activity results for ProfileViewFragment according to actionType. A picked image uri (0)
 * and a successful camera capture (2) both go to openImageCropper. A permission map (1) decides
 * whether the stored permission callback runs. Any other type takes a crop result and sets its
 * image as the cover. The type-2 branch gets no uri of its own and crops pendingImageUri, so that
 * field must be set before the capture is launched.
 */
package com.evrizo.mobile.android.ui.fragments

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView

class ProfileResultCallback<O>(val f: ProfileViewFragment,val actionType: Int): ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when(actionType){
            0 -> {
                val resultUri = result as Uri?
                resultUri?.let {
                    f.openImageCropper(it)
                }
            }
            1 -> {
                val permissions = result as Map<String, Boolean>
                val granted = permissions[Manifest.permission.CAMERA] == true
                if (granted) {
                    f.pendingPermissionCallback?.invoke()
                }
                // The callback is cleared whether or not CAMERA was granted, so it can run at most
                // once per request.
                f.pendingPermissionCallback = null
            }
            2 -> {
                val success = result as Boolean
                if (success) {
                    val uri = f.pendingImageUri
                    if (uri != null) {
                        f.openImageCropper(uri)
                    }
                }
            }
            else -> {
                val cropResult = result as CropImageView.CropResult
                // Cancelled results are skipped, and a null uriContent is ignored.
                if (cropResult !is com.canhub.cropper.CropImage.CancelledResult) {
                    val imageUri = cropResult.uriContent
                    imageUri?.let {
                        f.setCoverImage(it)
                    }
                }
            }

        }
    }
}
