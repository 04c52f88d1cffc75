package com.evrizo.mobile.android.ui.chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.ui.chat.compose.AddParticipantsScreen
import com.evrizo.mobile.android.ui.chat.compose.CreateEditGroupScreen
import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment

/**
 * The two arguments mean different things per callbackId. Ids 0 and 1 are fragment-result
 * listeners that receive a request key and a Bundle. Id 2 and the others are composable bodies
 * drawn by Content(). The fragment is cast to the concrete type
 * for each id, so pairing an id with the wrong fragment throws ClassCastException.
 */
class ChatFragmentComposeContent(
    val fragment: ThemedDialogFragment,
    val callbackId: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(requestKey: Any?, bundle: Any?) {
        when (this.callbackId) {
            0 -> {
                val createEditGroupFragment = this.fragment as CreateEditGroupFragment
                val key = requestKey as String
                val resultBundle = bundle as Bundle
                // Other keys are ignored. A missing "image_uri_key" leaves the cover unchanged.
                if (key == "request_image_uri") {
                    val imageUriString = resultBundle.getString("image_uri_key")
                    val imageUri = if (imageUriString != null) Uri.parse(imageUriString) else null
                    if (imageUri != null) {
                        createEditGroupFragment.setCoverImage(imageUri)
                    }
                }
            }

            1 -> {
                val createEditGroupFragment = this.fragment as CreateEditGroupFragment
                val resultBundle = bundle as Bundle
                // API 33 and later use the typed getter, and older versions fall back to the
                // untyped one. If no list is present, nothing is added.
                val participants: ArrayList<ParticipantsWrapper>? = if (Build.VERSION.SDK_INT >= 33) {
                    resultBundle.getParcelableArrayList("participantWrapper", ParticipantsWrapper::class.java)
                } else {
                    resultBundle.getParcelableArrayList("participantWrapper")
                }

                if (participants != null) {
                    createEditGroupFragment.viewModel.addParticipants(participants)
                }
            }

            // Ids 2 and up are composable bodies; they are drawn by Content().
            else -> {}
        }
    }

    /**
     * The composable bodies. Id 2 draws CreateEditGroupScreen for a CreateEditGroupFragment, any
     * other id AddParticipantsScreen for an AddParticipantFragment; pairing an id with the wrong
     * fragment throws ClassCastException. Each callback is remembered per fragment instance.
     */
    @Composable
    fun Content() {
        when (this.callbackId) {
            2 -> {
                val createEditGroupFragment = this.fragment as CreateEditGroupFragment
                val viewModel = createEditGroupFragment.viewModel
                val onDismiss = remember(createEditGroupFragment) { ChatFragmentAction(createEditGroupFragment, 6) }
                val onAddParticipants = remember(createEditGroupFragment) { ChatFragmentAction(createEditGroupFragment, 0) }
                val groupCreationCallback = remember(createEditGroupFragment) { GroupCreationCallback(createEditGroupFragment, 1) }
                val onLeaveGroup = remember(createEditGroupFragment) { ChatFragmentAction(createEditGroupFragment, 1) }
                val onPickImage = remember(createEditGroupFragment) { ChatFragmentAction(createEditGroupFragment, 2) }
                val onTakePhoto = remember(createEditGroupFragment) { ChatFragmentAction(createEditGroupFragment, 3) }
                // The arguments are dismiss (6), add participants (0), the group-creation
                // callback, leave (1), pick image (2) and take photo (3). They must stay in
                // CreateEditGroupScreen's parameter order.
                CreateEditGroupScreen(
                    onDismiss,
                    viewModel,
                    onAddParticipants,
                    groupCreationCallback as (GroupDataWrapper) -> Unit,
                    onLeaveGroup,
                    onPickImage,
                    onTakePhoto
                )
            }

            else -> {
                // This branch assumes the fragment is an AddParticipantFragment. Its two actions
                // are ParticipantsConfirmAction ids 0 and 1.
                val addParticipantFragment = this.fragment as AddParticipantFragment
                val viewModel = addParticipantFragment.viewModel
                val searchView = addParticipantFragment.searchView
                val firstAction = remember(addParticipantFragment) { ParticipantsConfirmAction(addParticipantFragment, 0) }
                val secondAction = remember(addParticipantFragment) { ParticipantsConfirmAction(addParticipantFragment, 1) }
                AddParticipantsScreen(viewModel, searchView, firstAction, secondAction)
            }
        }
    }
}
