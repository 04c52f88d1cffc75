/*
 * Hosts the dialog for creating or editing a group chat and shows a Compose screen whose callbacks
 * are action objects bound to this fragment. onCreateView seeds the view model from the
 * groupDataWrapper and isForEdit arguments. In edit mode it also loads members and observes the
 * room summary. Cover images flow from the picker or the camera, past the permission check, into
 * openImageCropper, then back to setCoverImage. Closing reports the group or a leave request to
 * the parent fragment manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.chat

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import com.evrizo.mobile.android.ui.fragments.CropImageFragment
import java.io.IOException
import kotlin.jvm.internal.FunctionAdapter
import org.gallarel.android.sdk.api.session.getRoom

class CreateEditGroupFragment : PanelBaseFragment() {

    /**
     * Assigned in onCreateView. Actions and result callbacks that read it before then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CreateEditGroupViewModel
    var pendingImageUri: Uri? = null
    /**
     * Holds a single camera action while the permission dialog is open; a second request before
     * the result replaces it.
     */
    var pendingCameraAction: (() -> Unit)? = null
    /**
     * Launchers are registered in property initializers and init, during construction, which the
     * Activity Result API requires before the fragment is created. This one is an image-only
     * picker whose result goes to ChatFragmentResultCallback id 0.
     */
    val cropLauncher: ActivityResultLauncher<PickVisualMediaRequest> = this.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia() as ActivityResultContract<PickVisualMediaRequest, Any?>,
        ChatFragmentResultCallback(this, 0)
    )
    val permissionLauncher: ActivityResultLauncher<Array<String>> = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions() as ActivityResultContract<Array<String>, Any?>,
        ChatFragmentResultCallback(this, 1)
    )
    val takePictureLauncher: ActivityResultLauncher<Uri> = this.registerForActivityResult(
        ActivityResultContracts.TakePicture() as ActivityResultContract<Uri, Any?>,
        ChatFragmentResultCallback(this, 2)
    )

    /**
     * Crop results go to ChatFragmentResultCallback id 3.
     */
    init {
        this.registerForActivityResult(
            com.canhub.cropper.CropImageContract() as ActivityResultContract<Any?, Any?>,
            ChatFragmentResultCallback(this, 3)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model comes from this fragment's own store, so it lives as long as the fragment
        // does.
        this.viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(CreateEditGroupViewModel::class.java)

        val modelObject: GroupDataWrapper? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("groupDataWrapper", GroupDataWrapper::class.java)
        } else {
            arguments?.getParcelable("groupDataWrapper")
        }

        // isForEdit, default false, sets edit mode. Edit mode drives member loading here, the
        // group result on dismiss and the isEditGroup flag sent to the add-participants dialog.
        viewModel.isGroupCreated = arguments?.getBoolean("isForEdit", false) ?: false

        val wrapper = modelObject ?: GroupDataWrapper()

        val flow = viewModel.groupState
        val participantsWrapper = wrapper.members

        // Only members whose membership is still active are shown
        val filteredMembers = participantsWrapper.filter { participant ->
            participant.membership.isActive()
        }

        // Every other field of the wrapper is kept and only the member list is replaced. With no
        // groupDataWrapper argument, a default GroupDataWrapper is used.
        flow.value = wrapper.copy(members = filteredMembers.toMutableList())

        if (viewModel.isGroupCreated) {
            val roomId = wrapper.roomId
            if (roomId != null) {
                this.viewModel.fetchMemberList(roomId)
                // session!! throws if the repository has no session at this point.
                val session = this.viewModel.chatRepository.session!!
                val room = session.getRoom(roomId)
                val roomSummaryLive = room?.getRoomSummaryLive()
                if (roomSummaryLive != null) {
                    // The summary is observed with the view's lifecycle, so updates stop when the
                    // view is destroyed. Each value goes to GroupCreationCallback id 2, bound to
                    // the view model.
                    roomSummaryLive.observe(
                        this.getViewLifecycleOwner(),
                        FunctionObserver(GroupCreationCallback(this.viewModel, 2))
                    )
                }
            }
        }

        // The current user is fetched when the group state holds no members.
        if ((this.viewModel.groupStateFlow.value as GroupDataWrapper).members.isEmpty()) {
            this.viewModel.fetchCurrentUser()
        }

        val context = this.requireContext()
        val view = ComposeView(context)
        view.setContent(
            ComposableLambdaImpl(1523374963, true, ChatFragmentComposeContent(this, 2)) as @Composable () -> Unit
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        val dialog = this.getDialog()
        dialog?.setOnKeyListener(DialogKeyListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        val window = this.getDialog()?.getWindow()
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_fade)
        }
    }

    fun withCameraPermission(action: () -> Unit) {
        val needsPermission = mutableListOf<String>()
        // Only CAMERA is checked. When it is already granted, the action runs at once with no
        // launcher round trip.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            needsPermission.add(Manifest.permission.CAMERA)
        }
        if (needsPermission.isNotEmpty()) {
            pendingCameraAction = action
            permissionLauncher.launch(needsPermission.toTypedArray())
        } else {
            action()
        }
    }

    /**
     * The group object is sent only on success, while dismiss() is called in both cases.
     */
    fun dismissWithResult(success: Boolean) {
        if (success) {
            val result = bundleOf("group_obj" to this.viewModel.groupStateFlow.value)
            this.getParentFragmentManager().setFragmentResult("request_group_obj", result)
        }

        this.dismiss()
    }

    fun setCoverImage(uri: Uri) {
        try {
            // An IOException from setAvatar is logged and shown as a short toast instead of
            // reaching the caller.
            this.viewModel.setAvatar(uri)
        } catch (exception: IOException) {
            exception.printStackTrace()
            EvrizoAlertsManager.showResourceToast(R.string.failed_to_change_cover_image, android.widget.Toast.LENGTH_SHORT)
        }
    }

    /**
     * A null uri opens the cropper with empty arguments; otherwise the uri's string goes under
     * imageUri. The listener for request_image_uri is registered after show(), and
     * ChatFragmentComposeContent id 0 turns its reply into a cover image.
     */
    fun openImageCropper(uri: Uri?) {
        val cropImageFragment = CropImageFragment()
        cropImageFragment.setArguments(Bundle())
        if (uri != null) {
            val arguments = Bundle()
            arguments.putString("imageUri", uri.toString())
            cropImageFragment.setArguments(arguments)
        }

        val parentFragmentManager = this.getParentFragmentManager()
        cropImageFragment.show(parentFragmentManager.beginTransaction(), "imageCropFragment")
        this.setFragmentResultListener("request_image_uri", ChatFragmentComposeContent(this, 0))
    }

    private class FunctionObserver
    internal constructor(private val function: GroupCreationCallback) : Observer<Any?>, FunctionAdapter {

        // Equality compares the wrapped callback, so two adapters around equal callbacks count as
        // the same observer; hashCode agrees with this.
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
