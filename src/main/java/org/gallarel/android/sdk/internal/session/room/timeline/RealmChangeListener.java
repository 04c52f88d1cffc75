/*
 * Receives Realm result change notifications and forwards the results, cast to w1, with their
 * change set to LoadTimelineStrategy or TimelineChunk, depending on kind.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import io.realm.internal.o_2;
import io.realm.w0_2;
import io.realm.w1;

public final class RealmChangeListener implements w0_2 {

    public final int kind;
    public final Object target;

    public RealmChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void a(Object obj, o_2 changeSet) {
        switch (kind) {
            case 0:
                LoadTimelineStrategy.onResultsChanged((LoadTimelineStrategy) target, (w1) obj, changeSet);
                return;
            // Any kind other than 0 goes to TimelineChunk, so target must then be a TimelineChunk
            // or the cast throws.
            default:
                TimelineChunk.onResultsChanged((TimelineChunk) target, (w1) obj, changeSet);
                return;
        }
    }
}
