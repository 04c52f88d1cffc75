// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.state

import android.net.Uri
import org.gallarel.android.sdk.api.session.events.model.EventType
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.content.uploadContent

class StateService internal constructor(private val room: Room) {
    suspend fun updateName(name: String) {
        room.change { room.server.append(this, room.me, EventType.STATE_ROOM_NAME, mapOf("name" to name), "") }
    }

    /** Uploads the picture at [avatarUri] to the content repository and makes it the room's avatar. */
    suspend fun updateAvatar(avatarUri: Uri, fileName: String) {
        val url = uploadContent(room.server, room.context, avatarUri, fileName)
        room.change { room.server.append(this, room.me, EventType.STATE_ROOM_AVATAR, mapOf("url" to url), "") }
    }

    suspend fun deleteAvatar() {
        room.change { room.server.append(this, room.me, EventType.STATE_ROOM_AVATAR, emptyMap(), "") }
    }
}
