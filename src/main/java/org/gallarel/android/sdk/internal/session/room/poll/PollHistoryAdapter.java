/*
 * Routes Monarchy mapping and list transformation to DefaultPollHistoryService. map converts one
 * TimelineEventEntity and apply converts a whole List, both through static helpers that take the
 * service as an explicit argument.
 */
package org.gallarel.android.sdk.internal.session.room.poll;

import java.util.List;

import m.a_2;

import com.zhuinden.monarchy.Monarchy;

import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;

public final class PollHistoryAdapter implements Monarchy.Mapper, a_2 {
    public final DefaultPollHistoryService service;

    @Override
    public final Object map(Object object) {
        // The cast throws ClassCastException if the argument is anything other than a
        // TimelineEventEntity.
        return DefaultPollHistoryService.mapTimelineEventEntity(service, (TimelineEventEntity) object);
    }

    @Override
    public final Object apply(Object input) {
        // This is a raw List cast, so element types are not checked here.
        return DefaultPollHistoryService.mapTimelineEventList(service, (List) input);
    }

    public PollHistoryAdapter(DefaultPollHistoryService defaultPollHistoryService) {
        this.service = defaultPollHistoryService;
    }
}
