/*
 * Getter and setter pairs for a device record: device id, display name, last-seen IP, last-seen
 * user agent and a nullable Long last-seen timestamp.
 */
package io.realm;

@SuppressWarnings("all")
public interface a3_2 {
    public String realmGet$deviceId();
    public String realmGet$displayName();
    public String realmGet$lastSeenIp();
    public Long realmGet$lastSeenTs();
    public void realmSet$deviceId(String value);
    public void realmSet$displayName(String value);
    public void realmSet$lastSeenIp(String value);
    public void realmSet$lastSeenTs(Long value);
    public String realmGet$lastSeenUserAgent();
    public void realmSet$lastSeenUserAgent(String value);
}
