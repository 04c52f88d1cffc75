/*
 * Builds a sorted list of room wrappers from room summaries and publishes it to both a LiveData
 * and a flow on the repository. A summary equal to the one stored in the shared companion caches
 * reuses the cached wrapper. A new or changed summary is stored, and a fresh wrapper is fetched
 * from the repository and cached.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import logging.Logger2
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

internal class RoomDataWrapperListLoader(
    private val roomList: List<RoomSummary>,
    private val repository: ChatServiceRepositoryImpl){

    suspend fun run(){


        val roomDataWrappers = mutableListOf<RoomDataWrapper>()

        roomList.forEach { roomSummary ->
            val roomId = roomSummary.roomId
            // Reuse the cached wrapper while the room summary is unchanged
            var roomData =
                if (roomSummary == ChatServiceRepositoryImpl.roomSummaries[roomSummary.roomId] ) {
                    ChatServiceRepositoryImpl.roomDataWrappers[roomSummary.roomId]

                } else{
                    ChatServiceRepositoryImpl.roomSummaries[roomSummary.roomId] = roomSummary
                    null
                }
            if (roomData != null)
                roomDataWrappers.add(roomData)
            else {
                roomData = repository.getRoomDataWrapper(
                    roomId, roomSummary, false)
                // Rooms whose wrapper comes back null are left out of the published list.
                if (roomData != null) {
                    roomDataWrappers.add(roomData)
                    ChatServiceRepositoryImpl.roomDataWrappers[roomData.roomId] = roomData

                }
            }
        }
        if (roomDataWrappers.size > 1) roomDataWrappers.sortWith(RoomDataWrapperComparator())

        Logger2.log(3, repository.logTag, "data is wrapped now and posting it to ui")
        repository.roomDataWrappersLiveData.postValue(roomDataWrappers)
        repository.roomListFlow.value = roomDataWrappers
    }
}
