/*
 * LiveData of mapped query results that plugs into DatabaseWriteScheduler as a ResultsProvider.
 * While it is active it stays registered with the helper, which can call createResults to run the
 * query and observe to hand back results. observe schedules a ChangeDispatcher that maps the items
 * and posts the list here. The observing flag tracks registration, so finalize unregisters an
 * instance that never went inactive.
 */
package app.realm;

import androidx.lifecycle.LiveData;

import io.realm.c1_2;
import io.realm.o1_2;
import io.realm.w1;

import java.util.List;

public final class RealmResultsLiveData<T extends o1_2, U> extends LiveData<List<U>> implements ResultsProvider<T> {
    public final DatabaseWriteScheduler.QueryFactory<T> queryFactory;
    public final DatabaseWriteScheduler.ItemMapper<U, T> mapper;
    public final DatabaseWriteScheduler helper;
    public boolean observing;

    public RealmResultsLiveData(DatabaseWriteScheduler helper,
                                DatabaseWriteScheduler.QueryFactory<T> queryFactory,
                                DatabaseWriteScheduler.ItemMapper<U, T> mapper
    ) {
        this.helper = helper;
        this.queryFactory = queryFactory;
        this.mapper = mapper;
    }

    @Override
    public final w1<T> createResults(c1_2 realm) {
        // Runs the query with k, the same call RealmObjectLiveData uses in async mode.
        return queryFactory.createQuery(realm).k();
    }

    @Override
    public final void observe(w1 results) {
        helper.execute(new ChangeDispatcher(this, results));
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        if (observing) {
            helper.unregister(this);
            observing = false;
        }

    }

    @Override
    public final void onActive() {
        helper.register(this);
        observing = true;
    }

    @Override
    public final void onInactive() {
        helper.unregister(this);
        observing = false;
    }
}
