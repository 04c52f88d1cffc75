/*
 * Declares the accessor contract for a timeline event record. Each of the 23 realmGet$ methods has
 * a realmSet$ partner of the same type, and the setters follow the getters' order. An
 * implementation must supply every pair to read and write each field.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;

public interface f4_2 {
    String realmGet$eventId();

    String realmGet$roomId();

    String realmGet$type();

    /**
     * Timestamps and ages use boxed Long, so an implementation can report a missing value as null;
     * the boolean and int members below have no such case.
     */
    Long realmGet$originServerTs();

    String realmGet$sender();

    String realmGet$stateKey();

    Long realmGet$ageLocalTs();

    String realmGet$sendStateStr();

    String realmGet$sendStateDetails();

    String realmGet$content();

    String realmGet$prevContent();

    String realmGet$unsignedData();

    String realmGet$redacts();

    Long realmGet$age();

    String realmGet$threadNotificationStateStr();

    String realmGet$decryptionResultJson();

    String realmGet$decryptionErrorCode();

    String realmGet$decryptionErrorReason();

    boolean realmGet$isUseless();

    int realmGet$numberOfThreads();

    /**
     * The only member typed as an entity rather than a plain value, so one event can point at
     * another TimelineEventEntity.
     */
    TimelineEventEntity realmGet$threadSummaryLatestMessage();

    String realmGet$rootThreadEventId();

    boolean realmGet$isRootThread();

    void realmSet$eventId(String value);

    void realmSet$roomId(String value);

    void realmSet$type(String value);

    void realmSet$originServerTs(Long value);

    void realmSet$sender(String value);

    void realmSet$stateKey(String value);

    void realmSet$ageLocalTs(Long value);

    void realmSet$sendStateStr(String value);

    void realmSet$sendStateDetails(String value);

    void realmSet$content(String value);

    void realmSet$prevContent(String value);

    void realmSet$unsignedData(String value);

    void realmSet$redacts(String value);

    void realmSet$age(Long value);

    void realmSet$threadNotificationStateStr(String value);

    void realmSet$decryptionResultJson(String value);

    void realmSet$decryptionErrorCode(String value);

    void realmSet$decryptionErrorReason(String value);

    void realmSet$isUseless(boolean value);

    void realmSet$numberOfThreads(int value);

    void realmSet$threadSummaryLatestMessage(TimelineEventEntity value);

    void realmSet$rootThreadEventId(String value);

    void realmSet$isRootThread(boolean value);
}
