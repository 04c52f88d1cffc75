/*
 * Supplies directory contacts as invite candidates for a chat, filtered and enriched for display.
 * setSearchContact writes the query into searchQuery, and participantsFlow turns each query into a
 * directory lookup through createParticipantsList. flatMapLatest drops the earlier search when a
 * new query arrives. Each remaining contact is resolved through the chat repository's contact info
 * and wrapped as a ParticipantsWrapper with INVITE membership. The Compose state lists
 * participants and contacts are read by hasPendingInvites and containsParticipant, and contacts
 * also decides which directory results are excluded.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow

import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl
import com.evrizo.mobile.android.rx.services.directory.contacts.model.DirectoryContact
import com.evrizo.mobile.android.rx.services.directory.getDirectoryContactsAsFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.gallarel.android.sdk.api.session.room.model.Membership

class AddParticipantsViewModel(
    private val repo: ChatServiceRepositoryImpl,
    private val directoryContactsRepository: DirectoryContactsRepositoryImpl
) : ViewModel() {
    val participants = mutableStateListOf<ParticipantsWrapper>()

    var hasPendingInvites: Boolean = false
    private val contactInfoUrl = ApiUrls.contactsInfoUrl()

    @JvmField val isSearching = mutableStateOf(false)
    /**
     * Besides backing the UI, this list is read while filtering directory results, so entries here
     * are not offered again as candidates.
     */
    val contacts = mutableStateListOf<ParticipantsWrapper>()
    val searchQuery = MutableLiveData("")

    /**
     * flowOn(Dispatchers.IO) moves the upstream work, including the directory query and the
     * per-contact getContactInfo calls, onto the IO dispatcher. The collector still receives lists
     * in its own context.
     */
    val participantsFlow =
        searchQuery.asFlow().flatMapLatest { query ->
            flow {
                // Each list from the current query is forwarded as it arrives. Once a newer query
                // reaches flatMapLatest, this collection is cancelled.
                createParticipantsList(query).collect {
                    emit(it)
                }
            }
        }.flowOn(Dispatchers.IO)


    private suspend fun createParticipantsList(query: String): Flow<List<ParticipantsWrapper>> {
        return getDirectoryContactsAsFlow(query)
            .flatMapLatest { contactList ->
                flow {
                    // Directory results whose full Matrix user id equals a matrixUserId already in
                    // contacts, or that lack a uepId or contactId, are left out.
                    val homeServer = MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServer, "")
                    // contacts is read once for each directory list as that list arrives, so later
                    // changes to contacts only take effect on the next emission.
                    val filteredContacts =
                        contactList.filter { contact ->
                            !contact.uepId.isNullOrEmpty() && contact.contactId != null &&
                                !contacts.any { it.matrixUserId == "@${contact.uepId}:$homeServer" }
                        }
                    // createParticipantsWrapper suspends, and map calls it for one contact after
                    // another. The list is emitted only after every contact has been resolved.
                    val participantsFromContacts = filteredContacts.map { contact ->
                        createParticipantsWrapper(
                            contact
                        )
                    }

                    // Emit the participants built from the filtered contacts
                    emit(participantsFromContacts)
                }
            }
    }

    /**
     * Relies on createParticipantsList having kept only contacts with a non-empty uepId and a
     * non-null contactId; otherwise the !! operators throw a NullPointerException.
     */
    private suspend fun createParticipantsWrapper(contact: DirectoryContact): ParticipantsWrapper {
        val uepId = contact.uepId!!
        // Full Matrix user id: @<uepId>:<home server>
        val userId = (if (uepId.length > 0) {
            "@$uepId:${MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServer, "")}"
        } else {
            null
        })!!
        val contactId = contact.contactId!!
        val contactInfo = repo.getContactInfo(contactId, false)
        // contactInfo may be null. In that case the name fields fall back to empty strings, and
        // the avatar falls back to the directory contact's photo.
        val displayName =
            contactInfo?.displayName ?: ""
        val firstName =
            contactInfo?.firstname ?: ""
        val lastName =
            contactInfo?.lastname ?: ""
        val imageUrl =
            contactInfo?.imageUrl?.toString() ?: contact.photo


        return ParticipantsWrapper(
            membership = Membership.INVITE,
            matrixUserId = userId,
            evrizoUserId = contactId,
            displayName = displayName,
            firstName = firstName,
            lastName = lastName,
            avatarUrl = imageUrl,
            contactDTO = contactInfo
        )
    }

    /**
     * Called by AddParticipantFragment's debounced search; a null query searches for "".
     */
    fun setSearchContact(query: String?) {
        searchQuery.value = query ?: ""
    }

    /**
     * Only participants is checked, and only for INVITE membership; entries in contacts are not
     * counted.
     */
    fun hasPendingInvites(): Boolean {
        return this.participants.any { it.membership == Membership.INVITE }
    }

    /**
     * Matching uses matrixUserId alone, across both lists, so an entry with the same id but other
     * fields differing still counts as present.
     */
    fun containsParticipant(participant: ParticipantsWrapper): Boolean {
        val userId = participant.matrixUserId
        return participants.any { it.matrixUserId == userId } ||
                contacts.any { it.matrixUserId == userId }
    }
}
