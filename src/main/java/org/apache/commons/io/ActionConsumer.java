/*
 * Applies one fixed action to each element it receives, chosen once by the constructor's kind: 0
 * quietly closes a Closeable, 1 runs an observer's checkAndNotify, 2 hands a runnable to Failable,
 * and any other kind clears a ConcurrentMap.
 */
package org.apache.commons.io;

import java.io.Closeable;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;

/* Consumer that performs an action on each element; the kind selects the action. */
public final class ActionConsumer implements Consumer {
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                IOUtils.closeQuietly((Closeable) obj);
                return;
            case 1:
                ((FileAlterationObserver) obj).checkAndNotify();
                return;
            case 2:
                Failable.j((FailableRunnable) obj);
                return;
            // Every kind except 0, 1 and 2 lands here, so an element that is not a ConcurrentMap
            // throws ClassCastException.
            default:
                ((ConcurrentMap) obj).clear();
                return;
        }
    }
}
