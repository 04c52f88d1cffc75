/*
 * Wraps a Runnable as a ContinuationTask whose runTask just runs it on the calling thread.
 */
package app.async;

public final class ContinuationRunnable extends ContinuationTask {
    public final Runnable runnable;

    public ContinuationRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void runTask() {
        runnable.run();
    }
}
