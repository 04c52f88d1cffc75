/*
 * Turns a TimelineEventEntity into a result through one of two static mapEntity helpers, chosen by
 * kind. Each mapping passes the stored LiveTimelineEvent along as context.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;

public final class LiveTimelineEntityMapper implements of.e_2.j_2 {

    public final int kind;
    public final LiveTimelineEvent event;

    public LiveTimelineEntityMapper(LiveTimelineEvent liveTimelineEvent, int kind) {
        this.kind = kind;
        this.event = liveTimelineEvent;
    }

    @Override
    public final Object map(Object obj) {
        switch (kind) {
            case 0:
                return LiveTimelineEvent$buildAndObserveQuery$1.mapEntity(event, (TimelineEventEntity) obj);
            // Every kind other than 0 uses LiveTimelineEvent's own mapper.
            default:
                return LiveTimelineEvent.mapEntity(event, (TimelineEventEntity) obj);
        }
    }
}
