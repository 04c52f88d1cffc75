package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity;
import org.gallarel.android.sdk.internal.database.model.ChunkEntity;
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.DraftEntity;
import org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.EventInsertEntity;
import org.gallarel.android.sdk.internal.database.model.FilterEntity;
import org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity;
import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity;
import org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity;
import org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity;
import org.gallarel.android.sdk.internal.database.model.PushConditionEntity;
import org.gallarel.android.sdk.internal.database.model.PushRuleEntity;
import org.gallarel.android.sdk.internal.database.model.PushRulesEntity;
import org.gallarel.android.sdk.internal.database.model.PusherDataEntity;
import org.gallarel.android.sdk.internal.database.model.PusherEntity;
import org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.RoomEntity;
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;
import org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SyncEntity;
import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.UserDraftsEntity;
import org.gallarel.android.sdk.internal.database.model.UserEntity;
import org.gallarel.android.sdk.internal.database.model.UserThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity;
import org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity;

import outline.OsListRows;

/**
 * Routes bulk writes for each model class of this module to the matching proxy code. A class
 * without a branch here is rejected.
 */
@RealmModule
class SessionRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Writes every object in the collection, creating rows or updating rows matched by primary
     * key. The class of the first element picks the route for all of them, so every element must
     * be that class or a proxy of it. A mixed collection fails with ClassCastException at the
     * per-element cast. An empty collection writes nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Compared against each managed object's own realm configuration to tell whether the
        // object is already stored here.
        RealmConfiguration configuration = realm.k;
        RealmSchema schema = realm.w;
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Maps each written object to its row key. It stops an object that appears more than once
        // from being written twice, and it lets links reuse the key of an object already written.
        // Every nested proxy call gets this same map, so recursion sees the same entries. The
        // collection size is only a capacity hint, since nested objects add entries too.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // obj is either a generated proxy, whose superclass is the model class, or the model class itself
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(ThreadSummaryEntity.class)) {
                // The first element goes through the single-object path. The bulk branch below
                // then continues from the second element, because the iterator has already
                // consumed the first.
                ThreadSummaryEntityRealmProxy.insertOrUpdate(realm, (ThreadSummaryEntity) object, cache);
            } else if (clazz.equals(ThreadListPageEntity.class)) {
                ThreadListPageEntityRealmProxy.insertOrUpdate(realm, (ThreadListPageEntity) object, cache);
            } else if (clazz.equals(UserPresenceEntity.class)) {
                UserPresenceEntityRealmProxy.insertOrUpdate(realm, (UserPresenceEntity) object, cache);
            } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
                LiveLocationShareAggregatedSummaryEntityProxy.insertOrUpdate(realm, (LiveLocationShareAggregatedSummaryEntity) object, cache);
            } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
                WellknownIntegrationManagerConfigEntityRealmProxy.insertOrUpdate(realm, (WellknownIntegrationManagerConfigEntity) object, cache);
            } else if (clazz.equals(UserThreePidEntity.class)) {
                UserThreePidEntityRealmProxy.insertOrUpdate(realm, (UserThreePidEntity) object, cache);
            } else if (clazz.equals(UserEntity.class)) {
                UserEntityRealmProxy.insertOrUpdate(realm, (UserEntity) object, cache);
            } else if (clazz.equals(UserDraftsEntity.class)) {
                UserDraftsEntityRealmProxy.insertOrUpdate(realm, (UserDraftsEntity) object, cache);
            } else if (clazz.equals(UserAccountDataEntity.class)) {
                UserAccountDataEntityRealmProxy.insertOrUpdate(realm, (UserAccountDataEntity) object, cache);
            } else if (clazz.equals(TimelineEventEntity.class)) {
                TimelineEventEntityRealmProxy.insertOrUpdate(realm, (TimelineEventEntity) object, cache);
            } else if (clazz.equals(SyncEntity.class)) {
                SyncEntityRealmProxy.insertOrUpdate(realm, (SyncEntity) object, cache);
            } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
                SpaceParentSummaryEntityRealmProxy.insertOrUpdate(realm, (SpaceParentSummaryEntity) object, cache);
            } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
                SpaceChildSummaryEntityRealmProxy.insertOrUpdate(realm, (SpaceChildSummaryEntity) object, cache);
            } else if (clazz.equals(ScalarTokenEntity.class)) {
                ScalarTokenEntityRealmProxy.insertOrUpdate(realm, (ScalarTokenEntity) object, cache);
            } else if (clazz.equals(RoomTagEntity.class)) {
                RoomTagEntityRealmProxy.insertOrUpdate(realm, (RoomTagEntity) object, cache);
            } else if (clazz.equals(RoomSummaryEntity.class)) {
                RoomSummaryEntityRealmProxy.insertOrUpdate(realm, (RoomSummaryEntity) object, cache);
            } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
                RoomMemberSummaryEntityRealmProxy.insertOrUpdate(realm, (RoomMemberSummaryEntity) object, cache);
            } else if (clazz.equals(RoomEntity.class)) {
                RoomEntityProxy.insertOrUpdate(realm, (RoomEntity) object, cache);
            } else if (clazz.equals(RoomAccountDataEntity.class)) {
                // RoomAccountDataEntity is embedded and has no row of its own, so it can only be
                // written through its parent. The same rule rejects EditionOfEvent below and in
                // the bulk branch.
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
                ReferencesAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, (ReferencesAggregatedSummaryEntity) object, cache);
            } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
                ReadReceiptsSummaryEntityRealmProxy.insertOrUpdate(realm, (ReadReceiptsSummaryEntity) object, cache);
            } else if (clazz.equals(ReadReceiptEntity.class)) {
                ReadReceiptEntityRealmProxy.insertOrUpdate(realm, (ReadReceiptEntity) object, cache);
            } else if (clazz.equals(ReadMarkerEntity.class)) {
                ReadMarkerEntityRealmProxy.insertOrUpdate(realm, (ReadMarkerEntity) object, cache);
            } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
                ReactionAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, (ReactionAggregatedSummaryEntity) object, cache);
            } else if (clazz.equals(PusherEntity.class)) {
                PusherEntityRealmProxy.insertOrUpdate(realm, (PusherEntity) object, cache);
            } else if (clazz.equals(PusherDataEntity.class)) {
                PusherDataEntityRealmProxy.insertOrUpdate(realm, (PusherDataEntity) object, cache);
            } else if (clazz.equals(PushRulesEntity.class)) {
                PushRulesEntityRealmProxy.insertOrUpdate(realm, (PushRulesEntity) object, cache);
            } else if (clazz.equals(PushRuleEntity.class)) {
                PushRuleEntityRealmProxy.insertOrUpdate(realm, (PushRuleEntity) object, cache);
            } else if (clazz.equals(PushConditionEntity.class)) {
                PushConditionEntityRealmProxy.insertOrUpdate(realm, (PushConditionEntity) object, cache);
            } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
                PreviewUrlCacheEntityRealmProxy.insertOrUpdate(realm, (PreviewUrlCacheEntity) object, cache);
            } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
                PollResponseAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, (PollResponseAggregatedSummaryEntity) object, cache);
            } else if (clazz.equals(PollHistoryStatusEntity.class)) {
                PollHistoryStatusEntityRealmProxy.insertOrUpdate(realm, (PollHistoryStatusEntity) object, cache);
            } else if (clazz.equals(PendingThreePidEntity.class)) {
                PendingThreePidEntityRealmProxy.insertOrUpdate(realm, (PendingThreePidEntity) object, cache);
            } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
                LocalRoomSummaryEntityRealmProxy.insertOrUpdate(realm, (LocalRoomSummaryEntity) object, cache);
            } else if (clazz.equals(IgnoredUserEntity.class)) {
                IgnoredUserEntityRealmProxy.insertOrUpdate(realm, (IgnoredUserEntity) object, cache);
            } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
                HomeServerCapabilitiesEntityRealmProxy.insertOrUpdate(realm, (HomeServerCapabilitiesEntity) object, cache);
            } else if (clazz.equals(FilterEntity.class)) {
                FilterEntityRealmProxy.insertOrUpdate(realm, (FilterEntity) object, cache);
            } else if (clazz.equals(EventInsertEntity.class)) {
                EventInsertEntityRealmProxy.insertOrUpdate(realm, (EventInsertEntity) object, cache);
            } else if (clazz.equals(EventEntity.class)) {
                EventEntityRealmProxy.insertOrUpdate(realm, (EventEntity) object, cache);
            } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
                EventAnnotationsSummaryEntityRealmProxy.insertOrUpdate(realm, (EventAnnotationsSummaryEntity) object, cache);
            } else if (clazz.equals(EditionOfEvent.class)) {
                throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
                EditAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, (EditAggregatedSummaryEntity) object, cache);
            } else if (clazz.equals(DraftEntity.class)) {
                DraftEntityRealmProxy.insertOrUpdate(realm, (DraftEntity) object, cache);
            } else if (clazz.equals(CurrentStateEventEntity.class)) {
                CurrentStateEventEntityRealmProxy.insertOrUpdate(realm, (CurrentStateEventEntity) object, cache);
            } else if (clazz.equals(ChunkEntity.class)) {
                ChunkEntityRealmProxy.insertOrUpdate(realm, (ChunkEntity) object, cache);
            } else if (clazz.equals(BreadcrumbsEntity.class)) {
                BreadcrumbsEntityRealmProxy.insertOrUpdate(realm, (BreadcrumbsEntity) object, cache);
            } else {
                // Reached for any class that is not part of this module.
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // Runs only for two or more elements; a one-element collection is finished by the
            // dispatch above. Some classes are written inline here, and the rest hand the partly
            // consumed iterator to their proxy.
            if (iterator.hasNext()) {
                if (clazz.equals(ThreadSummaryEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = ThreadSummaryEntityRealmProxy.expectedObjectSchemaInfo;
                    // The table, its native pointer and the column keys are looked up once per
                    // batch rather than once per element.
                    Table table = schema.getTable(ThreadSummaryEntity.class);
                    long tableNativePtr = table.c;
                    ThreadSummaryEntityRealmProxy.ThreadSummaryEntityColumnInfo columnInfo = (ThreadSummaryEntityRealmProxy.ThreadSummaryEntityColumnInfo) schema.getColumnInfo(ThreadSummaryEntity.class);
                    while (iterator.hasNext()) {
                        ThreadSummaryEntity entity = (ThreadSummaryEntity) iterator.next();
                        // Already cached, either as an earlier duplicate in the collection or as a
                        // link target written before. Skipping it keeps one row per instance.
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        RealmObjectProxy proxy;
                        // A live, unfrozen object whose realm has the same configuration is
                        // already stored. Only its key is recorded and none of its fields are
                        // rewritten. Frozen objects, and objects from another configuration, fall
                        // through and are copied by value.
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)
                                && (proxy = (RealmObjectProxy) entity).realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                            cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                        } else {
                            // ThreadSummaryEntity has no primary key, so each unmanaged entity
                            // gets a new row. Inserting the same data twice yields two rows.
                            long objKey = OsObject.createRow(table);
                            // The key is cached before any link is followed. A linked object that
                            // points back to this entity then resolves to this row instead of
                            // recursing without end.
                            cache.put(entity, objKey);
                            String rootThreadEventId = entity.realmGet$rootThreadEventId();
                            if (rootThreadEventId != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.rootThreadEventIdColKey, objKey, rootThreadEventId, false);
                            } else {
                                // Nulls are written explicitly so that a value from an earlier
                                // write cannot survive on the row. The same holds for every
                                // nullable field below.
                                Table.nativeSetNull(tableNativePtr, columnInfo.rootThreadEventIdColKey, objKey, false);
                            }
                            EventEntity rootThreadEventEntity = entity.realmGet$rootThreadEventEntity();
                            if (rootThreadEventEntity != null) {
                                // A linked event already written in this call reuses its row.
                                // Otherwise it is inserted or updated recursively with this same
                                // cache.
                                Long cacheItemIndex = cache.get(rootThreadEventEntity);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = EventEntityRealmProxy.insertOrUpdate(realm, rootThreadEventEntity, cache);
                                }
                                Table.nativeSetLink(tableNativePtr, columnInfo.rootThreadEventEntityColKey, objKey, cacheItemIndex, false);
                            } else {
                                // Removes any link left on the row when the entity has no root
                                // event.
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.rootThreadEventEntityColKey, objKey);
                            }
                            EventEntity latestThreadEventEntity = entity.realmGet$latestThreadEventEntity();
                            if (latestThreadEventEntity != null) {
                                Long cacheItemIndex = cache.get(latestThreadEventEntity);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = EventEntityRealmProxy.insertOrUpdate(realm, latestThreadEventEntity, cache);
                                }
                                Table.nativeSetLink(tableNativePtr, columnInfo.latestThreadEventEntityColKey, objKey, cacheItemIndex, false);
                            } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.latestThreadEventEntityColKey, objKey);
                            }
                            String rootThreadSenderName = entity.realmGet$rootThreadSenderName();
                            if (rootThreadSenderName != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.rootThreadSenderNameColKey, objKey, rootThreadSenderName, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.rootThreadSenderNameColKey, objKey, false);
                            }
                            String latestThreadSenderName = entity.realmGet$latestThreadSenderName();
                            if (latestThreadSenderName != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.latestThreadSenderNameColKey, objKey, latestThreadSenderName, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.latestThreadSenderNameColKey, objKey, false);
                            }
                            String rootThreadSenderAvatar = entity.realmGet$rootThreadSenderAvatar();
                            if (rootThreadSenderAvatar != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.rootThreadSenderAvatarColKey, objKey, rootThreadSenderAvatar, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.rootThreadSenderAvatarColKey, objKey, false);
                            }
                            String latestThreadSenderAvatar = entity.realmGet$latestThreadSenderAvatar();
                            if (latestThreadSenderAvatar != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.latestThreadSenderAvatarColKey, objKey, latestThreadSenderAvatar, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.latestThreadSenderAvatarColKey, objKey, false);
                            }
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.rootThreadIsUniqueDisplayNameColKey, objKey, entity.realmGet$rootThreadIsUniqueDisplayName(),
                                    false);
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUserParticipatingColKey, objKey, entity.realmGet$isUserParticipating(), false);
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.latestThreadIsUniqueDisplayNameColKey, objKey,
                                    entity.realmGet$latestThreadIsUniqueDisplayName(), false);
                            Table.nativeSetLong(tableNativePtr, columnInfo.numberOfThreadsColKey, objKey, entity.realmGet$numberOfThreads(), false);
                        }
                    }
                } else if (clazz.equals(ThreadListPageEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = ThreadListPageEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(ThreadListPageEntity.class);
                    long tableNativePtr = table.c;
                    ThreadListPageEntityRealmProxy.ThreadListPageEntityColumnInfo columnInfo = (ThreadListPageEntityRealmProxy.ThreadListPageEntityColumnInfo) schema.getColumnInfo(ThreadListPageEntity.class);
                    // roomId is the primary key, so an entity whose key matches an existing row
                    // updates that row instead of adding one.
                    long pkColumnKey = columnInfo.roomIdColKey;
                    while (iterator.hasNext()) {
                        ThreadListPageEntity entity = (ThreadListPageEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = entity.realmGet$roomId();
                        long objKey;
                        if (primaryKeyValue != null) {
                            // -1 means no row matched.
                            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        } else {
                            // A null key skips the lookup and always takes the create path below.
                            objKey = -1L;
                        }
                        if (objKey == -1L) {
                            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put(entity, objKey);
                        // The list belongs to the row just found or created, so for an existing
                        // row it still holds the entries stored earlier.
                        OsList threadSummariesOsList = new OsList(table.s(objKey), columnInfo.threadSummariesColKey);
                        RealmList<ThreadSummaryEntity> threadSummariesList = entity.realmGet$threadSummaries();
                        // Lists of equal size are updated row by row instead of being cleared
                        if (threadSummariesList != null && threadSummariesList.size() == threadSummariesOsList.size()) {
                            // Example: three entities against three stored entries rewrites
                            // positions 0 to 2 in place. Three against two skips this block, and
                            // the list is cleared and all three are added again.
                            int size = threadSummariesList.size();
                            Long cacheItemIndex;
                            // The update expression runs after the body, so it always gets the key
                            // resolved for element i in the same pass.
                            for (int i = 0; i < size; i = OsListRows.setRowAndAdvance(cacheItemIndex, threadSummariesOsList, i, i, 1)) {
                                ThreadSummaryEntity threadSummariesItem = threadSummariesList.get(i);
                                cacheItemIndex = cache.get(threadSummariesItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = ThreadSummaryEntityRealmProxy.insertOrUpdate(realm, threadSummariesItem, cache);
                                }
                            }
                            // The list is the last field of this class, so skipping the
                            // clear-and-refill below leaves nothing unwritten.
                            continue;
                        }
                        // Reached when the sizes differ or the entity's list is null. The stored
                        // list is emptied, and it stays empty when the entity's list is null.
                        threadSummariesOsList.removeAll();
                        if (threadSummariesList != null) {
                            for (ThreadSummaryEntity threadSummariesItem : threadSummariesList) {
                                Long cacheItemIndex = cache.get(threadSummariesItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = ThreadSummaryEntityRealmProxy.insertOrUpdate(realm, threadSummariesItem, cache);
                                }
                                threadSummariesOsList.addRow(cacheItemIndex);
                            }
                        }
                    }
                } else if (clazz.equals(UserPresenceEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = UserPresenceEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(UserPresenceEntity.class);
                    long tableNativePtr = table.c;
                    UserPresenceEntityRealmProxy.UserPresenceEntityColumnInfo columnInfo = (UserPresenceEntityRealmProxy.UserPresenceEntityColumnInfo) schema.getColumnInfo(UserPresenceEntity.class);
                    // userId is the primary key; matching rows are updated in place.
                    long pkColumnKey = columnInfo.userIdColKey;
                    while (iterator.hasNext()) {
                        UserPresenceEntity entity = (UserPresenceEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = entity.realmGet$userId();
                        long objKey;
                        if (primaryKeyValue != null) {
                            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        } else {
                            objKey = -1L;
                        }
                        if (objKey == -1L) {
                            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put(entity, objKey);
                        // A null boxed value is stored as null, not zero, so the column keeps it
                        // apart from a real 0 or false. The same holds for the other boxed fields.
                        Number lastActiveAgo = entity.realmGet$lastActiveAgo();
                        if (lastActiveAgo != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.lastActiveAgoColKey, objKey, lastActiveAgo.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.lastActiveAgoColKey, objKey, false);
                        }
                        String statusMessage = entity.realmGet$statusMessage();
                        if (statusMessage != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.statusMessageColKey, objKey, statusMessage, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.statusMessageColKey, objKey, false);
                        }
                        Boolean isCurrentlyActive = entity.realmGet$isCurrentlyActive();
                        if (isCurrentlyActive != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCurrentlyActiveColKey, objKey, isCurrentlyActive, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.isCurrentlyActiveColKey, objKey, false);
                        }
                        String avatarUrl = entity.realmGet$avatarUrl();
                        if (avatarUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, objKey, avatarUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColKey, objKey, false);
                        }
                        String displayName = entity.realmGet$displayName();
                        if (displayName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, displayName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
                        }
                        String presenceStr = entity.realmGet$presenceStr();
                        if (presenceStr != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.presenceStrColKey, objKey, presenceStr, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.presenceStrColKey, objKey, false);
                        }
                    }
                } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = LiveLocationShareAggregatedSummaryEntityProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(LiveLocationShareAggregatedSummaryEntity.class);
                    long tableNativePtr = table.c;
                    LiveLocationShareAggregatedSummaryEntityProxy.LiveLocationShareAggregatedSummaryEntityColumnInfo columnInfo = (LiveLocationShareAggregatedSummaryEntityProxy.LiveLocationShareAggregatedSummaryEntityColumnInfo) schema.getColumnInfo(LiveLocationShareAggregatedSummaryEntity.class);
                    // eventId is the primary key; matching rows are updated in place.
                    long pkColumnKey = columnInfo.eventIdColKey;
                    while (iterator.hasNext()) {
                        LiveLocationShareAggregatedSummaryEntity entity = (LiveLocationShareAggregatedSummaryEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = entity.realmGet$eventId();
                        long objKey;
                        if (primaryKeyValue != null) {
                            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        } else {
                            objKey = -1L;
                        }
                        if (objKey == -1L) {
                            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put(entity, objKey);
                        OsList relatedEventIdsOsList = new OsList(table.s(objKey), columnInfo.relatedEventIdsColKey);
                        // This list of strings is always cleared and refilled in the entity's
                        // order. Unlike the object lists, there is no same-size path.
                        relatedEventIdsOsList.removeAll();
                        RealmList<String> relatedEventIdsList = entity.realmGet$relatedEventIds();
                        if (relatedEventIdsList != null) {
                            for (String relatedEventIdsItem : relatedEventIdsList) {
                                if (relatedEventIdsItem == null) {
                                    // Null items stay as null elements, so positions match the
                                    // source list.
                                    relatedEventIdsOsList.addNull();
                                    continue;
                                }
                                relatedEventIdsOsList.addString(relatedEventIdsItem);
                            }
                        }
                        String roomId = entity.realmGet$roomId();
                        if (roomId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, objKey, roomId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, objKey, false);
                        }
                        String userId = entity.realmGet$userId();
                        if (userId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, userId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
                        }
                        Boolean isActive = entity.realmGet$isActive();
                        if (isActive != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, objKey, isActive, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveColKey, objKey, false);
                        }
                        Number startOfLiveTimestampMillis = entity.realmGet$startOfLiveTimestampMillis();
                        if (startOfLiveTimestampMillis != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.startOfLiveTimestampMillisColKey, objKey, startOfLiveTimestampMillis.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.startOfLiveTimestampMillisColKey, objKey, false);
                        }
                        Number endOfLiveTimestampMillis = entity.realmGet$endOfLiveTimestampMillis();
                        if (endOfLiveTimestampMillis != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.endOfLiveTimestampMillisColKey, objKey, endOfLiveTimestampMillis.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.endOfLiveTimestampMillisColKey, objKey, false);
                        }
                        String lastLocationContent = entity.realmGet$lastLocationContent();
                        if (lastLocationContent != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.lastLocationContentColKey, objKey, lastLocationContent, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.lastLocationContentColKey, objKey, false);
                        }
                    }
                } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = WellknownIntegrationManagerConfigEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(WellknownIntegrationManagerConfigEntity.class);
                    long tableNativePtr = table.c;
                    WellknownIntegrationManagerConfigEntityRealmProxy.WellknownIntegrationManagerConfigEntityColumnInfo columnInfo = (WellknownIntegrationManagerConfigEntityRealmProxy.WellknownIntegrationManagerConfigEntityColumnInfo) schema.getColumnInfo(WellknownIntegrationManagerConfigEntity.class);
                    // id is an integer primary key with no null case, so the lookup always runs.
                    long pkColumnKey = columnInfo.idColKey;
                    while (iterator.hasNext()) {
                        WellknownIntegrationManagerConfigEntity entity = (WellknownIntegrationManagerConfigEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        entity.realmGet$id();
                        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, entity.realmGet$id());
                        if (objKey == -1L) {
                            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, entity.realmGet$id());
                        }
                        cache.put(entity, objKey);
                        String apiUrl = entity.realmGet$apiUrl();
                        if (apiUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.apiUrlColKey, objKey, apiUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.apiUrlColKey, objKey, false);
                        }
                        String uiUrl = entity.realmGet$uiUrl();
                        if (uiUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.uiUrlColKey, objKey, uiUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.uiUrlColKey, objKey, false);
                        }
                    }
                } else if (clazz.equals(UserThreePidEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = UserThreePidEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(UserThreePidEntity.class);
                    long tableNativePtr = table.c;
                    UserThreePidEntityRealmProxy.UserThreePidEntityColumnInfo columnInfo = (UserThreePidEntityRealmProxy.UserThreePidEntityColumnInfo) schema.getColumnInfo(UserThreePidEntity.class);
                    while (iterator.hasNext()) {
                        UserThreePidEntity entity = (UserThreePidEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        // UserThreePidEntity has no primary key; every unmanaged entity adds a new
                        // row.
                        long objKey = OsObject.createRow(table);
                        cache.put(entity, objKey);
                        String medium = entity.realmGet$medium();
                        if (medium != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.mediumColKey, objKey, medium, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.mediumColKey, objKey, false);
                        }
                        String address = entity.realmGet$address();
                        if (address != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, address, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objKey, false);
                        }
                        // validatedAt and addedAt are written directly with no null case.
                        Table.nativeSetLong(tableNativePtr, columnInfo.validatedAtColKey, objKey, entity.realmGet$validatedAt(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.addedAtColKey, objKey, entity.realmGet$addedAt(), false);
                    }
                } else if (clazz.equals(UserEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = UserEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(UserEntity.class);
                    long tableNativePtr = table.c;
                    UserEntityRealmProxy.UserEntityColumnInfo columnInfo = (UserEntityRealmProxy.UserEntityColumnInfo) schema.getColumnInfo(UserEntity.class);
                    // userId is the primary key; matching rows are updated in place.
                    long pkColumnKey = columnInfo.userIdColKey;
                    while (iterator.hasNext()) {
                        UserEntity entity = (UserEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = entity.realmGet$userId();
                        long objKey;
                        if (primaryKeyValue != null) {
                            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        } else {
                            objKey = -1L;
                        }
                        if (objKey == -1L) {
                            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        }
                        cache.put(entity, objKey);
                        String displayName = entity.realmGet$displayName();
                        if (displayName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, displayName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
                        }
                        String avatarUrl = entity.realmGet$avatarUrl();
                        if (avatarUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlColKey, objKey, avatarUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlColKey, objKey, false);
                        }
                    }
                } else if (clazz.equals(UserDraftsEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = UserDraftsEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(UserDraftsEntity.class);
                    UserDraftsEntityRealmProxy.UserDraftsEntityColumnInfo columnInfo = (UserDraftsEntityRealmProxy.UserDraftsEntityColumnInfo) schema.getColumnInfo(UserDraftsEntity.class);
                    while (iterator.hasNext()) {
                        UserDraftsEntity entity = (UserDraftsEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        // UserDraftsEntity has no primary key, so each unmanaged entity gets a
                        // fresh row along with its list.
                        long objKey = OsObject.createRow(table);
                        cache.put(entity, objKey);
                        OsList userDraftsOsList = new OsList(table.s(objKey), columnInfo.userDraftsColKey);
                        RealmList<DraftEntity> userDraftsList = entity.realmGet$userDrafts();
                        // Lists of equal size are updated row by row instead of being cleared
                        if (userDraftsList != null && userDraftsList.size() == userDraftsOsList.size()) {
                            int size = userDraftsList.size();
                            Long cacheItemIndex;
                            for (int i = 0; i < size; i = OsListRows.setRowAndAdvance(cacheItemIndex, userDraftsOsList, i, i, 1)) {
                                DraftEntity userDraftsItem = userDraftsList.get(i);
                                cacheItemIndex = cache.get(userDraftsItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = DraftEntityRealmProxy.insertOrUpdate(realm, userDraftsItem, cache);
                                }
                            }
                            continue;
                        }
                        userDraftsOsList.removeAll();
                        if (userDraftsList != null) {
                            for (DraftEntity userDraftsItem : userDraftsList) {
                                Long cacheItemIndex = cache.get(userDraftsItem);
                                if (cacheItemIndex == null) {
                                    cacheItemIndex = DraftEntityRealmProxy.insertOrUpdate(realm, userDraftsItem, cache);
                                }
                                // Items keep the order of the entity's list. A draft that appears
                                // twice is written once and added twice by its cached key.
                                userDraftsOsList.addRow(cacheItemIndex);
                            }
                        }
                    }
                } else if (clazz.equals(UserAccountDataEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.getTable(UserAccountDataEntity.class);
                    long tableNativePtr = table.c;
                    UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo columnInfo = (UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo) schema.getColumnInfo(UserAccountDataEntity.class);
                    while (iterator.hasNext()) {
                        UserAccountDataEntity entity = (UserAccountDataEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.realmGet$proxyState().c.getObjectKey());
                                continue;
                            }
                        }
                        // UserAccountDataEntity has no primary key; every unmanaged entity adds a
                        // new row.
                        long objKey = OsObject.createRow(table);
                        cache.put(entity, objKey);
                        String type = entity.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
                        }
                        String contentStr = entity.realmGet$contentStr();
                        if (contentStr != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.contentStrColKey, objKey, contentStr, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.contentStrColKey, objKey, false);
                        }
                    }
                } else if (clazz.equals(TimelineEventEntity.class)) {
                    // The remaining classes hand the rest of the iterator to their proxy with the
                    // same cache. Links to objects already written in this call therefore reuse
                    // their rows.
                    TimelineEventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncEntity.class)) {
                    SyncEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
                    SpaceParentSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
                    SpaceChildSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScalarTokenEntity.class)) {
                    ScalarTokenEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoomTagEntity.class)) {
                    RoomTagEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoomSummaryEntity.class)) {
                    RoomSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
                    RoomMemberSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoomEntity.class)) {
                    RoomEntityProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RoomAccountDataEntity.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
                    ReferencesAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
                    ReadReceiptsSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReadReceiptEntity.class)) {
                    ReadReceiptEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReadMarkerEntity.class)) {
                    ReadMarkerEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
                    ReactionAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PusherEntity.class)) {
                    PusherEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PusherDataEntity.class)) {
                    PusherDataEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PushRulesEntity.class)) {
                    PushRulesEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PushRuleEntity.class)) {
                    PushRuleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PushConditionEntity.class)) {
                    PushConditionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
                    PreviewUrlCacheEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
                    PollResponseAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PollHistoryStatusEntity.class)) {
                    PollHistoryStatusEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PendingThreePidEntity.class)) {
                    PendingThreePidEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
                    LocalRoomSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IgnoredUserEntity.class)) {
                    IgnoredUserEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
                    HomeServerCapabilitiesEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FilterEntity.class)) {
                    FilterEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventInsertEntity.class)) {
                    EventInsertEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventEntity.class)) {
                    EventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
                    EventAnnotationsSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EditionOfEvent.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
                    EditAggregatedSummaryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DraftEntity.class)) {
                    DraftEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CurrentStateEventEntity.class)) {
                    CurrentStateEventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChunkEntity.class)) {
                    ChunkEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BreadcrumbsEntity.class)) {
                    BreadcrumbsEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Same rejection as in the first dispatch, for classes outside this module.
                    throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
