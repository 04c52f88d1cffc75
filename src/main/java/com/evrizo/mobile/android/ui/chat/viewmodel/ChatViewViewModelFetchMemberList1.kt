/*
 * Fetches the room data for the model's current room id, forcing a reload when force is set, and
 * applies it to the model.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import logging.Logger2
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

private class ChatViewViewModelFetchMemberList1(
  private val model: ChatViewViewModel,
  private val roomSummary: RoomSummary,
  private val force: Boolean,
) {
  suspend fun invoke() {
    val tempRoomDataWrapper = model.chatRepository.getRoomDataWrapper(model.roomDataWrapper.roomId, roomSummary, force)
    // The new wrapper is stored on the model first, then room state and members are refreshed, and
    // only then is it posted; a null result only logs.
    if (tempRoomDataWrapper != null) {
      model.roomDataWrapper = tempRoomDataWrapper
      model.refreshRoomState()
      model.updateMemberList()
      model.roomDataLiveData.postValue(tempRoomDataWrapper)
    } else {
      Logger2.log("Devon tempRoomDataWrapper is null", "null")
    }
  }
}
