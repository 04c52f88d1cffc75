/*
 * Confirm and close actions for AddParticipantFragment, chosen by type. Type 0 only dismisses; any
 * other type posts the selection to the parent fragment manager under "addParticipantRequestKey"
 * and then dismisses.
 */
package com.evrizo.mobile.android.ui.chat

import androidx.core.os.bundleOf

class ParticipantsConfirmAction(
    private val fragment: AddParticipantFragment,
    private val type: Int
) :
    () -> Unit {
    override fun invoke() =
        when (type) {

           0 -> fragment.dismiss()
            else -> {
                if (fragment.viewModel.participants.isNotEmpty()) {
                    if (fragment.isEditGroup) {
                        // Existing contacts go first: contacts [A, B] with participants [C] give
                        // [A, B, C]. When no participants are chosen, nothing is posted.
                        fragment.viewModel.participants.addAll(0, fragment.viewModel.contacts)
                    }
                    val bundle =
                        bundleOf("participantWrapper" to ArrayList(fragment.viewModel.participants))
                    fragment.parentFragmentManager.setFragmentResult("addParticipantRequestKey", bundle)
                }
                fragment.dismiss()
            }



        }

}
