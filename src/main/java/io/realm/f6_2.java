/*
 * Accessor pairs a proxy must implement for a child entry: a childRoomId string, a linked
 * RoomSummaryEntity, a viaServers list of strings, an order string, and nullable Boolean autoJoin
 * and suggested flags.
 */
package io.realm;

public interface f6_2 {
    String realmGet$childRoomId();
    void realmSet$childRoomId(String value);
    org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity realmGet$childSummaryEntity();
    void realmSet$childSummaryEntity(org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity value);
    l1_2<String> realmGet$viaServers();
    void realmSet$viaServers(l1_2<String> value);
    String realmGet$order();
    void realmSet$order(String value);
    Boolean realmGet$autoJoin();
    void realmSet$autoJoin(Boolean value);
    Boolean realmGet$suggested();
    void realmSet$suggested(Boolean value);
}
