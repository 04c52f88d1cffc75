/*
 * Forwards LiveData change notifications to one of three static handlers, chosen by kind at
 * construction. target is cast to the handler's receiver type only when a value arrives, so a
 * mismatched target fails on the first change.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import androidx.lifecycle.Observer;

import functional.l_2;

import java.util.List;

public final class LiveDataObserver implements Observer {

    public final int kind;
    public final Object target;

    public LiveDataObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                LiveTimelineEvent$buildAndObserveQuery$1.dispatchChange((l_2) target, obj);
                return;
            case 1:
                LiveTimelineEvent.dispatchChange((l_2) target, obj);
                return;
            // Any kind other than 0 or 1 lands here and casts the new value to a List.
            default:
                LiveRoomStateListener.onStateChanged((LiveRoomStateListener) target, (List) obj);
                return;
        }
    }
}
