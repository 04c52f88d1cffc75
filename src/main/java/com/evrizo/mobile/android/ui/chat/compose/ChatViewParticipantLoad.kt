/*
 * Supplies a default suspend method that hands a selected participant's user id and its attached
 * contact to the view model's contact repository for loading.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

interface ChatViewParticipantLoad {
    // Loads the contact of the selected participant, if it has a user id.
    suspend fun loadParticipantContact(model: ChatViewViewModel, participantInfo: ParticipantsWrapper?) {
        val participantUserId = participantInfo?.userId
        val dropdownContactDtoFromSelection = participantInfo?.contactDto

        // A null selection or a null user id skips the load, while the attached contact is passed
        // as it is, possibly null.
        participantUserId?.let {
            model.contactRepository.loadContact(
                it,
                dropdownContactDtoFromSelection,
                model.viewModelScope
            )
        }
    }
}
