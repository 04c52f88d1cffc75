/*
 * Builds the chat view model for the ViewModelProvider by passing the stored room data and chat
 * callbacks to the injected creator.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.ChatViewCallbacks

class ChatViewModelFactory(private val viewModelCreator: ChatViewViewModel.ChatViewViewModelFactory, private val roomData: RoomDataWrapper?, private val chatArgs: ChatViewCallbacks) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val modelCreator = viewModelCreator.create(roomData = roomData, roomArgs = chatArgs)
        // A fresh model is built on every call, and the cast below is made only when that model is
        // an instance of the requested class; a request for any other class throws instead.
        return if (modelClass.isInstance(modelCreator)) {
            @Suppress("UNCHECKED_CAST")
            modelCreator as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
