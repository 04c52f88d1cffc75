/*
 * Wraps a RealmCryptoStore and a selector so that one object can serve as both a Monarchy.Mapper
 * and an androidx Function. Either way, it turns Realm entities into the results of the store's
 * static map methods, each of which is given this store.
 */
package org.gallarel.android.sdk.internal.crypto.store.db;

import androidx.arch.core.util.Function;

import com.zhuinden.monarchy.Monarchy;

import org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity;

public final class RealmCryptoStoreFunction implements Monarchy.Mapper, Function {
    // Selects which mapping map() performs.
    public final int type;
    public final RealmCryptoStore store;

    public RealmCryptoStoreFunction(RealmCryptoStore realmCryptoStore, int i) {
        this.type = i;
        this.store = realmCryptoStore;
    }

    /**
     * Ignores type: every call casts its argument to AuditTrailEntity and maps it through
     * mapAuditTrail.
     */
    @Override
    public final Object apply(Object obj) {
        return RealmCryptoStore.mapAuditTrail(this.store, (AuditTrailEntity) obj);
    }

    @Override
    public final Object map(Object obj) {
        // Types 0 and 1 both expect a MyDeviceLastSeenInfoEntity, and any other value expects a
        // CrossSigningInfoEntity, so the wrong entity throws ClassCastException.
        switch (this.type) {
            case 0:
                return RealmCryptoStore.mapMyDeviceLastSeenInfo(this.store, (MyDeviceLastSeenInfoEntity) obj);
            case 1:
                return RealmCryptoStore.mapMyDeviceInfo(this.store, (MyDeviceLastSeenInfoEntity) obj);
            default:
                return RealmCryptoStore.mapCrossSigningInfo(this.store, (CrossSigningInfoEntity) obj);
        }
    }
}
