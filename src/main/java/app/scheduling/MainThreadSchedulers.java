/*
 * Provides an RxJava scheduler that runs work on the Android main looper, and registers a Callable
 * for it with MainThreadRegistry when this class is initialized.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import hooks.MainThreadRegistry;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {

    public static final int NONE = 0;

    static {
        // Registers the lazily created main-thread scheduler
        MainThreadRegistry.registerMainThreadScheduler(new Callable<Scheduler>() {
            @Override
            public final Scheduler call() throws Exception {
                return MainThreadSchedulers.MainSchedulerHolder.MAIN_THREAD;
            }
        });
    }

    /**
     * The holder class defers creating the Handler and the scheduler until MAIN_THREAD is first
     * read, which the registered Callable does when it is called.
     */
    public static final class MainSchedulerHolder {
        public static final MainThreadScheduler MAIN_THREAD;

        static {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            MAIN_THREAD = new MainThreadScheduler(handler);
        }
    }
}
