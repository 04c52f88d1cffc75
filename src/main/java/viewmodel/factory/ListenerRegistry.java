/*
 * Holds a set of NotifyListener objects and calls onNotify on each of them, but only on the
 * Android main thread. Because the set is a HashSet, notification order is unspecified and a
 * listener added twice is notified once.
 */
package viewmodel.factory;

import android.os.Looper;

import components.Component;
import listeners.NotifyListener;

import java.util.HashSet;
import java.util.Iterator;

import views.ViewFinder;

public final class ListenerRegistry implements Component {

    public final HashSet<NotifyListener> listeners = new HashSet<>();

    public final void notifyListeners() {
        // The main thread is looked up once and cached.
        if (ViewFinder.mainThread == null) {
            ViewFinder.mainThread = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != ViewFinder.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            // HashSet iterators fail fast, so a listener that adds to or removes from this set
            // during the loop causes a ConcurrentModificationException.
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                NotifyListener listener = (NotifyListener) iterator.next();
                listener.onNotify();
            }

        }
    }
}
