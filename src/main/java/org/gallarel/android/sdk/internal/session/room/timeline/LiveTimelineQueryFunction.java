/*
 * Builds a RealmQuery for the given realm by delegating to one of two static buildQuery helpers,
 * chosen by kind. The stored LiveTimelineEvent supplies the query's context.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import io.realm.RealmQuery;
import io.realm.c1_2;

public final class LiveTimelineQueryFunction implements of.e_2.k_2 {

    public final int kind;
    public final LiveTimelineEvent event;

    public LiveTimelineQueryFunction(LiveTimelineEvent liveTimelineEvent, int kind) {
        this.kind = kind;
        this.event = liveTimelineEvent;
    }

    @Override
    public final RealmQuery a(c1_2 realm) {
        switch (kind) {
            case 0:
                return LiveTimelineEvent$buildAndObserveQuery$1.buildQuery(event, realm);
            // Every kind other than 0 is served by LiveTimelineEvent.buildQuery.
            default:
                return LiveTimelineEvent.buildQuery(event, realm);
        }
    }
}
