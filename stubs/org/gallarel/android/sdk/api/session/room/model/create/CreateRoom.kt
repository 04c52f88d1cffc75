// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.model.create

import android.net.Uri
import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.room.model.RoomHistoryVisibility

class CreateRoomParams {
    var name: String? = null
    var topic: String? = null
    var avatarUri: Uri? = null
    var historyVisibility: RoomHistoryVisibility? = null
    val invitedUserIds: MutableList<String> = ArrayList()
    var isDirect: Boolean? = null

    fun setDirectMessage() {
        isDirect = true
    }
}

data class RoomCreateContent(
    @Json(name = "creator") val creator: String? = null,
    @Json(name = "room_version") val roomVersion: String? = null
)
