/*
 * LiveData that holds a live query result while it has active observers. onActive opens a c1_2
 * from the stored configuration and builds the query through queryFactory. It runs the query with
 * k when async and with j otherwise, then registers listener on the results. onInactive removes
 * the listener and closes the handle, so the two calls must alternate. The listener wraps each
 * delivery in a LiveResult and publishes it.
 */
package app.realm;

import androidx.lifecycle.LiveData;

import app.binding.CallRowBinding;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmQuery;
import io.realm.c1_2;
import io.realm.internal.o_2;
import io.realm.j1_2;
import io.realm.o1_2;
import io.realm.w0_2;
import io.realm.w1;
import io.realm.x0_2;

public final class RealmObjectLiveData<T extends o1_2> extends LiveData<DatabaseWriteScheduler.LiveResult<T>> {
    public final DatabaseWriteScheduler.QueryFactory<T> queryFactory;
    public final boolean async;
    public final j1_2 configuration;
    public c1_2 realm;
    public w1<T> results;

    public final w0_2<w1<T>> listener = new w0_2() {
        @Override
        public final void a(Object obj, o_2 changeSet) {
            w1 result = (w1) obj;
            DatabaseWriteScheduler.LiveResult liveResult = new DatabaseWriteScheduler.LiveResult(result);
            RealmObjectLiveData liveData = RealmObjectLiveData.this;
            // Only an INITIAL delivery in non-async mode uses setValue; async mode or any later
            // change uses postValue. Example: async true with state INITIAL still goes through
            // postValue.
            if (liveData.async || changeSet.e != OrderedCollectionChangeSet.State.INITIAL) {
                liveData.postValue(liveResult);
            } else {
                liveData.setValue(liveResult);
            }
        }
    };

    public RealmObjectLiveData(DatabaseWriteScheduler realmHelper, DatabaseWriteScheduler.QueryFactory<T> queryFactory) {
        this.queryFactory = queryFactory;
        // This constructor always sets async to true.
        async = true;
        configuration = realmHelper.getConfiguration();
    }

    @Override
    public final void onActive() {
        // A fresh handle is opened on each activation and kept in realm so onInactive can close
        // it.
        c1_2 realm = this.realm = c1_2.t0(configuration);
        RealmQuery<T> query = queryFactory.createQuery(realm);
        boolean async = this.async;
        if (async) {
            results = query.k();
        } else {
            results = query.j();
        }
        // register the change listener on the results
        x0_2 collection = this.results;
        io.realm.a_2 baseRealm = collection.c;
        w0_2 listener = this.listener;
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        baseRealm.d();
        ((CallRowBinding) baseRealm.q.capabilities).checkNotificationThread("Listeners cannot be used on current thread.");
        collection.n.a(collection, listener);
        if (!async) {
            // In non-async mode the current results are published at once with setValue, so
            // observers see a value before any change arrives.
            setValue(new DatabaseWriteScheduler.LiveResult(results));
        }
    }

    @Override
    public final void onInactive() {
        // The listener is removed only when results.n.h() is true, but results and realm are
        // cleared and the realm closed either way, so onActive must run before this again.
        if (this.results.n.h()) {
            w1<T> results = this.results;
            w0_2 listener = this.listener;
            results.i(listener, true);
            results.n.l(results, listener);
        }
        this.results = null;
        this.realm.close();
        this.realm = null;
    }
}
