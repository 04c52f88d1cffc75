/*
 * Getter and setter pairs that a proxy implements for a record with a primitive long id and two
 * string URL fields.
 */
package io.realm;

public interface org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$apiUrl();
    public void realmSet$apiUrl(String value);
    public String realmGet$uiUrl();
    public void realmSet$uiUrl(String value);
}
