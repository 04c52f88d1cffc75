/*
 * Declares getter and setter pairs for seven persisted fields: three strings and four RealmList
 * relations, to chunk, thread summary, room account data and timeline event entities.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.ChunkEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity;

/**
 * Accessors of the persisted fields of a Realm model class, implemented by the model and its proxy.
 */
public interface v5_2 {
    String realmGet$roomId();
    void realmSet$roomId(String value);
    String realmGet$membershipStr();
    void realmSet$membershipStr(String value);
    String realmGet$membersLoadStatusStr();
    void realmSet$membersLoadStatusStr(String value);
    /**
     * Each relation getter returns a RealmList typed to its entity class, and the matching setter
     * takes the whole list as one value.
     */
    RealmList<ChunkEntity> realmGet$chunks();
    void realmSet$chunks(RealmList<ChunkEntity> value);
    RealmList<ThreadSummaryEntity> realmGet$threadSummaries();
    void realmSet$threadSummaries(RealmList<ThreadSummaryEntity> value);
    RealmList<RoomAccountDataEntity> realmGet$accountData();
    void realmSet$accountData(RealmList<RoomAccountDataEntity> value);
    RealmList<TimelineEventEntity> realmGet$sendingTimelineEvents();
    void realmSet$sendingTimelineEvents(RealmList<TimelineEventEntity> value);
}
