/*
 * Keeps chat list state tied to the Matrix session. At construction, when a session is set, and
 * when initial sync completes, initialiseChatListLiveData starts collecting room summaries into
 * the repository through ChatListEmitter, but only once MatrixConfigManager reports the session as
 * initially synced. syncEnabled and sessionActive expose that state as StateFlows. onCompleted
 * removes the view model from the sync listeners and marks sync as enabled.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.util.Log
import logging.Logger2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.evrizo.mobile.android.chat.CompletionListener
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.MatrixSessionListener
import com.evrizo.mobile.android.chat.repositoryImpl.ChatServiceRepositoryImpl
import com.evrizo.mobile.android.contacts.directory.repository.DirectoryContactsRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams

class ChatListViewModel(val repository: ChatServiceRepositoryImpl,val directoryRepository: DirectoryContactsRepositoryImpl) :
    ViewModel(),MatrixSessionListener, CompletionListener {
    val logTag = "ChatListViewModel"
    val searchQuery = MutableLiveData<String?>("")

    /**
     * Seeded from MatrixConfigManager at construction. After that, only onSessionSet and
     * onCompleted update it.
     */
    private val _syncEnabled = MutableStateFlow(MatrixConfigManager.isSessionInitiallySynced())
    val syncEnabled: StateFlow<Boolean> get() = _syncEnabled

    val loadingLiveData = MutableLiveData<Boolean>()

    private val _sessionActive = MutableStateFlow(MatrixConfigManager.currentSession != null)
    val sessionActive: StateFlow<Boolean> get() = _sessionActive

    init {
        initialiseChatListLiveData()
    }

    override fun onSessionSet(session: Session) {
        initialiseChatListLiveData()
        _sessionActive.value = true
        _syncEnabled.value = MatrixConfigManager.isSessionInitiallySynced()
    }

    override fun onSessionCleared() {
        TODO("Not yet implemented")

    }

    /**
     * Each call that finds the session synced launches another collector in viewModelScope. These
     * collectors end when the view model is cleared.
     */
    fun initialiseChatListLiveData(){
        val syncState = MatrixConfigManager.isSessionInitiallySynced()
        Logger2.log(Log.DEBUG, logTag, "initialiseChatListLiveData $syncState")
        if (syncState){
            viewModelScope.launch {
                // With no session or room service, an empty LiveData stands in, so the emitter
                // receives a single empty list and the repository's room list is emptied.
                val roomSummariesLiveData = repository.session?.roomService()?.getRoomSummariesLive(roomSummaryQueryParams {  }) ?: MutableLiveData(emptyList())
                roomSummariesLiveData.asFlow().collect(ChatListEmitter(this@ChatListViewModel))
            }
        }


    }


    /**
     * Runs in viewModelScope, so the call is dropped if the view model is cleared first. No result
     * is reported back to the caller.
     */
    fun leaveRoom(roomId: String){
        viewModelScope.launch {
            repository.leaveRoom(roomId)
        }

    }

    override fun onCompleted() {
        initialiseChatListLiveData()
        Logger2.log(Log.DEBUG,"MatrixConfigManager" ,"removing SessionSyncStateListener")
        MatrixConfigManager.sessionSyncStateListeners.remove(this)
        _syncEnabled.value = true
    }


}
