package app.concurrent;

import java.util.concurrent.Callable;

public abstract class AsyncCallback<R> implements Callable<Object> {
    public void onPreExecute() {
    }

    /**
     * Receives whatever call() returned, or null if it threw; when run through TaskRunner, it is
     * called on the main looper.
     */
    public abstract void onResult(R r);
}
