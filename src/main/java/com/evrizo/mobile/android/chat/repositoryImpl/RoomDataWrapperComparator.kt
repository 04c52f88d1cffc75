/*
 * Sorts RoomDataWrapper values newest first by latestEventTimeStamp.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import com.evrizo.mobile.android.chat.data.RoomDataWrapper

import java.util.Comparator

class RoomDataWrapperComparator : Comparator<RoomDataWrapper> {
    override fun compare(o1: RoomDataWrapper, o2: RoomDataWrapper): Int {
        // Swapped arguments put larger timestamps first; compareValues ranks null lowest, so nulls
        // sort last.
        return compareValues(o2.latestEventTimeStamp, o1.latestEventTimeStamp)
    }
}
