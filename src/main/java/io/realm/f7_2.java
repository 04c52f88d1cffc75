/*
 * Accessor pairs for a serverUrl string and a nullable Boolean enabled flag.
 */
package io.realm;

public interface f7_2 {
    String realmGet$serverUrl();
    void realmSet$serverUrl(String value);
    Boolean realmGet$enabled();
    void realmSet$enabled(Boolean value);
}
