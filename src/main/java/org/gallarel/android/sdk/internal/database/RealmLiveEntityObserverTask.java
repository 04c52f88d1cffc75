/*
 * Lets a RealmLiveEntityObserver action run as a Runnable. run dispatches on the stored kind to
 * one of two static methods that take the observer.
 */
package org.gallarel.android.sdk.internal.database;

/** Runs one of two RealmLiveEntityObserver actions, chosen by kind. */
public final class RealmLiveEntityObserverTask implements Runnable {
    public final int kind;
    public final RealmLiveEntityObserver observer;

    public RealmLiveEntityObserverTask(RealmLiveEntityObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void run() {
        // Only 0 selects handleObserverAction; any other kind goes to handleDefaultObserverAction.
        switch (kind) {
            case 0:
                RealmLiveEntityObserver.handleObserverAction(observer);
                return;
            default:
                RealmLiveEntityObserver.handleDefaultObserverAction(observer);
                return;
        }
    }
}
