package app.realm;

import androidx.lifecycle.e0_2;

import app.model.RealmChange;

public final class NoOpChangeObserver implements e0_2 {
    public NoOpChangeObserver() {
    }

    /**
     * Only casts the value, so a non-RealmChange value throws ClassCastException.
     */
    @Override
    public final void onChanged(Object t) {
        RealmChange nested = (RealmChange) t;
    }
}
