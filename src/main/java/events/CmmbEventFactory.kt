package events

import org.gallarel.android.sdk.api.provider.CustomEventTypesProvider
import org.gallarel.android.sdk.api.session.events.model.EventType

/**
 * Event types, besides messages, that a room's latest-event preview may show: the room creation.
 */
class CmmbEventFactory : CustomEventTypesProvider {
    override fun getCustomPreviewableEventTypes(): List<String> = listOf(EventType.STATE_ROOM_CREATE)
}
