/*
 * Collects contact updates for one user into the repository's shared contact map state and contact
 * cache. Null values and values equal to the current entry are ignored.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import kotlinx.coroutines.flow.FlowCollector

class ContactStateCollector(
    private val repository: ChatServiceRepositoryImpl,
    private val userId: String) : FlowCollector<ContactDTO?> {

    override suspend fun emit(value: ContactDTO?) {
        repository.contactMapState.let { stateFlow ->
            if (value != null && value != stateFlow.value[userId]) {
                // Retries until compareAndSet succeeds, so a concurrent write for another user is
                // not lost.
                while (true) {
                    val state = stateFlow.value
                    if (stateFlow.compareAndSet(state, state.plus(userId to value))) break
                }
                repository.contactCache[userId] = value
            }
        }
    }
}
