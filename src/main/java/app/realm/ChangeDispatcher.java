/*
 * Maps every item of a results collection through the target live data's mapper, then posts the
 * mapped list to it when the scheduler calls onChange.
 */
package app.realm;

import io.realm.c1_2;
import io.realm.internal.OsResults;
import io.realm.o1_2;
import io.realm.w1;
import io.realm.x0_2;

import java.util.ArrayList;
import java.util.Collections;

public final class ChangeDispatcher implements DatabaseWriteScheduler.ResultsCallback {
    public final RealmResultsLiveData target;
    public final w1 results;

    public ChangeDispatcher(RealmResultsLiveData realmResultsLiveData, w1 results) {
        target = realmResultsLiveData;
        this.results = results;
    }

    @Override
    public final void onChange(c1_2 realm) {
        x0_2 collection = results;
        // Presized to the collection size so the list does not grow while filling.
        ArrayList dataModels = new ArrayList(collection.size());

        OsResults.a_2 iterator = collection.new g_2();
        while (iterator.hasNext()) {
            Object dataModel = target.mapper.map((o1_2) iterator.next());

            dataModels.add(dataModel);
        }

        // postValue allows this to run off the main thread; the unmodifiable wrapper stops
        // observers from altering the posted snapshot.
        target.postValue(Collections.unmodifiableList(dataModels));
    }
}
