/*
 * Declares a get/set pair for recentRoomIds, held as an l1_2 of strings.
 */
package io.realm;

public interface s3 {
    l1_2<String> realmGet$recentRoomIds();

    void realmSet$recentRoomIds(l1_2<String> recentRoomIds);
}
