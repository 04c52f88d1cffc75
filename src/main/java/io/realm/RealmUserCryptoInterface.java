/*
 * Declares the get/set pairs a Realm proxy supplies for a record holding a user id, a
 * verified-once flag and a list of KeyInfoEntity links.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity;

public interface RealmUserCryptoInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public boolean realmGet$wasUserVerifiedOnce();
    public void realmSet$wasUserVerifiedOnce(boolean value);
    public RealmList<KeyInfoEntity> realmGet$crossSigningKeys();
    public void realmSet$crossSigningKeys(RealmList<KeyInfoEntity> value);
}
