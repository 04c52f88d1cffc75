/*
 * Observer that casts each value to RealmChange and otherwise ignores it.
 */
package app.realm;

import androidx.lifecycle.Observer;

import app.model.RealmChange;

public final class NoOpChangeObserver implements Observer {
    public NoOpChangeObserver() {
    }

    @Override
    public final void onChanged(Object t) {
        RealmChange nested = (RealmChange) t;
    }
}
