/*
 * Declares paired realmGet$ and realmSet$ accessors for six fields of a per-room backward
 * pagination state: a room id, two boxed Long timestamps that can hold null, a primitive
 * end-of-polls flag, and two event id strings.
 */
package io.realm;

public interface TimelineBackwardPaginationStateRealmInterface {

    String realmGet$roomId();

    Long realmGet$oldestTimestampTargetReachedMs();

    Long realmGet$currentTimestampTargetBackwardMs();

    boolean realmGet$isEndOfPollsBackward();

    String realmGet$oldestEventIdReached();

    String realmGet$mostRecentEventIdReached();

    void realmSet$roomId(String value);

    void realmSet$oldestTimestampTargetReachedMs(Long value);

    void realmSet$currentTimestampTargetBackwardMs(Long value);

    void realmSet$isEndOfPollsBackward(boolean value);

    void realmSet$oldestEventIdReached(String value);

    void realmSet$mostRecentEventIdReached(String value);
}
