/*
 * Collects room summary lists for ChatListViewModel. Each emitted list is handed to the view
 * model's repository through updateRoomList, with debug log lines before and after under the
 * model's logTag.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import android.util.Log
import logging.Logger2
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import kotlinx.coroutines.flow.FlowCollector

class ChatListEmitter(private val model: ChatListViewModel):FlowCollector<List<RoomSummary>> {
    override suspend fun emit(value: List<RoomSummary>) {
        Logger2.log(Log.DEBUG,model.logTag,"repo.getChatListLive().asFlow() : ${value.size}")
        model.repository.updateRoomList(value)
        Logger2.log(Log.DEBUG,model.logTag,"after repo.getChatListLive().asFlow() : ${value.size}")
    }
}
