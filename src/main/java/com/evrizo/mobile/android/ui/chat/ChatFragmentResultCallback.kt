/*
 * Receives the create/edit-group fragment's activity results. callbackId matches the launcher each
 * instance was registered with: 0 for a picked image, 1 for the permission map, 2 for a camera
 * capture, and anything else for a crop result. Images lead to openImageCropper, and crop output
 * leads to setCoverImage.
 */
package com.evrizo.mobile.android.ui.chat

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView

class ChatFragmentResultCallback(
    val fragment: CreateEditGroupFragment,
    val callbackId: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (this.callbackId) {
            0 -> {
                // A null Uri means the picker was closed without a choice, so nothing opens.
                val pickedUri = result as Uri?
                pickedUri?.let { this.fragment.openImageCropper(it) }
            }

            1 -> {
                val permissions = result as Map<*, *>
                if (permissions["android.permission.CAMERA"] == true) {
                    val pendingAction = this.fragment.pendingCameraAction
                    if (pendingAction != null) {
                        pendingAction.invoke()
                    }
                }

                // The pending action is cleared whether or not CAMERA was granted, so a denied
                // request never runs it later.
                this.fragment.pendingCameraAction = null
            }

            2 -> {
                // TakePicture reports only success; the Uri comes from pendingImageUri, which is
                // set before launch.
                if (result as Boolean) {
                    val imageUri = this.fragment.pendingImageUri
                    if (imageUri != null) {
                        this.fragment.openImageCropper(imageUri)
                    }
                }
            }

            else -> {
                val cropResult = result as CropImageView.CropResult
                // CancelledResult results are skipped. Any other result sets the cover only when its
                // Uri is non-null.
                if (cropResult !is com.canhub.cropper.CropImage.CancelledResult) {
                    val croppedUri = cropResult.uriContent
                    if (croppedUri != null) {
                        this.fragment.setCoverImage(croppedUri)
                    }
                }
            }
        }
    }
}
