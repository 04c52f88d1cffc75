package com.evrizo.mobile.android.ui.chat.viewmodel

import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepository
import com.evrizo.mobile.android.rx.services.directory.contacts.model.DirectoryContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class AddParticipantsViewModel(
    private val chatServiceRepository: ChatServiceRepositoryImpl,
    private val directoryContactsRepository: DirectoryContactsRepository
) {

    val searchQuery = MutableStateFlow("")

    /**
     * flatMapLatest cancels the previous search when the query changes. Queries shorter than two
     * characters give an empty list without querying the directory.
     */
    val participantsFlow:Flow<List<ParticipantsWrapper>> = searchQuery.flatMapLatest { query ->
        if (query.length >= 2) {
            this.createParticipantsList(query)
        } else {
            kotlinx.coroutines.flow.flowOf(emptyList())
        }
    }

    private suspend fun createParticipantsList(query :String): Flow<List<ParticipantsWrapper>> {
        // Each new contacts emission replaces any filtering still in progress for the previous
        // one.
        return directoryContactsRepository.getDirectoryContacts(query).flatMapLatest{ contacts ->
            flow {
                val participantsListViewDataList = mutableListOf<ParticipantsWrapper>()

                // Only contacts with a chat user id and chat permission can be added
                for (contact in contacts) {
                    // A contact with null permissions counts as having no chat permission and is
                    // left out.
                    if (!contact.matrixUserId.isNullOrEmpty() && contact.permissions?.chat == true) {
                        participantsListViewDataList.add(createParticipantsWrapper(contact))
                    }
                }
                emit(participantsListViewDataList)
            }
        }
    }

    private suspend fun createParticipantsWrapper(contact: DirectoryContact): ParticipantsWrapper {
        return ParticipantsWrapper(contact)
    }
}
