/*
 * Shows the profile screen in Compose and handles choosing a new cover image. The gallery,
 * permission, camera and crop launchers are registered as fields, because the Activity Result API
 * requires registration before the fragment is created. All four results go to one callback class,
 * each with its own index. An image uri in the arguments opens the cropper at once, and the
 * cropped result comes back as the "request_image_uri" fragment result. setCoverImage decodes a
 * uri into a bitmap and gives it to the view model, which is shared with the activity and built by
 * a custom factory.
 */
package com.evrizo.mobile.android.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.canhub.cropper.CropImageContract
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class ProfileViewFragment: HiltFragmentBase() {
    @Inject
    lateinit var viewModelCreator: ProfileViewViewModel.ProfileViewModelFactory
    // Custom factory producer for the view model
    val viewModel: ProfileViewViewModel by activityViewModels(factoryProducer = { ProfileViewAction(this, 5).invoke() as ViewModelProvider.Factory })
    //region Privates
    var pendingPermissionCallback: (() -> Unit)? = null
    var pendingImageUri: Uri? = null
    /**
     * The gallery is index 0, permissions 1, the camera 2 and cropping 3.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ProfileResultCallback(this, 0)
    )
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ProfileResultCallback(this, 1)
    )
    // Register for camera result
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        ProfileResultCallback(this, 2)
    )
    //endregion

    private val cropImageResult =
        registerForActivityResult(CropImageContract(), ProfileResultCallback(this, 3))

    //region Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because arguments were just checked, requireArguments cannot throw here.
        if (arguments!=null){
            // From Tiramisu on, the typed getParcelable is used; older versions use the deprecated
            // untyped one.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("imageUri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<Uri>("imageUri")
            }
            // The cropper opens while the view is still being built, whenever the arguments hold
            // an image uri.
            uri?.let { openImageCropper(it) }
        }
        val context = requireContext()
        // Create the ComposeView
        return ComposeView(context).apply {
            setContent {
                ProfileViewContent(this@ProfileViewFragment)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Apply the fade animation
        dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
    }
    //endregion


    fun requestCameraPermission(onPermissionGranted: () -> Unit) {
        // Only the camera permission is checked, so the list is empty when it is already granted.
        val permissionsToRequest = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }

        // If the permission is missing, the callback is kept in pendingPermissionCallback for the
        // permission result. Otherwise it runs at once.
        if (permissionsToRequest.isNotEmpty()) {
            pendingPermissionCallback = onPermissionGranted
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            onPermissionGranted()
        }
    }

    fun setCoverImage(uri: Uri) {
        try {
            // Q and newer decode through ImageDecoder; older versions use the deprecated
            // MediaStore call.
            val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(EvrizoApplication.instance.contentResolver, uri))
            } else {
                MediaStore.Images.Media.getBitmap(
                    EvrizoApplication.instance.contentResolver,
                    uri
                )
            }
            // The bitmap is uploaded only when decoding succeeded.
            viewModel.uploadPhoto(bitmap)

        } catch (e: IOException) {
            e.printStackTrace()
            EvrizoAlertsManager.showResourceToast(R.string.failed_to_change_cover_image, Toast.LENGTH_SHORT)
        }
    }

    /**
     * A new crop dialog is built on each call. Its arguments are never null, since a null uri
     * leaves an empty Bundle.
     */
    fun openImageCropper(imageUri: Uri?) {
        val dialogFragment = CropImageFragment()
        dialogFragment.arguments = Bundle()
        if (imageUri != null) {
            val bundle = Bundle()
            // The uri is passed as a string, not a Parcelable.
            bundle.putString("imageUri", imageUri.toString())
            dialogFragment.arguments = bundle
        }
        val ft: FragmentTransaction = parentFragmentManager.beginTransaction()
        dialogFragment.show(ft, "imageCropFragment")
        // The listener is registered on the fragment's parent fragment manager under
        // "request_image_uri", and a later registration with the same key replaces this one. The
        // result is handed to the compose callback with index 2.
        setFragmentResultListener("request_image_uri") { key, bundle -> ProfileComposeCallback(this, 2).invoke(key, bundle) }
    }
}
