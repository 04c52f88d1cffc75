/*
 * Declares getter and setter pairs for six fields: five Strings (eventId, roomId, primaryKey,
 * threadId, userId) and originServerTs, which is typed as a double.
 */
package io.realm;

public interface o5_2 {
    public String realmGet$eventId();
    public void realmSet$eventId(String eventId);
    public double realmGet$originServerTs();
    public void realmSet$originServerTs(double originServerTs);
    public String realmGet$roomId();
    public void realmSet$roomId(String roomId);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String primaryKey);
    public String realmGet$threadId();
    public void realmSet$threadId(String threadId);
    public String realmGet$userId();
    public void realmSet$userId(String userId);
}
