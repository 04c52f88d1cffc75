/*
 * Creates threads from the platform default factory, each running the given Runnable wrapped in a
 * ContinuationRunnable.
 */
package app.async;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ContinuationThreadFactory implements ThreadFactory {
    public final AtomicLong threadCounter;

    public ContinuationThreadFactory(AtomicLong threadCounter) {
        this.threadCounter = threadCounter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        thread = Executors.defaultThreadFactory().newThread(new ContinuationRunnable(runnable));
        // getAndIncrement is atomic, so threads sharing one counter get distinct numbers; the
        // first thread gets the counter's starting value.
        thread.setName("awaitEvenIfOnMainThread task continuation executor" + threadCounter.getAndIncrement());
        return thread;
    }
}
