package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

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
 * Mediator for the session Realm schema. MODEL_CLASSES lists every model type, and copyOrUpdate
 * routes each object to the copy logic for its exact class. A class added to the set without a
 * matching branch in copyOrUpdate ends in getMissingProxyClassException.
 */
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped as unmodifiable, so a caller that tries to add or
     * remove a class gets UnsupportedOperationException.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 46 is the number of classes added below. With HashSet's default load factor of 0.75, a
        // capacity of 46 holds 34 entries before the table resizes, so it grows once while this
        // block runs. The order of the add calls carries no meaning, because HashSet keeps no
        // order.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(46);
        modelClasses.add(ThreadSummaryEntity.class);
        modelClasses.add(ThreadListPageEntity.class);
        modelClasses.add(UserPresenceEntity.class);
        modelClasses.add(LiveLocationShareAggregatedSummaryEntity.class);
        modelClasses.add(WellknownIntegrationManagerConfigEntity.class);
        modelClasses.add(UserThreePidEntity.class);
        modelClasses.add(UserEntity.class);
        modelClasses.add(UserDraftsEntity.class);
        modelClasses.add(UserAccountDataEntity.class);
        modelClasses.add(TimelineEventEntity.class);
        modelClasses.add(SyncEntity.class);
        modelClasses.add(SpaceParentSummaryEntity.class);
        modelClasses.add(SpaceChildSummaryEntity.class);
        modelClasses.add(ScalarTokenEntity.class);
        modelClasses.add(RoomTagEntity.class);
        modelClasses.add(RoomSummaryEntity.class);
        modelClasses.add(RoomMemberSummaryEntity.class);
        modelClasses.add(RoomEntity.class);
        modelClasses.add(RoomAccountDataEntity.class);
        modelClasses.add(ReferencesAggregatedSummaryEntity.class);
        modelClasses.add(ReadReceiptsSummaryEntity.class);
        modelClasses.add(ReadReceiptEntity.class);
        modelClasses.add(ReadMarkerEntity.class);
        modelClasses.add(ReactionAggregatedSummaryEntity.class);
        modelClasses.add(PusherEntity.class);
        modelClasses.add(PusherDataEntity.class);
        modelClasses.add(PushRulesEntity.class);
        modelClasses.add(PushRuleEntity.class);
        modelClasses.add(PushConditionEntity.class);
        modelClasses.add(PreviewUrlCacheEntity.class);
        modelClasses.add(PollResponseAggregatedSummaryEntity.class);
        modelClasses.add(PollHistoryStatusEntity.class);
        modelClasses.add(PendingThreePidEntity.class);
        modelClasses.add(LocalRoomSummaryEntity.class);
        modelClasses.add(IgnoredUserEntity.class);
        modelClasses.add(HomeServerCapabilitiesEntity.class);
        modelClasses.add(FilterEntity.class);
        modelClasses.add(EventInsertEntity.class);
        modelClasses.add(EventEntity.class);
        modelClasses.add(EventAnnotationsSummaryEntity.class);
        modelClasses.add(EditionOfEvent.class);
        modelClasses.add(EditAggregatedSummaryEntity.class);
        modelClasses.add(DraftEntity.class);
        modelClasses.add(CurrentStateEventEntity.class);
        modelClasses.add(ChunkEntity.class);
        modelClasses.add(BreadcrumbsEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public SessionRealmModuleMediator() {}

    @Override
    public final RealmModel copyOrUpdate(Realm importContext, RealmModel object, boolean update, HashMap cache, Set flags) {
        RealmConfiguration config = importContext.getConfiguration();
        // Thread id of the target Realm. Each branch compares it with the thread of the Realm that
        // owns a managed source object.
        long tid = importContext.threadId;
        // All column info and tables below come from the schema of importContext. Column keys
        // therefore always belong to the target Realm, never to the Realm of a source object.
        RealmSchema cache1 = importContext.getSchema();
        // Managed proxies are subclasses of the model class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // This branch and the other one-line branches hand the whole copy to another class.
        // clazz.cast checks that the result is an instance of the requested class and throws
        // ClassCastException if it is not.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            return (RealmModel) clazz.cast(a7_2.c(importContext, (a7_2.a_2) cache1.getColumnInfo(ThreadSummaryEntity.class), (ThreadSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(ThreadListPageEntity.class)) {
            y6_2.a_2 columnInfo = (y6_2.a_2) cache1.getColumnInfo(ThreadListPageEntity.class);
            ThreadListPageEntity entity = (ThreadListPageEntity) object;
            OsObjectSchemaInfo schemaInfo = y6_2.d;
            // An object already managed by this Realm is returned as it is.
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // A managed object from a Realm opened on another thread is rejected with
                    // IllegalArgumentException before anything is written.
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file path means the object already lives in this Realm,
                    // so no row is written and the object is returned unchanged. A managed object
                    // from a different file on this thread is copied.
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // A hit means this exact source object was already copied earlier in the same call
            // tree. Reusing that result maps one source object to one row, even when several
            // parents reference it.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (ThreadListPageEntity) cachedProxy;
            } else {
                boolean canUpdate;
                y6_2 existing;
                if (update) {
                    Table table = cache1.getTable(ThreadListPageEntity.class);
                    // The row is looked up by the roomId value. A rowKey of -1 means no row holds
                    // that value, and the object then takes the insert path.
                    long rowKey = table.findFirstString(columnInfo.e, entity.realmGet$roomId());
                    if (rowKey != -1L) {
                        try {
                            // The proxy is created while the thread-local object context holds the
                            // row that was found. The context is cleared in finally, so it is left
                            // empty even when getUncheckedRow or the constructor throws.
                            objectContext.set(importContext, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new y6_2();
                            // The proxy for the existing row goes into the cache before the child
                            // summaries are copied below. A repeated reference to this same source
                            // object during that copy then resolves to this proxy instead of
                            // starting a second update of the row.
                            cache.put(entity, existing);
                        } finally {
                            objectContext.clear();
                        }
                        canUpdate = update;
                    } else {
                        canUpdate = false;
                        existing = null;
                    }
                } else {
                    canUpdate = update;
                    existing = null;
                }
                // canUpdate is true only when update was requested and the lookup found a row. In
                // every other case the object is inserted as a new row.
                if (canUpdate) {
                    Table table = cache1.getTable(ThreadListPageEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.realmGet$roomId());
                    RealmList<ThreadSummaryEntity> sourceList = entity.realmGet$threadSummaries();
                    if (sourceList != null) {
                        RealmList<ThreadSummaryEntity> managedList = new RealmList<>();
                        for (int i = 0; i < sourceList.size(); i++) {
                            ThreadSummaryEntity summary = sourceList.get(i);
                            ThreadSummaryEntity cachedSummary = (ThreadSummaryEntity) cache.get(summary);
                            if (cachedSummary != null) {
                                managedList.add(cachedSummary);
                            } else {
                                // On the update path every child summary that is not already
                                // cached is copied with update set to true, whatever the caller
                                // passed.
                                managedList.add(a7_2.c(importContext, (a7_2.a_2) cache1.getColumnInfo(ThreadSummaryEntity.class), summary, true, cache, flags));
                            }
                        }
                        // The whole list is rewritten from sourceList. Links that the existing row
                        // held and that are absent from sourceList are dropped, and the order
                        // follows sourceList.
                        builder.addObjectList(columnInfo.f, managedList);
                    } else {
                        // A null list on the source is written as an empty list, which removes
                        // every link the existing row held.
                        builder.addObjectList(columnInfo.f, new RealmList<>());
                    }
                    // Every value added to the builder is written onto the row found above. Fields
                    // are replaced as a whole, not merged with what the row held.
                    builder.updateExistingTopLevelObject();
                    // The result is the proxy over the existing row, never the source object.
                    entity = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (ThreadListPageEntity) cachedCopy;
                    } else {
                        Table table = cache1.getTable(ThreadListPageEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, entity.realmGet$roomId());
                        // The new row is created holding only roomId. The summary list is filled
                        // afterwards through the proxy, once the proxy is in the cache.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.set(importContext, row, cache1.getColumnInfo(ThreadListPageEntity.class), false, Collections.EMPTY_LIST);
                        y6_2 newProxy = new y6_2();
                        newContext.clear();
                        // The proxy is cached before the children are copied. A child graph that
                        // reaches this source object again gets this proxy rather than inserting a
                        // second row.
                        cache.put(entity, newProxy);
                        RealmList<ThreadSummaryEntity> sourceList = entity.realmGet$threadSummaries();
                        if (sourceList != null) {
                            RealmList<ThreadSummaryEntity> managedList = newProxy.realmGet$threadSummaries();
                            // The row was just created. Clearing makes the list start empty before
                            // the source entries are appended, so entry i of the result matches
                            // entry i of sourceList.
                            managedList.clear();
                            for (int i = 0; i < sourceList.size(); i++) {
                                ThreadSummaryEntity summary = sourceList.get(i);
                                ThreadSummaryEntity cachedSummary = (ThreadSummaryEntity) cache.get(summary);
                                if (cachedSummary != null) {
                                    managedList.add(cachedSummary);
                                } else {
                                    // On the insert path the caller's update flag is passed down.
                                    // Each child summary is therefore inserted or matched against
                                    // an existing row depending on that flag.
                                    managedList.add(a7_2.c(importContext, (a7_2.a_2) cache1.getColumnInfo(ThreadSummaryEntity.class), summary, update, cache, flags));
                                }
                            }
                        }
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(UserPresenceEntity.class)) {
            return (RealmModel) clazz.cast(w6_2.c(importContext, (w6_2.a_2) cache1.getColumnInfo(UserPresenceEntity.class), (UserPresenceEntity) object, update, cache, flags));
        }
        if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return (RealmModel) clazz.cast(u6_2.c(importContext, (u6_2.a_2) cache1.getColumnInfo(LiveLocationShareAggregatedSummaryEntity.class), (LiveLocationShareAggregatedSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            s6_2.a_2 columnInfo = (s6_2.a_2) cache1.getColumnInfo(WellknownIntegrationManagerConfigEntity.class);
            WellknownIntegrationManagerConfigEntity entity = (WellknownIntegrationManagerConfigEntity) object;
            OsObjectSchemaInfo schemaInfo = s6_2.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (WellknownIntegrationManagerConfigEntity) cachedProxy;
            } else {
                s6_2 existing;
                if (update) {
                    Table table = cache1.getTable(WellknownIntegrationManagerConfigEntity.class);
                    long idColumnKey = columnInfo.e;
                    long id = entity.realmGet$id();
                    // This type is keyed by a long id and looked up directly in the native table.
                    // A result of -1 again means no row has that id.
                    long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), idColumnKey, id);
                    if (rowKey == -1L) {
                        existing = null;
                        // Reassigning update sends the rest of this branch down the insert path
                        // when no row has the id.
                        update = false;
                    } else {
                        try {
                            objectContext.set(importContext, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new s6_2();
                            cache.put(entity, existing);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = cache1.getTable(WellknownIntegrationManagerConfigEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColumnKey = columnInfo.e;
                    builder.f(entity.realmGet$id(), idColumnKey);
                    builder.addString(columnInfo.f, entity.realmGet$apiUrl());
                    builder.addString(columnInfo.g, entity.realmGet$uiUrl());
                    // apiUrl and uiUrl are replaced from the source on update, so a null on the
                    // source ends up in the stored row.
                    builder.updateExistingTopLevelObject();
                    entity = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (WellknownIntegrationManagerConfigEntity) cachedCopy;
                    } else {
                        Table table = cache1.getTable(WellknownIntegrationManagerConfigEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColumnKey = columnInfo.e;
                        builder.f(entity.realmGet$id(), idColumnKey);
                        builder.addString(columnInfo.f, entity.realmGet$apiUrl());
                        builder.addString(columnInfo.g, entity.realmGet$uiUrl());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.set(importContext, row, cache1.getColumnInfo(WellknownIntegrationManagerConfigEntity.class), false, Collections.EMPTY_LIST);
                        s6_2 newProxy = new s6_2();
                        newContext.clear();
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(UserThreePidEntity.class)) {
            r6_2.a_2 columnInfo = (r6_2.a_2) cache1.getColumnInfo(UserThreePidEntity.class);
            UserThreePidEntity entity = (UserThreePidEntity) object;
            OsObjectSchemaInfo schemaInfo = r6_2.c;
            // This branch never looks up an existing row, so update has no effect on this type.
            // Every call that is not answered by the same-Realm check or the cache inserts a new
            // row.
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (UserThreePidEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                if (cachedCopy != null) {
                    entity = (UserThreePidEntity) cachedCopy;
                } else {
                    Table table = cache1.getTable(UserThreePidEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.realmGet$medium());
                    builder.addString(columnInfo.f, entity.realmGet$address());
                    long validatedAtColumnKey = columnInfo.g;
                    builder.f(entity.realmGet$validatedAt(), validatedAtColumnKey);
                    long addedAtColumnKey = columnInfo.h;
                    builder.f(entity.realmGet$addedAt(), addedAtColumnKey);
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                    newContext.set(importContext, row, cache1.getColumnInfo(UserThreePidEntity.class), false, Collections.EMPTY_LIST);
                    UserThreePidEntity newProxy = new r6_2();
                    newContext.clear();
                    cache.put(entity, newProxy);
                    entity = newProxy;
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(UserEntity.class)) {
            p6_2.a_2 columnInfo = (p6_2.a_2) cache1.getColumnInfo(UserEntity.class);
            UserEntity entity = (UserEntity) object;
            OsObjectSchemaInfo schemaInfo = p6_2.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (UserEntity) cachedProxy;
            } else {
                p6_2 existing;
                if (update) {
                    Table table = cache1.getTable(UserEntity.class);
                    // Users are matched by the userId value. When none is found, update becomes
                    // false and a new row is inserted.
                    long rowKey = table.findFirstString(columnInfo.e, entity.realmGet$userId());
                    if (rowKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(importContext, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new p6_2();
                            cache.put(entity, existing);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = cache1.getTable(UserEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.realmGet$userId());
                    // On update displayName and avatarUrl are replaced from the source, so a null
                    // on the source ends up in the stored row.
                    builder.addString(columnInfo.f, entity.realmGet$displayName());
                    builder.addString(columnInfo.g, entity.realmGet$avatarUrl());
                    builder.updateExistingTopLevelObject();
                    entity = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (UserEntity) cachedCopy;
                    } else {
                        Table table = cache1.getTable(UserEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, entity.realmGet$userId());
                        builder.addString(columnInfo.f, entity.realmGet$displayName());
                        builder.addString(columnInfo.g, entity.realmGet$avatarUrl());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.set(importContext, row, cache1.getColumnInfo(UserEntity.class), false, Collections.EMPTY_LIST);
                        p6_2 newProxy = new p6_2();
                        newContext.clear();
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(UserDraftsEntity.class)) {
            n6_2.a_2 columnInfo = (n6_2.a_2) cache1.getColumnInfo(UserDraftsEntity.class);
            // This call receives no update argument, so the flag passed in has no effect on this
            // type.
            return (RealmModel) clazz.cast(n6_2.c(importContext, (UserDraftsEntity) object, cache, flags));
        }
        if (clazz.equals(UserAccountDataEntity.class)) {
            l6_2.a_2 columnInfo = (l6_2.a_2) cache1.getColumnInfo(UserAccountDataEntity.class);
            UserAccountDataEntity entity = (UserAccountDataEntity) object;
            OsObjectSchemaInfo schemaInfo = l6_2.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            // As with UserThreePidEntity, no existing row is looked up here and update has no
            // effect. Any call that is not answered by the same-Realm check or the cache inserts a
            // new row.
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (UserAccountDataEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                if (cachedCopy != null) {
                    entity = (UserAccountDataEntity) cachedCopy;
                } else {
                    Table table = cache1.getTable(UserAccountDataEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.realmGet$type());
                    builder.addString(columnInfo.f, entity.realmGet$contentStr());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                    newContext.set(importContext, row, cache1.getColumnInfo(UserAccountDataEntity.class), false, Collections.EMPTY_LIST);
                    l6_2 newProxy = new l6_2();
                    newContext.clear();
                    cache.put(entity, newProxy);
                    entity = newProxy;
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(TimelineEventEntity.class)) {
            return (RealmModel) clazz.cast(j6_2.c(importContext, (j6_2.a_2) cache1.getColumnInfo(TimelineEventEntity.class), (TimelineEventEntity) object, update, cache, flags));
        }
        if (clazz.equals(SyncEntity.class)) {
            i6_2.a_2 columnInfo = (i6_2.a_2) cache1.getColumnInfo(SyncEntity.class);
            SyncEntity entity = (SyncEntity) object;
            OsObjectSchemaInfo schemaInfo = i6_2.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (SyncEntity) cachedProxy;
            } else {
                SyncEntity existing;
                if (update) {
                    Table table = cache1.getTable(SyncEntity.class);
                    long idColumnKey = columnInfo.f;
                    long id = entity.realmGet$id();
                    // Sync rows are matched by their long id. When none is found, update becomes
                    // false and a new row is inserted.
                    long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), idColumnKey, id);
                    if (rowKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(importContext, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new i6_2();
                            cache.put(entity, existing);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = cache1.getTable(SyncEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // nextBatch is replaced from the source on update.
                    builder.addString(columnInfo.e, entity.realmGet$nextBatch());
                    long idColumnKey = columnInfo.f;
                    builder.f(entity.realmGet$id(), idColumnKey);
                    builder.updateExistingTopLevelObject();
                    entity = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (SyncEntity) cachedCopy;
                    } else {
                        Table table = cache1.getTable(SyncEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, entity.realmGet$nextBatch());
                        long idColumnKey = columnInfo.f;
                        builder.f(entity.realmGet$id(), idColumnKey);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.set(importContext, row, cache1.getColumnInfo(SyncEntity.class), false, Collections.EMPTY_LIST);
                        SyncEntity newProxy = new i6_2();
                        newContext.clear();
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return (RealmModel) clazz.cast(g6_2.c(importContext, (g6_2.a_2) cache1.getColumnInfo(SpaceParentSummaryEntity.class), (SpaceParentSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return (RealmModel) clazz.cast(e6_2.c(importContext, (e6_2.a_2) cache1.getColumnInfo(SpaceChildSummaryEntity.class), (SpaceChildSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(ScalarTokenEntity.class)) {
            c6_2.a_2 columnInfo = (c6_2.a_2) cache1.getColumnInfo(ScalarTokenEntity.class);
            ScalarTokenEntity entity = (ScalarTokenEntity) object;
            OsObjectSchemaInfo schemaInfo = c6_2.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (ScalarTokenEntity) cachedProxy;
            } else {
                c6_2 existing;
                if (update) {
                    Table table = cache1.getTable(ScalarTokenEntity.class);
                    // Tokens are matched by the serverUrl value. When none is found, update
                    // becomes false and a new row is inserted.
                    long rowKey = table.findFirstString(columnInfo.e, entity.realmGet$serverUrl());
                    if (rowKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(importContext, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new c6_2();
                            cache.put(entity, existing);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    existing = null;
                }
                if (update) {
                    Table table = cache1.getTable(ScalarTokenEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.realmGet$serverUrl());
                    // The stored token is replaced from the source on update.
                    builder.addString(columnInfo.f, entity.realmGet$token());
                    builder.updateExistingTopLevelObject();
                    entity = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (ScalarTokenEntity) cachedCopy;
                    } else {
                        Table table = cache1.getTable(ScalarTokenEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, entity.realmGet$serverUrl());
                        builder.addString(columnInfo.f, entity.realmGet$token());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.set(importContext, row, cache1.getColumnInfo(ScalarTokenEntity.class), false, Collections.EMPTY_LIST);
                        c6_2 newProxy = new c6_2();
                        newContext.clear();
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(RoomTagEntity.class)) {
            // This call and the similar ones below that take no update argument ignore the flag
            // passed in.
            return (RealmModel) clazz.cast(a6_2.c(importContext, (a6_2.a_2) cache1.getColumnInfo(RoomTagEntity.class), (RoomTagEntity) object, cache, flags));
        }
        if (clazz.equals(RoomSummaryEntity.class)) {
            return (RealmModel) clazz.cast(y5_2.c(importContext, (y5_2.a_2) cache1.getColumnInfo(RoomSummaryEntity.class), (RoomSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(RoomMemberSummaryEntity.class)) {
            w5_2.a_2 columnInfo = (w5_2.a_2) cache1.getColumnInfo(RoomMemberSummaryEntity.class);
            RoomMemberSummaryEntity entity = (RoomMemberSummaryEntity) object;
            OsObjectSchemaInfo schemaInfo = w5_2.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != tid) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getConfiguration().getPath().equals(config.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (RoomMemberSummaryEntity) cachedProxy;
            } else {
                w5_2 existing;
                boolean canUpdate;
                if (update) {
                    Table table = cache1.getTable(RoomMemberSummaryEntity.class);
                    // Member summaries are matched by the primaryKey value. A rowKey of -1 leaves
                    // canUpdate false, so the object is inserted.
                    long rowKey = table.findFirstString(columnInfo.e, entity.realmGet$primaryKey());
                    if (rowKey == -1L) {
                        existing = null;
                        canUpdate = false;
                    } else {
                        try {
                            objectContext.set(importContext, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new w5_2();
                            cache.put(entity, existing);
                        } finally {
                            objectContext.clear();
                        }
                        // canUpdate becomes true only on this path, where a row was found.
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                    existing = null;
                }
                if (canUpdate) {
                    Table table = cache1.getTable(RoomMemberSummaryEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.realmGet$primaryKey());
                    builder.addString(columnInfo.f, entity.realmGet$userId());
                    builder.addString(columnInfo.g, entity.realmGet$roomId());
                    builder.addString(columnInfo.h, entity.realmGet$displayName());
                    builder.addString(columnInfo.i, entity.realmGet$avatarUrl());
                    builder.addString(columnInfo.j, entity.realmGet$reason());
                    builder.addBoolean(columnInfo.k, entity.realmGet$isDirect());
                    builder.addString(columnInfo.l, entity.realmGet$membershipStr());
                    // On the update path a null presence writes a null link, which clears any
                    // presence the existing row pointed to.
                    UserPresenceEntity presence = entity.realmGet$userPresenceEntity();
                    if (presence == null) {
                        builder.addNull(columnInfo.m);
                    } else {
                        UserPresenceEntity cachedPresence = (UserPresenceEntity) cache.get(presence);
                        if (cachedPresence != null) {
                            builder.addObject(columnInfo.m, cachedPresence);
                        } else {
                            // A presence object reached from the update path is always copied with
                            // update set to true.
                            builder.addObject(columnInfo.m, w6_2.c(importContext, (w6_2.a_2) cache1.getColumnInfo(UserPresenceEntity.class), presence, true, cache, flags));
                        }
                    }
                    builder.updateExistingTopLevelObject();
                    entity = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (RoomMemberSummaryEntity) cachedCopy;
                    } else {
                        Table table = cache1.getTable(RoomMemberSummaryEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, entity.realmGet$primaryKey());
                        builder.addString(columnInfo.f, entity.realmGet$userId());
                        builder.addString(columnInfo.g, entity.realmGet$roomId());
                        builder.addString(columnInfo.h, entity.realmGet$displayName());
                        builder.addString(columnInfo.i, entity.realmGet$avatarUrl());
                        builder.addString(columnInfo.j, entity.realmGet$reason());
                        builder.addBoolean(columnInfo.k, entity.realmGet$isDirect());
                        builder.addString(columnInfo.l, entity.realmGet$membershipStr());
                        // The row is created without the presence link. The link is set after the
                        // proxy is in the cache, through realmSet$userPresenceEntity.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.set(importContext, row, cache1.getColumnInfo(RoomMemberSummaryEntity.class), false, Collections.EMPTY_LIST);
                        w5_2 newProxy = new w5_2();
                        newContext.clear();
                        cache.put(entity, newProxy);
                        UserPresenceEntity presence = entity.realmGet$userPresenceEntity();
                        if (presence == null) {
                            newProxy.realmSet$userPresenceEntity(null);
                        } else {
                            UserPresenceEntity cachedPresence = (UserPresenceEntity) cache.get(presence);
                            if (cachedPresence != null) {
                                newProxy.realmSet$userPresenceEntity(cachedPresence);
                            } else {
                                // On the insert path the caller's update flag is passed down to
                                // the presence copy.
                                newProxy.realmSet$userPresenceEntity(w6_2.c(importContext, (w6_2.a_2) cache1.getColumnInfo(UserPresenceEntity.class), presence, update, cache, flags));
                            }
                        }
                        entity = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        if (clazz.equals(RoomEntity.class)) {
            return (RealmModel) clazz.cast(u5_2.c(importContext, (u5_2.a_2) cache1.getColumnInfo(RoomEntity.class), (RoomEntity) object, update, cache, flags));
        }
        if (clazz.equals(RoomAccountDataEntity.class)) {
            return (RealmModel) clazz.cast(t5_2.c(importContext, (t5_2.a_2) cache1.getColumnInfo(RoomAccountDataEntity.class), (RoomAccountDataEntity) object, cache, flags));
        }
        if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return (RealmModel) clazz.cast(r5_2.c(importContext, (r5_2.a_2) cache1.getColumnInfo(ReferencesAggregatedSummaryEntity.class), (ReferencesAggregatedSummaryEntity) object, cache, flags));
        }
        if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return (RealmModel) clazz.cast(p5.c(importContext, (p5.a_2) cache1.getColumnInfo(ReadReceiptsSummaryEntity.class), (ReadReceiptsSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(ReadReceiptEntity.class)) {
            return (RealmModel) clazz.cast(n5_2.c(importContext, (n5_2.a_2) cache1.getColumnInfo(ReadReceiptEntity.class), (ReadReceiptEntity) object, update, cache, flags));
        }
        if (clazz.equals(ReadMarkerEntity.class)) {
            return (RealmModel) clazz.cast(l5_2.c(importContext, (l5_2.a_2) cache1.getColumnInfo(ReadMarkerEntity.class), (ReadMarkerEntity) object, update, cache, flags));
        }
        if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return (RealmModel) clazz.cast(j5.c(importContext, (j5.a_2) cache1.getColumnInfo(ReactionAggregatedSummaryEntity.class), (ReactionAggregatedSummaryEntity) object, cache, flags));
        }
        if (clazz.equals(PusherEntity.class)) {
            return (RealmModel) clazz.cast(f5_2.c(importContext, (f5_2.a_2) cache1.getColumnInfo(PusherEntity.class), (PusherEntity) object, cache, flags));
        }
        if (clazz.equals(PusherDataEntity.class)) {
            return (RealmModel) clazz.cast(d5_2.c(importContext, (d5_2.a_2) cache1.getColumnInfo(PusherDataEntity.class), (PusherDataEntity) object, cache, flags));
        }
        if (clazz.equals(PushRulesEntity.class)) {
            return (RealmModel) clazz.cast(b5_2.c(importContext, (b5_2.a_2) cache1.getColumnInfo(PushRulesEntity.class), (PushRulesEntity) object, cache, flags));
        }
        if (clazz.equals(PushRuleEntity.class)) {
            return (RealmModel) clazz.cast(z4_2.c(importContext, (z4_2.a_2) cache1.getColumnInfo(PushRuleEntity.class), (PushRuleEntity) object, cache, flags));
        }
        if (clazz.equals(PushConditionEntity.class)) {
            return (RealmModel) clazz.cast(x4.c(importContext, (x4.a_2) cache1.getColumnInfo(PushConditionEntity.class), (PushConditionEntity) object, cache, flags));
        }
        if (clazz.equals(PreviewUrlCacheEntity.class)) {
            return (RealmModel) clazz.cast(v4_2.c(importContext, (v4_2.a_2) cache1.getColumnInfo(PreviewUrlCacheEntity.class), (PreviewUrlCacheEntity) object, update, cache, flags));
        }
        if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return (RealmModel) clazz.cast(u4_2.c(importContext, (u4_2.a_2) cache1.getColumnInfo(PollResponseAggregatedSummaryEntity.class), (PollResponseAggregatedSummaryEntity) object, cache, flags));
        }
        if (clazz.equals(PollHistoryStatusEntity.class)) {
            return (RealmModel) clazz.cast(s4_2.c(importContext, (s4_2.a_2) cache1.getColumnInfo(PollHistoryStatusEntity.class), (PollHistoryStatusEntity) object, update, cache, flags));
        }
        if (clazz.equals(PendingThreePidEntity.class)) {
            return (RealmModel) clazz.cast(r4_2.c(importContext, (r4_2.a_2) cache1.getColumnInfo(PendingThreePidEntity.class), (PendingThreePidEntity) object, cache, flags));
        }
        if (clazz.equals(LocalRoomSummaryEntity.class)) {
            return (RealmModel) clazz.cast(p4_2.c(importContext, (p4_2.a_2) cache1.getColumnInfo(LocalRoomSummaryEntity.class), (LocalRoomSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(IgnoredUserEntity.class)) {
            return (RealmModel) clazz.cast(l4_2.c(importContext, (l4_2.a_2) cache1.getColumnInfo(IgnoredUserEntity.class), (IgnoredUserEntity) object, cache, flags));
        }
        if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return (RealmModel) clazz.cast(j4_2.c(importContext, (j4_2.a_2) cache1.getColumnInfo(HomeServerCapabilitiesEntity.class), (HomeServerCapabilitiesEntity) object, cache, flags));
        }
        if (clazz.equals(FilterEntity.class)) {
            return (RealmModel) clazz.cast(h4_2.c(importContext, (h4_2.a_2) cache1.getColumnInfo(FilterEntity.class), (FilterEntity) object, cache, flags));
        }
        if (clazz.equals(EventInsertEntity.class)) {
            return (RealmModel) clazz.cast(g4_2.c(importContext, (g4_2.a_2) cache1.getColumnInfo(EventInsertEntity.class), (EventInsertEntity) object, cache, flags));
        }
        if (clazz.equals(EventEntity.class)) {
            return (RealmModel) clazz.cast(e4_2.c(importContext, (e4_2.a_2) cache1.getColumnInfo(EventEntity.class), (EventEntity) object, update, cache, flags));
        }
        if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return (RealmModel) clazz.cast(c4_2.c(importContext, (c4_2.a_2) cache1.getColumnInfo(EventAnnotationsSummaryEntity.class), (EventAnnotationsSummaryEntity) object, update, cache, flags));
        }
        if (clazz.equals(EditionOfEvent.class)) {
            return (RealmModel) clazz.cast(b4_2.c(importContext, (b4_2.a_2) cache1.getColumnInfo(EditionOfEvent.class), (EditionOfEvent) object, update, cache, flags));
        }
        if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            z3_2.a_2 columnInfo = (z3_2.a_2) cache1.getColumnInfo(EditAggregatedSummaryEntity.class);
            // This call receives no update argument, so the flag passed in has no effect on this
            // type.
            return (RealmModel) clazz.cast(z3_2.c(importContext, (EditAggregatedSummaryEntity) object, cache, flags));
        }
        if (clazz.equals(DraftEntity.class)) {
            return (RealmModel) clazz.cast(x3_2.c(importContext, (x3_2.a_2) cache1.getColumnInfo(DraftEntity.class), (DraftEntity) object, cache, flags));
        }
        if (clazz.equals(CurrentStateEventEntity.class)) {
            return (RealmModel) clazz.cast(v3_2.c(importContext, (v3_2.a_2) cache1.getColumnInfo(CurrentStateEventEntity.class), (CurrentStateEventEntity) object, update, cache, flags));
        }
        if (clazz.equals(ChunkEntity.class)) {
            return (RealmModel) clazz.cast(t3_2.c(importContext, (t3_2.a_2) cache1.getColumnInfo(ChunkEntity.class), (ChunkEntity) object, update, cache, flags));
        }
        if (clazz.equals(BreadcrumbsEntity.class)) {
            return (RealmModel) clazz.cast(r3_2.c(importContext, (r3_2.a_2) cache1.getColumnInfo(BreadcrumbsEntity.class), (BreadcrumbsEntity) object, cache, flags));
        }
        // Reached for any class with no branch above. Every class in MODEL_CLASSES needs a branch
        // here.
        throw getMissingProxyClassException(clazz);
    }

}
