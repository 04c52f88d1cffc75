/*
 * Getter and setter pairs that a proxy implements for a record with eight string fields, four of
 * them JSON text, and a link to a TrustLevelEntity. isBlocked and firstTimeSeenLocalTs use the
 * boxed types Boolean and Long, so unlike primitive fields they can hold null.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity;

public interface u2_2 {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    public String realmGet$identityKey();
    public void realmSet$identityKey(String value);
    public String realmGet$algorithmListJson();
    public void realmSet$algorithmListJson(String value);
    public String realmGet$keysMapJson();
    public void realmSet$keysMapJson(String value);
    public String realmGet$signatureMapJson();
    public void realmSet$signatureMapJson(String value);
    public String realmGet$unsignedMapJson();
    public void realmSet$unsignedMapJson(String value);
    public Boolean realmGet$isBlocked();
    public void realmSet$isBlocked(Boolean value);
    public Long realmGet$firstTimeSeenLocalTs();
    public void realmSet$firstTimeSeenLocalTs(Long value);
    public TrustLevelEntity realmGet$trustLevelEntity();
    public void realmSet$trustLevelEntity(TrustLevelEntity value);
}
