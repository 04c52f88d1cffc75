/*
 * Getters and setters through which Realm reads and writes an outbound group session record's
 * creation time, serialized session data and share-history flag.
 */
package io.realm;

public interface org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxyInterface {
    /**
     * Boxed Long, so a record may hold no creation time at all.
     */
    Long realmGet$creationTime();

    String realmGet$serializedOutboundSessionData();

    boolean realmGet$shouldShareHistory();

    void realmSet$creationTime(Long value);

    void realmSet$serializedOutboundSessionData(String value);

    void realmSet$shouldShareHistory(boolean value);
}
