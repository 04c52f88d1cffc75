// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.room.typing

import org.gallarel.android.sdk.api.session.room.Room

class TypingService internal constructor(private val room: Room) {
    fun userIsTyping() {
        room.change { typing.add(room.me) }
    }

    fun userStopsTyping() {
        room.change { typing.remove(room.me) }
    }
}
