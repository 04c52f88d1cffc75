/*
 * Runs one of several create/edit-group actions, chosen by callbackId, so one class can serve as
 * every no-argument callback the screen needs. ChatFragmentComposeContent builds ids 0 to 3 and 6
 * for the buttons. Ids 2 and 3 pass ids 4 and 5 through withCameraPermission, so the picker or
 * camera starts at once when permission is held, or later from ChatFragmentResultCallback.
 */
package com.evrizo.mobile.android.ui.chat

import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import java.io.File

class ChatFragmentAction(
    val fragment: CreateEditGroupFragment,
    val callbackId: Int
) : () -> Unit {
    override fun invoke() {
        when (this.callbackId) {
            0 -> {
                val addParticipantFragment = AddParticipantFragment()
                val arguments = Bundle()
                // The cast throws if the state is not a GroupDataWrapper; the whole member list,
                // current user included, is sent as roomWrapper.
                val members = (this.fragment.viewModel.groupStateFlow.value as GroupDataWrapper).members
                val otherMembers = members.filter { participant ->
                    participant.evrizoUserId != MobileConfig.getInstance().userIdentity
                }

                arguments.putParcelableArrayList("roomWrapper", ArrayList(members))
                arguments.putBoolean("isEditGroup", this.fragment.viewModel.isGroupCreated)
                addParticipantFragment.setArguments(arguments)
                val parentFragmentManager = this.fragment.getParentFragmentManager()
                addParticipantFragment.show(parentFragmentManager.beginTransaction(), "addParticipantsFragment")
                // The reply under addParticipantRequestKey goes to ChatFragmentComposeContent id
                // 1, which adds the returned participants to the view model.
                this.fragment.setFragmentResultListener(
                    "addParticipantRequestKey",
                    ChatFragmentComposeContent(this.fragment, 1)
                )
            }

            1 -> {
                val result = bundleOf("leave_group" to true)
                this.fragment.getParentFragmentManager().setFragmentResult("request_leave_group", result)
                this.fragment.dismiss()
            }

            2 -> {
                this.fragment.withCameraPermission(ChatFragmentAction(this.fragment, 4))
            }

            3 -> {
                this.fragment.withCameraPermission(ChatFragmentAction(this.fragment, 5))
            }

            4 -> {
                this.fragment.cropLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            5 -> {
                val context = this.fragment.requireContext()
                val cacheDir = context.getCacheDir()
                val imagesDir = File(cacheDir, "images")
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs()
                }

                // Each capture gets a fresh empty file, named from the current time in
                // milliseconds, under cache/images.
                val photoFile = File(imagesDir, "photo_${System.currentTimeMillis()}.jpg")
                photoFile.createNewFile()
                val createEditGroupFragment = this.fragment
                val providerContext = createEditGroupFragment.requireContext()
                val packageContext = this.fragment.requireContext()
                val packageName = packageContext.getPackageName()
                // The authority must match a FileProvider declared as <package>.fileprovider whose
                // paths cover that folder, or getUriForFile throws IllegalArgumentException.
                val photoUri = FileProvider.getUriForFile(providerContext, "$packageName.fileprovider", photoFile)
                // The Uri is stored before launching because TakePicture returns only a Boolean;
                // ChatFragmentResultCallback id 2 reads it back.
                this.fragment.pendingImageUri = photoUri
                this.fragment.takePictureLauncher.launch(photoUri)
            }

            else -> {
                // Any other id, including the 6 used for dismiss, closes the dialog and sends the
                // group only when isGroupCreated is true.
                this.fragment.dismissWithResult(this.fragment.viewModel.isGroupCreated)
            }
        }
    }
}
