/*
 * Captures the arguments for one of two writes to the crypto store so that they can run later as a
 * Realm.Transaction. The constructor used fixes type and the class of the payload. execute() then
 * forwards every field, plus the Realm, to RealmCryptoStore.saveWithHeldSession or to
 * saveSessionInfo.
 */
package org.gallarel.android.sdk.internal.crypto.store.db;

import io.realm.Realm;

import org.gallarel.android.sdk.api.session.events.model.content.WithHeldCode;

public final class RealmCryptoStoreTransaction implements Realm.Transaction {
    // Selects which write execute() performs.
    public final int type;
    public final RealmCryptoStore store;
    public final String roomId;
    public final String sessionId;
    public final String senderKey;
    public final String algorithm;
    public final String userId;
    public final String deviceId;
    // A WithHeldCode for type 0, a String otherwise.
    public final Object payload;

    /**
     * This overload takes a String payload and sets type 1, so execute() calls saveSessionInfo
     * with the payload as the last argument before the Realm.
     */
    public RealmCryptoStoreTransaction(RealmCryptoStore store, String roomId, String sessionId, String senderKey,
            String algorithm, String userId, String deviceId, String payload) {
        this.type = 1;
        this.store = store;
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.senderKey = senderKey;
        this.algorithm = algorithm;
        this.userId = userId;
        this.deviceId = deviceId;
        this.payload = payload;
    }

    @Override
    public final void execute(Realm realm) {
        // The two store methods take their arguments in different orders: saveWithHeldSession gets
        // the code before userId and deviceId, while saveSessionInfo gets the string after them.
        switch (this.type) {
            case 0:
                RealmCryptoStore.saveWithHeldSession(this.store, this.roomId, this.sessionId, this.senderKey, this.algorithm, (WithHeldCode) this.payload, this.userId, this.deviceId, realm);
                break;
            default:
                RealmCryptoStore.saveSessionInfo(this.store, this.roomId, this.sessionId, this.senderKey, this.algorithm, this.userId, this.deviceId, (String) this.payload, realm);
                break;
        }
    }

    /**
     * This overload sets type 0; Java picks it when the static type of the sixth argument is
     * WithHeldCode, and userId and deviceId then follow the payload.
     */
    public RealmCryptoStoreTransaction(RealmCryptoStore store, String roomId, String sessionId, String senderKey,
            String algorithm, WithHeldCode payload, String userId, String deviceId) {
        this.type = 0;
        this.store = store;
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.senderKey = senderKey;
        this.algorithm = algorithm;
        this.payload = payload;
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
