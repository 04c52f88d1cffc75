/*
 * Cancels a pending task when its lifecycle owner is destroyed: on ON_DESTROY it removes its
 * runnable from the handler's queue, then passes itself to the owner's lifecycle.
 */
package app.ui.wrappers;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRemovalObserver
        implements LifecycleEventObserver {

    public final Handler handler;
    public final ObfuscatedTaskRunner runnable;

    public LifecycleRemovalObserver(Handler frameCallbackHandler, ObfuscatedTaskRunner obfuscatedTaskRunner) {

        this.handler = frameCallbackHandler;
        this.runnable = obfuscatedTaskRunner;

    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // Every other lifecycle event is ignored, so the task stays queued until destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {

            handler.removeCallbacks(runnable);
            source.getLifecycle()
                    .c(this);

        }

    }

}
