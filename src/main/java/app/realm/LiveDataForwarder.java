/*
 * Observer that reposts each received RealmChange into another MutableLiveData with postValue; any
 * other value type fails the cast.
 */
package app.realm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.model.RealmChange;

public final class LiveDataForwarder implements Observer {
    public final MutableLiveData target;

    public LiveDataForwarder(MutableLiveData liveData) {
        target = liveData;
    }

    @Override
    public final void onChanged(Object t) {
        RealmChange nested = (RealmChange) t;
        target.postValue(nested);
    }
}
