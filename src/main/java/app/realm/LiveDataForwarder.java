package app.realm;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import app.model.RealmChange;

public final class LiveDataForwarder implements e0_2 {
    public final c0_2 target;

    public LiveDataForwarder(c0_2 liveData) {
        target = liveData;
    }

    @Override
    public final void onChanged(Object t) {
        RealmChange nested = (RealmChange) t;
        // Every RealmChange is re-posted to the target, which lets this observer run on any
        // thread.
        target.postValue(nested);
    }
}
