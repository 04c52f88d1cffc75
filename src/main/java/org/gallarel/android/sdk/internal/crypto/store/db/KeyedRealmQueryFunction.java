/*
 * Pairs a string key with a query selector so that one class can serve as a Monarchy.Query for
 * many lookups. When Monarchy calls createQuery() with a Realm, the type field picks which static
 * builder receives the key and that Realm. The builders live on the crypto store and on the room,
 * draft, read, summary and user sources.
 */
package org.gallarel.android.sdk.internal.crypto.store.db;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.gallarel.android.sdk.internal.session.room.RoomDataSource;
import org.gallarel.android.sdk.internal.session.room.draft.DraftRepository;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;

import com.zhuinden.monarchy.Monarchy;

public final class KeyedRealmQueryFunction implements Monarchy.Query {
    public final String key;
    // Selects which query createQuery() builds for the key.
    public final int type;

    /**
     * The key comes first and the selector second, and nothing checks the selector's range.
     */
    public KeyedRealmQueryFunction(String str, int i) {
        this.type = i;
        this.key = str;
    }

    @Override
    public final RealmQuery createQuery(Realm realm) {
        // For example, type 3 with key k returns RealmCryptoStore.createDeviceQuery(k, realm), and
        // type 8 with the same key returns a space summary query instead.
        switch (this.type) {
            case 0:
                return RealmCryptoStore.createDeviceListQuery(this.key, realm);
            case 1:
                return RealmCryptoStore.createCrossSigningInfoQuery(this.key, realm);
            case 2:
                return RealmCryptoStore.createMyDeviceInfoQuery(this.key, realm);
            case 3:
                return RealmCryptoStore.createDeviceQuery(this.key, realm);
            case 4:
                return RoomDataSource.createRoomQuery(this.key, realm);
            case 5:
                return DraftRepository.createDraftQuery(this.key, realm);
            case 6:
                return DefaultReadService.createReadReceiptsQuery(this.key, realm);
            case 7:
                return RoomSummaryDataSource.createRoomSummaryQuery(this.key, realm);
            case 8:
                return RoomSummaryDataSource.createSpaceSummaryQuery(this.key, realm);
            case 9:
                return RoomSummaryDataSource.createChildSummaryQuery(this.key, realm);
            // Any selector outside 0 to 9, including negative ones, falls through to the user
            // query.
            default:
                return UserDataSource.createUserQuery(this.key, realm);
        }
    }
}
