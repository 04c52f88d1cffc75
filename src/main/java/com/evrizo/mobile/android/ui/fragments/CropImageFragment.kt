/*
 * Shows a Compose crop dialog for the image named in the "imageUri" argument and hands the cropped
 * image back to the parent fragment manager. onCreate parses the argument, and onCreateView hosts
 * CropImageDialog in a ComposeView. The dialog's view callback stores the CropImageView and
 * registers this fragment for its crop and image-load events. When a crop finishes without error,
 * the result uri goes out as a string under "image_uri_key" for the "request_image_uri" request,
 * and the dialog closes.
 */
package com.evrizo.mobile.android.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf

import com.canhub.cropper.CropImageView
import com.evrizo.mobile.android.ui.fragments.compose.CropImageDialog

class CropImageFragment : ThemedDialogFragment(), CropImageView.OnCropImageCompleteListener,
    CropImageView.OnSetImageUriCompleteListener {
    /**
     * Set by the dialog's view callback; it stays null until the Compose content has created the
     * view.
     */
    var cropView: CropImageView?=null
    var imageUri: Uri?=null

    companion object {}

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A result is passed on only when error is null; otherwise the dialog stays open.
        if (result.error == null) {
            val uri = result.uriContent.toString()
            val bundle = bundleOf("image_uri_key" to uri)
            // Listeners registered for "request_image_uri" receive a string, which they must parse
            // back into a Uri.
            parentFragmentManager.setFragmentResult("request_image_uri", bundle)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val uriString = it.getString("imageUri")
            // A missing argument leaves imageUri null, and null is then what the dialog receives
            // as uri.
            imageUri = if (uriString != null) Uri.parse(uriString) else null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                CropImageDialog(
                    modifier = null,
                    onDismiss = CropOrDismissAction(this@CropImageFragment, 0) as () -> Unit,
                    onDoneClick = CropOrDismissAction(this@CropImageFragment, 1) as () -> Unit,
                    // The created view is kept for the crop, and this fragment hears its results.
                    cropImageViewRef = { view ->
                        cropView = view as CropImageView
                        view.setOnCropImageCompleteListener(this@CropImageFragment)
                        view.setOnSetImageUriCompleteListener(this@CropImageFragment)
                    },
                    uri = imageUri,
                    composer = currentComposer,
                    changed = 0
                )
            }
        }
    }

    override fun onSetImageUriComplete(
        view: CropImageView,
        uri: Uri,
        error: Exception?
    ) {
    }
}
