package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {

    /**
     * Four worker threads are shared by every caller, and tasks beyond four wait in the executor's
     * queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the {@link CallableRunner} by putting it into the {@link TaskRunner#executor}.
     */
    public static void execute(AsyncCallback callable) {
        try {
            // Runs on the calling thread before submission. If this or submit throws, the
            // exception is only printed and the task never runs.
            callable.onPreExecute();
            executor.submit(new CallableRunner<>(mainHandler, callable));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void executeOnPool(Runnable command) {
        // After shutdown, commands are dropped silently instead of being rejected.
        if (!executor.isShutdown() && !executor.isTerminated())
            executor.execute(command);
    }

    /**
     * Executes the {@link AsyncCallback} and posts the {@link ResultDelivery} on the main queue.
     */
    public static final class CallableRunner<R> implements Runnable {

        public final AsyncCallback callable;

        public final Handler handler;

        public CallableRunner(Handler handler, AsyncCallback callable) {
            this.handler = handler;
            this.callable = callable;
        }


        @Override
        public final void run() {
            try {
                Object result = callable.call();
                handler.post(new ResultDelivery<>(callable, result));
            } catch (Exception e) {
                e.printStackTrace();
                // A failed call() is delivered as a null result, as the callers' fetches report a failure.
                handler.post(new ResultDelivery<>(callable, null));
            }
        }
    }

    /**
     * Delivers the result to the {@link AsyncCallback#onResult(Object)}.
     */
    public static final class ResultDelivery<R> implements Runnable {

        public final AsyncCallback callback;

        public final R result;

        public ResultDelivery(AsyncCallback callback, R result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public final void run() {
            callback.onResult(result);
        }
    }
}
