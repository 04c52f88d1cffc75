package app.scheduling;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * Runs the work of io.reactivex.Scheduler on the thread of the given handler.
 */
public final class MainThreadScheduler extends Scheduler
{
    public final Handler handler;

    public MainThreadScheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Each task is posted as its own message, tagged with the worker, so that disposing the task
     * removes it and disposing the worker removes every task that has not run yet.
     */
    @Override
    public Worker createWorker() {
        return new Worker() {
            public volatile boolean disposed;

            @Override
            public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                if (disposed) {
                    return Disposables.disposed();
                }
                final Runnable task = RxJavaPlugins.onSchedule(run);
                final Runnable posted = () -> task.run();
                Message message = Message.obtain(handler, posted);
                message.obj = this;
                handler.sendMessageDelayed(message, unit.toMillis(delay));
                // A dispose() on another thread may have run before the message was sent.
                if (disposed) {
                    handler.removeCallbacks(posted);
                    return Disposables.disposed();
                }
                return Disposables.fromRunnable(() -> handler.removeCallbacks(posted));
            }

            @Override
            public void dispose() {
                disposed = true;
                handler.removeCallbacksAndMessages(this);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}
