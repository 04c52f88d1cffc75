/*
 * Serves two roles keyed by callbackId. Ids 0 and 1 are fragment result listeners that take a
 * request key and a Bundle. Id 2 and the default branch are composable bodies whose two arguments
 * are the Composer and its changed bit mask. The casts at the top of each branch tie every id to
 * one fragment type and one argument shape, so a wrong pairing fails with ClassCastException. Id 2
 * draws the create/edit screen for CreateEditGroupFragment, and the default draws the
 * add-participants screen for AddParticipantFragment. Each one wires remembered action objects
 * into its screen.
 */
package com.evrizo.mobile.android.ui.chat

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composer
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.ui.chat.compose.AddParticipantsViewUiKt.AddParticipantsScreen
import com.evrizo.mobile.android.ui.chat.compose.CreateEditGroupUiKt.CreateEditGroupScreen
import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment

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
                // The key is checked because openImageCropper registers this listener for
                // request_image_uri. A missing or null image_uri_key leaves the cover unchanged.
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
                // From API 33 the typed getParcelableArrayList is used; older releases use the
                // untyped overload. A missing participantWrapper list gives null, and nothing is
                // added.
                val participants: ArrayList<ParticipantsWrapper>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    resultBundle.getParcelableArrayList("participantWrapper", ParticipantsWrapper::class.java)
                } else {
                    resultBundle.getParcelableArrayList("participantWrapper")
                }

                if (participants != null) {
                    createEditGroupFragment.viewModel.addParticipants(participants)
                }
            }

            2 -> {
                val createEditGroupFragment = this.fragment as CreateEditGroupFragment
                val composer = requestKey as Composer
                val changed = bundle as Int
                // Bit 0 of changed goes in as the second argument. The first is true unless the
                // low two bits equal 2: changed = 2 gives (2 and 3) xor 2 = 0, so false, and
                // changed = 3 gives 1, so true. When shouldExecute returns false, only composer.skipToGroupEnd() runs and
                // no screen is built.
                if (composer.shouldExecute(((changed and 3) xor 2) != 0, changed and 1)) {
                    // The view model is read from the fragment on each pass that executes; it is
                    // not stored in the composition.
                    val viewModel = createEditGroupFragment.viewModel
                    // Each of the six callbacks is created afresh only when composer.changedInstance reports a
                    // change for the fragment or composer.rememberedValue() returns Composer.Empty. Otherwise
                    // the object from rememberedValue() is used as it is. Keep the blocks in this order and
                    // number so that each callback pairs with the same read on every pass.
                    var instanceChanged = composer.changedInstance(createEditGroupFragment)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (instanceChanged || remembered == empty) {
                        // Id 6 falls to ChatFragmentAction's default branch, which calls
                        // dismissWithResult with the view model's isGroupCreated flag.
                        remembered = ChatFragmentAction(createEditGroupFragment, 6)
                        composer.updateRememberedValue(remembered)
                    }

                    val onDismiss = remembered as Function0<Unit>
                    instanceChanged = composer.changedInstance(createEditGroupFragment)
                    remembered = composer.rememberedValue()
                    if (instanceChanged || remembered == empty) {
                        // Id 0 opens AddParticipantFragment and registers the listener for its
                        // reply.
                        remembered = ChatFragmentAction(createEditGroupFragment, 0)
                        composer.updateRememberedValue(remembered)
                    }

                    val onAddParticipants = remembered as Function0<Unit>
                    instanceChanged = composer.changedInstance(createEditGroupFragment)
                    remembered = composer.rememberedValue()
                    if (instanceChanged || remembered == empty) {
                        // GroupCreationCallback is kept untyped here and cast to Function1<String,
                        // Unit> only at the call below, so it must accept a String argument.
                        remembered = GroupCreationCallback(createEditGroupFragment, 1)
                        composer.updateRememberedValue(remembered)
                    }

                    val groupCreationCallback = remembered
                    instanceChanged = composer.changedInstance(createEditGroupFragment)
                    remembered = composer.rememberedValue()
                    if (instanceChanged || remembered == empty) {
                        // Id 1 posts request_leave_group to the parent manager and dismisses.
                        remembered = ChatFragmentAction(createEditGroupFragment, 1)
                        composer.updateRememberedValue(remembered)
                    }

                    val onLeaveGroup = remembered as Function0<Unit>
                    instanceChanged = composer.changedInstance(createEditGroupFragment)
                    remembered = composer.rememberedValue()
                    if (instanceChanged || remembered == empty) {
                        // Ids 2 and 3 both go through withCameraPermission before they pick an
                        // image or take a photo.
                        remembered = ChatFragmentAction(createEditGroupFragment, 2)
                        composer.updateRememberedValue(remembered)
                    }

                    val onPickImage = remembered as Function0<Unit>
                    instanceChanged = composer.changedInstance(createEditGroupFragment)
                    remembered = composer.rememberedValue()
                    if (instanceChanged || remembered == empty) {
                        remembered = ChatFragmentAction(createEditGroupFragment, 3)
                        composer.updateRememberedValue(remembered)
                    }

                    val onTakePhoto = remembered as Function0<Unit>
                    // Arguments are passed by position, so swapping two Function0 values still
                    // compiles but wires a button to the wrong action. The composer and a changed
                    // mask of 0 come last.
                    CreateEditGroupScreen(
                        onDismiss,
                        viewModel,
                        onAddParticipants,
                        groupCreationCallback as Function1<String, Unit>,
                        onLeaveGroup,
                        onPickImage,
                        onTakePhoto,
                        composer,
                        0
                    )
                } else {
                    // Skipping keeps what the previous pass emitted for this group, and no
                    // remembered slot is read on this pass.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The default branch serves AddParticipantFragment and keeps two remembered slots,
                // with the same skip and remember rules as id 2.
                val addParticipantFragment = this.fragment as AddParticipantFragment
                val composer = requestKey as Composer
                val changed = bundle as Int
                if (composer.shouldExecute(((changed and 3) xor 2) != 0, changed and 1)) {
                    val viewModel = addParticipantFragment.viewModel
                    // searchView is passed on as the fragment holds it at the time of this pass.
                    val searchView = addParticipantFragment.searchView
                    val instanceChanged = composer.changedInstance(addParticipantFragment)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (instanceChanged || remembered == empty) {
                        // ParticipantsConfirmAction ids 0 and 1 become the screen's third and
                        // fourth arguments. Both are rebuilt whenever the fragment instance
                        // changes.
                        remembered = ParticipantsConfirmAction(addParticipantFragment, 0)
                        composer.updateRememberedValue(remembered)
                    }

                    val firstAction = remembered as Function0<Unit>
                    val secondInstanceChanged = composer.changedInstance(addParticipantFragment)
                    remembered = composer.rememberedValue()
                    if (secondInstanceChanged || remembered == empty) {
                        remembered = ParticipantsConfirmAction(addParticipantFragment, 1)
                        composer.updateRememberedValue(remembered)
                    }

                    val secondAction = remembered as Function0<Unit>
                    AddParticipantsScreen(viewModel, searchView, firstAction, secondAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
