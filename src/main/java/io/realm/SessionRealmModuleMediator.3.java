package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;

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

/**
 * This mediator handles detached copies for the session schema. Method e supports only the model
 * classes that have a branch in it, so a model class added to the module also needs a branch
 * there.
 */
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    // Creates an unmanaged copy of the given object, reusing copies already recorded in the cache.
    @Override
    public final RealmModel e(RealmModel realmObject, HashMap map) {
        // Dispatch uses the direct superclass and requires an exact match. So realmObject must be
        // a subclass of exactly one listed model class, and the later casts to RealmObjectProxy
        // require it to be a proxy. Any other class falls through to the exception at the end.
        Class superclass = realmObject.getClass().getSuperclass();
        boolean equals = superclass.equals(ThreadSummaryEntity.class);
        // This counter is shared by the loops in the ThreadListPageEntity, RoomEntity and
        // PushRulesEntity branches. Each branch returns before any other loop could advance it, so
        // it is 0 whenever one of those loops starts. Adding a second loop over it within one
        // branch would need a reset to 0 first.
        int i = 0;
        if (equals) {
            // The top-level copy is requested at depth 0, while references followed from an object
            // are copied at depth 1. The same map is passed on so copies made anywhere in this
            // call can be reused.
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.createDetachedCopy((ThreadSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(ThreadListPageEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_threads_ThreadListPageEntityRealmProxyInterface source = (ThreadListPageEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_threads_ThreadListPageEntityRealmProxy.expectedObjectSchemaInfo;
            // The map is keyed by the source object, so a source already met during this copy
            // resolves to the same unmanaged instance rather than to a second one.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            ThreadListPageEntity entity;
            if (cacheData == null) {
                entity = new ThreadListPageEntity();
                // The new copy goes into the map before any field or child is copied. If a child
                // leads back to this same source, the lookup finds this entry and returns the
                // partly filled copy instead of starting another one.
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                // A cached entry with minDepth 0 or less was recorded for a top-level copy, so it
                // is returned unchanged. A larger minDepth means the copy was made for a nested
                // reference. In that case it is refilled from the source, and minDepth is lowered
                // to 0 so later lookups treat it as top level. Example: an object first met inside
                // a parent's list is cached with minDepth 1. Copying it directly later refills it
                // and stores 0.
                if (cacheData.minDepth <= 0) {
                    entity = (ThreadListPageEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (ThreadListPageEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$roomId(source.realmGet$roomId());
            RealmList<ThreadSummaryEntity> sourceList = source.realmGet$threadSummaries();
            // The new list is attached before it is filled, so an empty source list still gives
            // the copy an empty list rather than none. Elements are copied at depth 1, one level
            // below this object, with the shared map.
            RealmList<ThreadSummaryEntity> copyList = new RealmList<>();
            entity.realmSet$threadSummaries(copyList);
            int size = sourceList.size();
            for (; i < size; i++) {
                copyList.add(org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.createDetachedCopy(sourceList.get(i), 1, map));
            }
            // Class.cast checks the copy against the model class and throws ClassCastException on
            // a mismatch instead of returning a wrongly typed object.
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(UserPresenceEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_presence_UserPresenceEntityRealmProxy.createDetachedCopy((UserPresenceEntity) realmObject, 0, map));
        }
        if (superclass.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_livelocation_LiveLocationShareAggregatedSummaryEntityRealmProxy.createDetachedCopy((LiveLocationShareAggregatedSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(WellknownIntegrationManagerConfigEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxyInterface source = (WellknownIntegrationManagerConfigEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            WellknownIntegrationManagerConfigEntity entity;
            if (cacheData == null) {
                entity = new WellknownIntegrationManagerConfigEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (WellknownIntegrationManagerConfigEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (WellknownIntegrationManagerConfigEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$id(source.realmGet$id());
            entity.realmSet$apiUrl(source.realmGet$apiUrl());
            entity.realmSet$uiUrl(source.realmGet$uiUrl());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(UserThreePidEntity.class)) {
            UserThreePidEntity source = (UserThreePidEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_UserThreePidEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            UserThreePidEntity entity;
            if (cacheData == null) {
                entity = new UserThreePidEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (UserThreePidEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (UserThreePidEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$medium(source.realmGet$medium());
            entity.realmSet$address(source.realmGet$address());
            entity.realmSet$validatedAt(source.realmGet$validatedAt());
            entity.realmSet$addedAt(source.realmGet$addedAt());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(UserEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_UserEntityRealmProxyInterface source = (UserEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_UserEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            UserEntity entity;
            if (cacheData == null) {
                entity = new UserEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (UserEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (UserEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$userId(source.realmGet$userId());
            entity.realmSet$displayName(source.realmGet$displayName());
            entity.realmSet$avatarUrl(source.realmGet$avatarUrl());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(UserDraftsEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_UserDraftsEntityRealmProxy.createDetachedCopy((UserDraftsEntity) realmObject, 0, map));
        }
        if (superclass.equals(UserAccountDataEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_UserAccountDataEntityRealmProxyInterface source = (UserAccountDataEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            UserAccountDataEntity entity;
            if (cacheData == null) {
                entity = new UserAccountDataEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
                // Here the field copy is written inside each branch instead of after it, but the
                // outcome matches the other branches. A new entry, or one with minDepth above 0,
                // gets its fields copied. An entry with minDepth 0 or less is returned as cached.
                Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                entity.realmSet$type(source.realmGet$type());
                entity.realmSet$contentStr(source.realmGet$contentStr());
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (UserAccountDataEntity) cachedObject;
                } else {
                    entity = (UserAccountDataEntity) cachedObject;
                    cacheData.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                    entity.realmSet$type(source.realmGet$type());
                    entity.realmSet$contentStr(source.realmGet$contentStr());
                }
            }
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(TimelineEventEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_TimelineEventEntityRealmProxy.createDetachedCopy((TimelineEventEntity) realmObject, 0, map));
        }
        if (superclass.equals(SyncEntity.class)) {
            SyncEntity source = (SyncEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_SyncEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            SyncEntity entity;
            if (cacheData == null) {
                entity = new SyncEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
                Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                entity.realmSet$nextBatch(source.realmGet$nextBatch());
                entity.realmSet$id(source.realmGet$id());
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (SyncEntity) cachedObject;
                } else {
                    entity = (SyncEntity) cachedObject;
                    cacheData.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                    entity.realmSet$nextBatch(source.realmGet$nextBatch());
                    entity.realmSet$id(source.realmGet$id());
                }
            }
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(SpaceParentSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_SpaceParentSummaryEntityRealmProxy.createDetachedCopy((SpaceParentSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(SpaceChildSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_SpaceChildSummaryEntityRealmProxy.createDetachedCopy((SpaceChildSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(ScalarTokenEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_ScalarTokenEntityRealmProxyInterface source = (ScalarTokenEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_ScalarTokenEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            ScalarTokenEntity entity;
            if (cacheData == null) {
                entity = new ScalarTokenEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
                Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                entity.realmSet$serverUrl(source.realmGet$serverUrl());
                entity.realmSet$token(source.realmGet$token());
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (ScalarTokenEntity) cachedObject;
                } else {
                    entity = (ScalarTokenEntity) cachedObject;
                    cacheData.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                    entity.realmSet$serverUrl(source.realmGet$serverUrl());
                    entity.realmSet$token(source.realmGet$token());
                }
            }
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(RoomTagEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_RoomTagEntityRealmProxy.createDetachedCopy((RoomTagEntity) realmObject, 0, map));
        }
        if (superclass.equals(RoomSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_RoomSummaryEntityRealmProxy.createDetachedCopy((RoomSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(RoomMemberSummaryEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_RoomMemberSummaryEntityRealmProxyInterface source = (RoomMemberSummaryEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_RoomMemberSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            RoomMemberSummaryEntity entity;
            if (cacheData == null) {
                entity = new RoomMemberSummaryEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (RoomMemberSummaryEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (RoomMemberSummaryEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$primaryKey(source.realmGet$primaryKey());
            entity.realmSet$userId(source.realmGet$userId());
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$displayName(source.realmGet$displayName());
            entity.realmSet$avatarUrl(source.realmGet$avatarUrl());
            entity.realmSet$reason(source.realmGet$reason());
            entity.realmSet$isDirect(source.realmGet$isDirect());
            entity.realmSet$membershipStr(source.realmGet$membershipStr());
            // The linked presence entity is copied at depth 1 with the shared map, so the copy
            // refers to a detached object rather than the source's own.
            entity.realmSet$userPresenceEntity(org_gallarel_android_sdk_internal_database_model_presence_UserPresenceEntityRealmProxy.createDetachedCopy(source.realmGet$userPresenceEntity(), 1, map));
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(RoomEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_RoomEntityRealmProxyInterface source = (RoomEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_RoomEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            RoomEntity entity;
            if (cacheData == null) {
                entity = new RoomEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (RoomEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (RoomEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$roomId(source.realmGet$roomId());
            // Four lists are copied in turn. Each new list is attached to the copy before it is
            // filled, and each element is copied at depth 1 with the same map. That lets an object
            // reachable from more than one list resolve to the copy already made. An empty source
            // list leaves an empty, non-null list on the copy.
            RealmList<ChunkEntity> sourceChunks = source.realmGet$chunks();
            RealmList<ChunkEntity> copyChunks = new RealmList<>();
            entity.realmSet$chunks(copyChunks);
            int chunksSize = sourceChunks.size();
            for (int index = 0; index < chunksSize; index++) {
                copyChunks.add(org_gallarel_android_sdk_internal_database_model_ChunkEntityRealmProxy.createDetachedCopy(sourceChunks.get(index), 1, map));
            }
            RealmList<TimelineEventEntity> sourceSendingEvents = source.realmGet$sendingTimelineEvents();
            RealmList<TimelineEventEntity> copySendingEvents = new RealmList<>();
            entity.realmSet$sendingTimelineEvents(copySendingEvents);
            int sendingEventsSize = sourceSendingEvents.size();
            for (int index = 0; index < sendingEventsSize; index++) {
                copySendingEvents.add(org_gallarel_android_sdk_internal_database_model_TimelineEventEntityRealmProxy.createDetachedCopy(sourceSendingEvents.get(index), 1, map));
            }
            RealmList<ThreadSummaryEntity> sourceThreadSummaries = source.realmGet$threadSummaries();
            RealmList<ThreadSummaryEntity> copyThreadSummaries = new RealmList<>();
            entity.realmSet$threadSummaries(copyThreadSummaries);
            int threadSummariesSize = sourceThreadSummaries.size();
            for (int index = 0; index < threadSummariesSize; index++) {
                copyThreadSummaries.add(org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.createDetachedCopy(sourceThreadSummaries.get(index), 1, map));
            }
            RealmList<RoomAccountDataEntity> sourceAccountData = source.realmGet$accountData();
            RealmList<RoomAccountDataEntity> copyAccountData = new RealmList<>();
            entity.realmSet$accountData(copyAccountData);
            int accountDataSize = sourceAccountData.size();
            // This loop uses the method-level counter, which is still 0 here because the three
            // loops above declare their own index.
            for (; i < accountDataSize; i++) {
                copyAccountData.add(org_gallarel_android_sdk_internal_database_model_RoomAccountDataEntityRealmProxy.createDetachedCopy(sourceAccountData.get(i), 1, map));
            }
            entity.realmSet$membershipStr(source.realmGet$membershipStr());
            entity.realmSet$membersLoadStatusStr(source.realmGet$membersLoadStatusStr());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(RoomAccountDataEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_RoomAccountDataEntityRealmProxy.createDetachedCopy((RoomAccountDataEntity) realmObject, 0, map));
        }
        if (superclass.equals(ReferencesAggregatedSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.createDetachedCopy((ReferencesAggregatedSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(ReadReceiptsSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_ReadReceiptsSummaryEntityRealmProxy.createDetachedCopy((ReadReceiptsSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(ReadReceiptEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_ReadReceiptEntityRealmProxy.createDetachedCopy((ReadReceiptEntity) realmObject, 0, map));
        }
        if (superclass.equals(ReadMarkerEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_ReadMarkerEntityRealmProxyInterface source = (ReadMarkerEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_ReadMarkerEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            ReadMarkerEntity entity;
            if (cacheData == null) {
                entity = new ReadMarkerEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
                Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                entity.realmSet$roomId(source.realmGet$roomId());
                entity.realmSet$eventId(source.realmGet$eventId());
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (ReadMarkerEntity) cachedObject;
                } else {
                    entity = (ReadMarkerEntity) cachedObject;
                    cacheData.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                    entity.realmSet$roomId(source.realmGet$roomId());
                    entity.realmSet$eventId(source.realmGet$eventId());
                }
            }
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(ReactionAggregatedSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.createDetachedCopy((ReactionAggregatedSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(PusherEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_PusherEntityRealmProxyInterface source = (PusherEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_PusherEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            PusherEntity entity;
            if (cacheData == null) {
                entity = new PusherEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (PusherEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (PusherEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$pushKey(source.realmGet$pushKey());
            entity.realmSet$kind(source.realmGet$kind());
            entity.realmSet$appId(source.realmGet$appId());
            entity.realmSet$appDisplayName(source.realmGet$appDisplayName());
            entity.realmSet$deviceDisplayName(source.realmGet$deviceDisplayName());
            entity.realmSet$profileTag(source.realmGet$profileTag());
            entity.realmSet$lang(source.realmGet$lang());
            // The nested data object is copied at depth 1 through the same map, in the same way as
            // list elements.
            entity.realmSet$data(org_gallarel_android_sdk_internal_database_model_PusherDataEntityRealmProxy.createDetachedCopy(source.realmGet$data(), 1, map));
            entity.realmSet$enabled(source.realmGet$enabled());
            entity.realmSet$deviceId(source.realmGet$deviceId());
            entity.realmSet$stateStr(source.realmGet$stateStr());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(PusherDataEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_PusherDataEntityRealmProxy.createDetachedCopy((PusherDataEntity) realmObject, 0, map));
        }
        if (superclass.equals(PushRulesEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_PushRulesEntityRealmProxyInterface source = (PushRulesEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_PushRulesEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            PushRulesEntity entity;
            if (cacheData == null) {
                entity = new PushRulesEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (PushRulesEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (PushRulesEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$scope(source.realmGet$scope());
            RealmList<PushRuleEntity> sourceList = source.realmGet$pushRules();
            RealmList<PushRuleEntity> copyList = new RealmList<>();
            entity.realmSet$pushRules(copyList);
            int size = sourceList.size();
            // This is the only loop in this branch, so the shared counter is 0 on entry.
            for (; i < size; i++) {
                copyList.add(org_gallarel_android_sdk_internal_database_model_PushRuleEntityRealmProxy.createDetachedCopy(sourceList.get(i), 1, map));
            }
            entity.realmSet$kindStr(source.realmGet$kindStr());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(PushRuleEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_PushRuleEntityRealmProxy.createDetachedCopy((PushRuleEntity) realmObject, 0, map));
        }
        if (superclass.equals(PushConditionEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_PushConditionEntityRealmProxy.createDetachedCopy((PushConditionEntity) realmObject, 0, map));
        }
        if (superclass.equals(PreviewUrlCacheEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_PreviewUrlCacheEntityRealmProxyInterface source = (PreviewUrlCacheEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_PreviewUrlCacheEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            PreviewUrlCacheEntity entity;
            if (cacheData == null) {
                entity = new PreviewUrlCacheEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (PreviewUrlCacheEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (PreviewUrlCacheEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$url(source.realmGet$url());
            entity.realmSet$urlFromServer(source.realmGet$urlFromServer());
            entity.realmSet$siteName(source.realmGet$siteName());
            entity.realmSet$title(source.realmGet$title());
            entity.realmSet$description(source.realmGet$description());
            entity.realmSet$mxcUrl(source.realmGet$mxcUrl());
            entity.realmSet$imageWidth(source.realmGet$imageWidth());
            entity.realmSet$imageHeight(source.realmGet$imageHeight());
            entity.realmSet$lastUpdatedTimestamp(source.realmGet$lastUpdatedTimestamp());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(PollResponseAggregatedSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.createDetachedCopy((PollResponseAggregatedSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(PollHistoryStatusEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_PollHistoryStatusEntityRealmProxyInterface source = (PollHistoryStatusEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_PollHistoryStatusEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            PollHistoryStatusEntity entity;
            if (cacheData == null) {
                entity = new PollHistoryStatusEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (PollHistoryStatusEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (PollHistoryStatusEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$currentTimestampTargetBackwardMs(source.realmGet$currentTimestampTargetBackwardMs());
            entity.realmSet$oldestTimestampTargetReachedMs(source.realmGet$oldestTimestampTargetReachedMs());
            entity.realmSet$oldestEventIdReached(source.realmGet$oldestEventIdReached());
            entity.realmSet$mostRecentEventIdReached(source.realmGet$mostRecentEventIdReached());
            entity.realmSet$isEndOfPollsBackward(source.realmGet$isEndOfPollsBackward());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(PendingThreePidEntity.class)) {
            PendingThreePidEntity source = (PendingThreePidEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_PendingThreePidEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            PendingThreePidEntity entity;
            if (cacheData == null) {
                entity = new PendingThreePidEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (PendingThreePidEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (PendingThreePidEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$email(source.realmGet$email());
            entity.realmSet$msisdn(source.realmGet$msisdn());
            entity.realmSet$clientSecret(source.realmGet$clientSecret());
            entity.realmSet$sendAttempt(source.realmGet$sendAttempt());
            entity.realmSet$sid(source.realmGet$sid());
            entity.realmSet$submitUrl(source.realmGet$submitUrl());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(LocalRoomSummaryEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_LocalRoomSummaryEntityRealmProxyInterface source = (LocalRoomSummaryEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_LocalRoomSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            LocalRoomSummaryEntity entity;
            if (cacheData == null) {
                entity = new LocalRoomSummaryEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (LocalRoomSummaryEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (LocalRoomSummaryEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$roomId(source.realmGet$roomId());
            // The nested room summary is copied at depth 1 with the shared map, so a summary
            // already copied in this call can be reused.
            entity.realmSet$roomSummaryEntity(org_gallarel_android_sdk_internal_database_model_RoomSummaryEntityRealmProxy.createDetachedCopy(source.realmGet$roomSummaryEntity(), 1, map));
            entity.realmSet$replacementRoomId(source.realmGet$replacementRoomId());
            entity.realmSet$stateStr(source.realmGet$stateStr());
            entity.realmSet$createRoomParamsStr(source.realmGet$createRoomParamsStr());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(IgnoredUserEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_IgnoredUserEntityRealmProxyInterface source = (IgnoredUserEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_IgnoredUserEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            IgnoredUserEntity entity;
            if (cacheData == null) {
                entity = new IgnoredUserEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
                Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                entity.realmSet$userId(source.realmGet$userId());
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (IgnoredUserEntity) cachedObject;
                } else {
                    entity = (IgnoredUserEntity) cachedObject;
                    cacheData.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
                    entity.realmSet$userId(source.realmGet$userId());
                }
            }
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(HomeServerCapabilitiesEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_HomeServerCapabilitiesEntityRealmProxyInterface source = (HomeServerCapabilitiesEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_HomeServerCapabilitiesEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            HomeServerCapabilitiesEntity entity;
            if (cacheData == null) {
                entity = new HomeServerCapabilitiesEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (HomeServerCapabilitiesEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (HomeServerCapabilitiesEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$canChangePassword(source.realmGet$canChangePassword());
            entity.realmSet$canChangeDisplayName(source.realmGet$canChangeDisplayName());
            entity.realmSet$canChangeAvatar(source.realmGet$canChangeAvatar());
            entity.realmSet$canChange3pid(source.realmGet$canChange3pid());
            entity.realmSet$roomVersionsJson(source.realmGet$roomVersionsJson());
            entity.realmSet$maxUploadFileSize(source.realmGet$maxUploadFileSize());
            entity.realmSet$lastVersionIdentityServerSupported(source.realmGet$lastVersionIdentityServerSupported());
            entity.realmSet$defaultIdentityServerUrl(source.realmGet$defaultIdentityServerUrl());
            entity.realmSet$lastUpdatedTimestamp(source.realmGet$lastUpdatedTimestamp());
            entity.realmSet$canUseThreading(source.realmGet$canUseThreading());
            entity.realmSet$canControlLogoutDevices(source.realmGet$canControlLogoutDevices());
            entity.realmSet$canLoginWithQrCode(source.realmGet$canLoginWithQrCode());
            entity.realmSet$canUseThreadReadReceiptsAndNotifications(source.realmGet$canUseThreadReadReceiptsAndNotifications());
            entity.realmSet$canRemotelyTogglePushNotificationsOfDevices(source.realmGet$canRemotelyTogglePushNotificationsOfDevices());
            entity.realmSet$canRedactEventWithRelations(source.realmGet$canRedactEventWithRelations());
            entity.realmSet$externalAccountManagementUrl(source.realmGet$externalAccountManagementUrl());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(FilterEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_FilterEntityRealmProxyInterface source = (FilterEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_FilterEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            FilterEntity entity;
            if (cacheData == null) {
                entity = new FilterEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (FilterEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (FilterEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$filterBodyJson(source.realmGet$filterBodyJson());
            entity.realmSet$roomEventFilterJson(source.realmGet$roomEventFilterJson());
            entity.realmSet$filterId(source.realmGet$filterId());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(EventInsertEntity.class)) {
            EventInsertEntity source = (EventInsertEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_EventInsertEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            EventInsertEntity entity;
            if (cacheData == null) {
                entity = new EventInsertEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (EventInsertEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (EventInsertEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$eventId(source.realmGet$eventId());
            entity.realmSet$eventType(source.realmGet$eventType());
            entity.realmSet$canBeProcessed(source.realmGet$canBeProcessed());
            entity.realmSet$insertTypeStr(source.realmGet$insertTypeStr());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(EventEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_EventEntityRealmProxy.createDetachedCopy((EventEntity) realmObject, 0, map));
        }
        if (superclass.equals(EventAnnotationsSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_EventAnnotationsSummaryEntityRealmProxy.createDetachedCopy((EventAnnotationsSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(EditionOfEvent.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_EditionOfEventRealmProxy.createDetachedCopy((EditionOfEvent) realmObject, 0, map));
        }
        if (superclass.equals(EditAggregatedSummaryEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_EditAggregatedSummaryEntityRealmProxy.createDetachedCopy((EditAggregatedSummaryEntity) realmObject, 0, map));
        }
        if (superclass.equals(DraftEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_DraftEntityRealmProxy.createDetachedCopy((DraftEntity) realmObject, 0, map));
        }
        if (superclass.equals(CurrentStateEventEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_CurrentStateEventEntityRealmProxyInterface source = (CurrentStateEventEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_CurrentStateEventEntityRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
            CurrentStateEventEntity entity;
            if (cacheData == null) {
                entity = new CurrentStateEventEntity();
                map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                t1_2 cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    entity = (CurrentStateEventEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (CurrentStateEventEntity) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            entity.realmSet$eventId(source.realmGet$eventId());
            // The root event is copied at depth 1 through the shared map.
            entity.realmSet$root(org_gallarel_android_sdk_internal_database_model_EventEntityRealmProxy.createDetachedCopy(source.realmGet$root(), 1, map));
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$type(source.realmGet$type());
            entity.realmSet$stateKey(source.realmGet$stateKey());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(ChunkEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_database_model_ChunkEntityRealmProxy.createDetachedCopy((ChunkEntity) realmObject, 0, map));
        }
        // Classes without a branch above end here with the mediator's missing-proxy exception.
        // BreadcrumbsEntity is the only class handled after this check.
        if (!superclass.equals(BreadcrumbsEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        org_gallarel_android_sdk_internal_database_model_BreadcrumbsEntityRealmProxyInterface source = (BreadcrumbsEntity) realmObject;
        OsObjectSchemaInfo schemaInfo = org_gallarel_android_sdk_internal_database_model_BreadcrumbsEntityRealmProxy.expectedObjectSchemaInfo;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(source);
        BreadcrumbsEntity entity;
        if (cacheData == null) {
            entity = new BreadcrumbsEntity();
            map.put(source, new RealmObjectProxy.CacheData<>(0, entity));
        } else {
            t1_2 cachedObject = cacheData.object;
            if (cacheData.minDepth <= 0) {
                entity = (BreadcrumbsEntity) cachedObject;
                return (RealmModel) superclass.cast(entity);
            }
            entity = (BreadcrumbsEntity) cachedObject;
            cacheData.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
        // The copy gets a new list, but its elements are added as they are. They are not passed
        // through createDetachedCopy, and they get no entries in map.
        entity.realmSet$recentRoomIds(new RealmList<>());
        entity.realmGet$recentRoomIds().addAll(source.realmGet$recentRoomIds());
        return (RealmModel) superclass.cast(entity);
    }
}
