/*
 * Pairs an arbitrary value with a query selector so that it can act as a Monarchy.Query.
 * createQuery() switches on type and casts the value to the class the chosen builder expects. That
 * class is a Set, a TrailType, a List, or one of the location sharing, push rule, poll history or
 * read services. The value is then passed, together with the Realm, to that builder.
 */
package org.gallarel.android.sdk.internal.crypto.store.db;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.api.session.crypto.model.TrailType;
import org.gallarel.android.sdk.internal.session.room.location.DefaultLocationSharingService;
import org.gallarel.android.sdk.internal.session.room.notification.DefaultRoomPushRuleService;
import org.gallarel.android.sdk.internal.session.room.poll.DefaultPollHistoryService;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;

import com.zhuinden.monarchy.Monarchy;

public final class ObjectRealmQueryFunction implements Monarchy.Query {
    // Selects which query createQuery() builds for the value.
    public final int type;
    public final Object value;

    /**
     * The selector and the value's runtime class must agree; because the constructor accepts any
     * Object, a mismatch only shows up when createQuery() runs.
     */
    public ObjectRealmQueryFunction(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        // A wrong pairing, such as type 1 with a Set, throws ClassCastException at the cast,
        // before any query is built.
        switch (this.type) {
            case 0:
                return RealmCryptoStore.createSetQuery((Set) this.value, realm);
            case 1:
                return RealmCryptoStore.createTrailTypeQuery((TrailType) this.value, realm);
            case 2:
                return RealmCryptoStore.createListQuery((List) this.value, realm);
            case 3:
                return DefaultLocationSharingService.createLocationSharingQuery((DefaultLocationSharingService) this.value, realm);
            case 4:
                return DefaultRoomPushRuleService.createPushRuleQuery((DefaultRoomPushRuleService) this.value, realm);
            case 5:
                return DefaultPollHistoryService.createPollHistoryQuery((DefaultPollHistoryService) this.value, realm);
            default:
                return DefaultReadService.createReadMarkerQuery((DefaultReadService) this.value, realm);
        }
    }
}
