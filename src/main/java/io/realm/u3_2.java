/*
 * Getter and setter pairs that a proxy implements for a record holding two l1_2 lists (EventEntity
 * and TimelineEventEntity), prev and next token strings, links to a previous and a next
 * ChunkEntity, and a rootThreadEventId string. Its three flags are primitive booleans, so unlike
 * the string, list and link fields they can never be null.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.ChunkEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;

public interface u3_2 {
    public l1_2<EventEntity> realmGet$stateEvents();
    public void realmSet$stateEvents(l1_2<EventEntity> value);
    public l1_2<TimelineEventEntity> realmGet$timelineEvents();
    public void realmSet$timelineEvents(l1_2<TimelineEventEntity> value);
    public String realmGet$prevToken();
    public void realmSet$prevToken(String value);
    public String realmGet$nextToken();
    public void realmSet$nextToken(String value);
    public boolean realmGet$isLastBackward();
    public void realmSet$isLastBackward(boolean value);
    public boolean realmGet$isLastForward();
    public void realmSet$isLastForward(boolean value);
    public ChunkEntity realmGet$prevChunk();
    public void realmSet$prevChunk(ChunkEntity value);
    public ChunkEntity realmGet$nextChunk();
    public void realmSet$nextChunk(ChunkEntity value);
    public String realmGet$rootThreadEventId();
    public void realmSet$rootThreadEventId(String value);
    public boolean realmGet$isLastForwardThread();
    public void realmSet$isLastForwardThread(boolean value);
}
