/*
 * Shared ViewModel of the main activity. It holds the chat and directory contacts repositories it
 * is built with and a set of selected contact ids, and its startChat action runs StartChatBlock in
 * viewModelScope.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl
import kotlinx.coroutines.launch
import listeners.OpenChatListener

class MainFragmentActivityViewModel(
    val chatServiceRepository: ChatServiceRepositoryImpl,
    val contactsRepository: DirectoryContactsRepositoryImpl
) : ViewModel() {
    val tag = "MainFragmentActivityViewModelLogs"

    /**
     * Keeps insertion order and drops duplicate ids; it is emptied in onCleared.
     */
    val selectedContactIds = LinkedHashSet<String>()


    fun startChat(contactId: String, contactData: OpenChatListener) {
        viewModelScope.launch {
          // The block is invoked with the launched coroutine's scope, so cancellation on clear
          // reaches whatever it launches there.
          StartChatBlock(this@MainFragmentActivityViewModel, contactId, contactData)(this)
        }

    }


    /**
     * Called when the ViewModel is dismantled.
     */
    override fun onCleared() {
        selectedContactIds.clear()
        super.onCleared()
    }
}
