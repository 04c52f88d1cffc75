/*
 * Forwards each lifecycle event of the observed owner to a page updater as update(false).
 */
package app.ui.wrappers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver
    implements LifecycleEventObserver {

    public final PagedFragmentAdapter.PageUpdater mDataChangeCallback;

    public LifecycleStateObserver(PagedFragmentAdapter.PageUpdater mDataChangeCallback) {
        this.mDataChangeCallback = mDataChangeCallback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The event is not inspected, so every transition, ON_DESTROY included, triggers an
        // update.
        mDataChangeCallback.update(false);
    }

}
