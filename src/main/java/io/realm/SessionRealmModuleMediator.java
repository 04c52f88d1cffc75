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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import java.util.Map;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import java.util.Collection;
import java.util.Iterator;
import outline.OsListRows;
import io.realm.internal.Row;
import java.util.List;


/**
 * Mediator for the session Realm schema. MODEL_CLASSES lists every model type, and copyOrUpdate
 * routes each object to the copy logic for its exact class. A class added to the set without a
 * matching branch in copyOrUpdate ends in getMissingProxyClassException.
 *
 * Supplies column layouts for the session schema through one branch per model class. There are 46
 * branches, one for each model class imported above, and none is shared. A model class added to
 * the session schema gets column keys here only once it has its own branch. Until then it reaches
 * the throw at the end of createColumnInfo.
 *
 * This mediator handles detached copies for the session schema. Method e supports only the model
 * classes that have a branch in it, so a model class added to the module also needs a branch
 * there.
 *
 * Model-to-native dispatch for this module's classes. Each branch works on exact class equality,
 * so every model class needs its own branch here.
 *
 * The annotation marks this class as a Realm module, and the chain in p must cover every model
 * class the module includes. The imports list one class per branch, and a new model type has to be
 * added in both places.
 *
 * Routes bulk writes for each model class of this module to the matching proxy code. A class
 * without a branch here is rejected.
 *
 * Each model type of this module appears once in every chain below. The chains compare with
 * Class.equals, so only exact classes match, never subclasses, and branch order does not change
 * the result. A type added to one chain but left out of another fails at runtime through
 * getMissingProxyClassException.
 */
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped as unmodifiable, so a caller that tries to add or
     * remove a class gets UnsupportedOperationException.
     *
     * Static, so all instances of the mediator share it; getModelClasses returns this set itself.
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


    // Builds the column keys of the given model class from the schema, including its backlinks.
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class check runs once, before any comparison, so no branch repeats it. Every call
        // builds a fresh column info object, and nothing in this method caches or reuses one
        // between calls.
        RealmProxyMediator.checkClass(clazz);
        // Matching uses exact class equality, not assignability, so a subclass of a model class
        // never takes that model's branch and falls through to the throw. Every branch returns, so
        // at most one branch runs and their order has no effect on the result.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ThreadSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // In every branch, the first constructor argument equals the number of
            // addColumnDetails calls that follow it, and backlinks are not counted. Here there are
            // eleven plain columns, from rootThreadEventId to numberOfThreads, plus two backlinks,
            // and the argument is 11, not 13. Keep the number equal to the count of plain columns
            // when one is added or removed.
            final ThreadSummaryEntityRealmProxy.ThreadSummaryEntityColumnInfo columnInfo = new ThreadSummaryEntityRealmProxy.ThreadSummaryEntityColumnInfo(11, true);
            // Nothing in this method ties this string to the class literal in the condition above.
            // Renaming a model class therefore means changing both.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadSummaryEntity");
            // Both name arguments are identical in every call in this method. Each key is stored
            // in the field on the left of the same line, so moving a name to another line without
            // its field pairs that field with the wrong column.
            columnInfo.rootThreadEventIdIndex = columnInfo.addColumnDetails("rootThreadEventId", "rootThreadEventId", objectSchemaInfo);
            columnInfo.rootThreadEventEntityIndex = columnInfo.addColumnDetails("rootThreadEventEntity", "rootThreadEventEntity", objectSchemaInfo);
            columnInfo.latestThreadEventEntityIndex = columnInfo.addColumnDetails("latestThreadEventEntity", "latestThreadEventEntity", objectSchemaInfo);
            columnInfo.rootThreadSenderNameIndex = columnInfo.addColumnDetails("rootThreadSenderName", "rootThreadSenderName", objectSchemaInfo);
            columnInfo.latestThreadSenderNameIndex = columnInfo.addColumnDetails("latestThreadSenderName", "latestThreadSenderName", objectSchemaInfo);
            columnInfo.rootThreadSenderAvatarIndex = columnInfo.addColumnDetails("rootThreadSenderAvatar", "rootThreadSenderAvatar", objectSchemaInfo);
            columnInfo.latestThreadSenderAvatarIndex = columnInfo.addColumnDetails("latestThreadSenderAvatar", "latestThreadSenderAvatar", objectSchemaInfo);
            columnInfo.rootThreadIsUniqueDisplayNameIndex = columnInfo.addColumnDetails("rootThreadIsUniqueDisplayName", "rootThreadIsUniqueDisplayName", objectSchemaInfo);
            columnInfo.isUserParticipatingIndex = columnInfo.addColumnDetails("isUserParticipating", "isUserParticipating", objectSchemaInfo);
            columnInfo.latestThreadIsUniqueDisplayNameIndex = columnInfo.addColumnDetails("latestThreadIsUniqueDisplayName", "latestThreadIsUniqueDisplayName", objectSchemaInfo);
            columnInfo.numberOfThreadsIndex = columnInfo.addColumnDetails("numberOfThreads", "numberOfThreads", objectSchemaInfo);
            // The backlink "room" points back through RoomEntity.threadSummaries, which the
            // RoomEntity branch registers as a plain column. Because the source lives in another
            // class, this call takes the whole schema rather than this class's object schema.
            // Renaming threadSummaries in RoomEntity means changing this string too.
            columnInfo.addBacklinkDetails(schemaInfo, "room", "RoomEntity", "threadSummaries");
            // This second backlink points back through ThreadListPageEntity.threadSummaries,
            // registered in the branch just below. A thread summary therefore has one backlink
            // toward a room and one toward a page.
            columnInfo.addBacklinkDetails(schemaInfo, "page", "ThreadListPageEntity", "threadSummaries");
            return columnInfo;
        }
        if (clazz.equals(ThreadListPageEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ThreadListPageEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns and no backlinks. Its threadSummaries column is the source that
            // the "page" backlink of ThreadSummaryEntity names, so the two branches must agree on
            // that string.
            final ThreadListPageEntityRealmProxy.ThreadListPageEntityColumnInfo columnInfo = new ThreadListPageEntityRealmProxy.ThreadListPageEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadListPageEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.threadSummariesIndex = columnInfo.addColumnDetails("threadSummaries", "threadSummaries", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserPresenceEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserPresenceEntityRealmProxy.expectedObjectSchemaInfo;
            // Seven plain columns, from userId to presenceStr, and no backlinks.
            final UserPresenceEntityRealmProxy.UserPresenceEntityColumnInfo columnInfo = new UserPresenceEntityRealmProxy.UserPresenceEntityColumnInfo(7, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserPresenceEntity");
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.lastActiveAgoIndex = columnInfo.addColumnDetails("lastActiveAgo", "lastActiveAgo", objectSchemaInfo);
            columnInfo.statusMessageIndex = columnInfo.addColumnDetails("statusMessage", "statusMessage", objectSchemaInfo);
            columnInfo.isCurrentlyActiveIndex = columnInfo.addColumnDetails("isCurrentlyActive", "isCurrentlyActive", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.presenceStrIndex = columnInfo.addColumnDetails("presenceStr", "presenceStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            // This proxy class is named without "Realm" in the middle. Each branch must name its
            // proxy class exactly as that class is declared.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = LiveLocationShareAggregatedSummaryEntityProxy.expectedObjectSchemaInfo;
            // Eight plain columns, from eventId to lastLocationContent.
            final LiveLocationShareAggregatedSummaryEntityProxy.LiveLocationShareAggregatedSummaryEntityColumnInfo columnInfo = new LiveLocationShareAggregatedSummaryEntityProxy.LiveLocationShareAggregatedSummaryEntityColumnInfo(8, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LiveLocationShareAggregatedSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.relatedEventIdsIndex = columnInfo.addColumnDetails("relatedEventIds", "relatedEventIds", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.isActiveIndex = columnInfo.addColumnDetails("isActive", "isActive", objectSchemaInfo);
            columnInfo.startOfLiveTimestampMillisIndex = columnInfo.addColumnDetails("startOfLiveTimestampMillis", "startOfLiveTimestampMillis", objectSchemaInfo);
            columnInfo.endOfLiveTimestampMillisIndex = columnInfo.addColumnDetails("endOfLiveTimestampMillis", "endOfLiveTimestampMillis", objectSchemaInfo);
            columnInfo.lastLocationContentIndex = columnInfo.addColumnDetails("lastLocationContent", "lastLocationContent", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = WellknownIntegrationManagerConfigEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns. The key fields of this proxy end in ColumnIndexIndex. Field
            // suffixes differ from one proxy class to another (Index, ColumnIndex, ColKey), so
            // each branch must use the names its own proxy declares.
            final WellknownIntegrationManagerConfigEntityRealmProxy.WellknownIntegrationManagerConfigEntityColumnInfo columnInfo = new WellknownIntegrationManagerConfigEntityRealmProxy.WellknownIntegrationManagerConfigEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WellknownIntegrationManagerConfigEntity");
            columnInfo.idColumnIndexIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.apiUrlColumnIndexIndex = columnInfo.addColumnDetails("apiUrl", "apiUrl", objectSchemaInfo);
            columnInfo.uiUrlColumnIndexIndex = columnInfo.addColumnDetails("uiUrl", "uiUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserThreePidEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserThreePidEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns. Here the key fields end in ColumnIndex rather than Index.
            final UserThreePidEntityRealmProxy.UserThreePidEntityColumnInfo columnInfo = new UserThreePidEntityRealmProxy.UserThreePidEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserThreePidEntity");
            columnInfo.mediumColumnIndex = columnInfo.addColumnDetails("medium", "medium", objectSchemaInfo);
            columnInfo.addressColumnIndex = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
            columnInfo.validatedAtColumnIndex = columnInfo.addColumnDetails("validatedAt", "validatedAt", objectSchemaInfo);
            columnInfo.addedAtColumnIndex = columnInfo.addColumnDetails("addedAt", "addedAt", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns: userId, displayName and avatarUrl.
            final UserEntityRealmProxy.UserEntityColumnInfo columnInfo = new UserEntityRealmProxy.UserEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserEntity");
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserDraftsEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserDraftsEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, userDrafts, and one backlink that is not counted.
            final UserDraftsEntityRealmProxy.UserDraftsEntityColumnInfo columnInfo = new UserDraftsEntityRealmProxy.UserDraftsEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserDraftsEntity");
            columnInfo.userDraftsIndex = columnInfo.addColumnDetails("userDrafts", "userDrafts", objectSchemaInfo);
            // The backlink "roomSummaryEntity" points back through RoomSummaryEntity.userDrafts,
            // which the RoomSummaryEntity branch registers as a plain column. The two strings must
            // change together.
            columnInfo.addBacklinkDetails(schemaInfo, "roomSummaryEntity", "RoomSummaryEntity", "userDrafts");
            return columnInfo;
        }
        if (clazz.equals(UserAccountDataEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, type and contentStr.
            final UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo columnInfo = new UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserAccountDataEntity");
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.contentStrIndex = columnInfo.addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(TimelineEventEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = TimelineEventEntityRealmProxy.expectedObjectSchemaInfo;
            // Twelve plain columns, from localId to readReceipts, plus one backlink. Its
            // readReceipts column is the source of the "timelineEvent" backlink in
            // ReadReceiptsSummaryEntity.
            final TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo columnInfo = new TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo(12, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TimelineEventEntity");
            columnInfo.localIdIndex = columnInfo.addColumnDetails("localId", "localId", objectSchemaInfo);
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.displayIndexIndex = columnInfo.addColumnDetails("displayIndex", "displayIndex", objectSchemaInfo);
            columnInfo.rootIndex = columnInfo.addColumnDetails("root", "root", objectSchemaInfo);
            columnInfo.annotationsIndex = columnInfo.addColumnDetails("annotations", "annotations", objectSchemaInfo);
            columnInfo.senderNameIndex = columnInfo.addColumnDetails("senderName", "senderName", objectSchemaInfo);
            columnInfo.isUniqueDisplayNameIndex = columnInfo.addColumnDetails("isUniqueDisplayName", "isUniqueDisplayName", objectSchemaInfo);
            columnInfo.senderAvatarIndex = columnInfo.addColumnDetails("senderAvatar", "senderAvatar", objectSchemaInfo);
            columnInfo.senderMembershipEventIdIndex = columnInfo.addColumnDetails("senderMembershipEventId", "senderMembershipEventId", objectSchemaInfo);
            columnInfo.ownedByThreadChunkIndex = columnInfo.addColumnDetails("ownedByThreadChunk", "ownedByThreadChunk", objectSchemaInfo);
            columnInfo.readReceiptsIndex = columnInfo.addColumnDetails("readReceipts", "readReceipts", objectSchemaInfo);
            // The backlink "chunk" points back through ChunkEntity.timelineEvents, registered in
            // the ChunkEntity branch. A timeline event thus reaches its chunk only through this
            // backlink, not through a stored column of its own.
            columnInfo.addBacklinkDetails(schemaInfo, "chunk", "ChunkEntity", "timelineEvents");
            return columnInfo;
        }
        if (clazz.equals(SyncEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = SyncEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, nextBatch and id.
            final SyncEntityRealmProxy.SyncEntityColumnInfo columnInfo = new SyncEntityRealmProxy.SyncEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncEntity");
            columnInfo.nextBatchIndex = columnInfo.addColumnDetails("nextBatch", "nextBatch", objectSchemaInfo);
            columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(SpaceParentSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = SpaceParentSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns. The key fields of this proxy end in ColKey.
            final SpaceParentSummaryEntityRealmProxy.SpaceParentSummaryEntityColumnInfo columnInfo = new SpaceParentSummaryEntityRealmProxy.SpaceParentSummaryEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SpaceParentSummaryEntity");
            columnInfo.canonicalColKey = columnInfo.addColumnDetails("canonical", "canonical", objectSchemaInfo);
            columnInfo.parentRoomIdColKey = columnInfo.addColumnDetails("parentRoomId", "parentRoomId", objectSchemaInfo);
            columnInfo.parentSummaryEntityColKey = columnInfo.addColumnDetails("parentSummaryEntity", "parentSummaryEntity", objectSchemaInfo);
            columnInfo.viaServersColKey = columnInfo.addColumnDetails("viaServers", "viaServers", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(SpaceChildSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = SpaceChildSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from order to viaServers.
            final SpaceChildSummaryEntityRealmProxy.SpaceChildSummaryEntityColumnInfo columnInfo = new SpaceChildSummaryEntityRealmProxy.SpaceChildSummaryEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SpaceChildSummaryEntity");
            columnInfo.orderIndex = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
            columnInfo.autoJoinIndex = columnInfo.addColumnDetails("autoJoin", "autoJoin", objectSchemaInfo);
            columnInfo.suggestedIndex = columnInfo.addColumnDetails("suggested", "suggested", objectSchemaInfo);
            columnInfo.childRoomIdIndex = columnInfo.addColumnDetails("childRoomId", "childRoomId", objectSchemaInfo);
            columnInfo.childSummaryEntityIndex = columnInfo.addColumnDetails("childSummaryEntity", "childSummaryEntity", objectSchemaInfo);
            columnInfo.viaServersIndex = columnInfo.addColumnDetails("viaServers", "viaServers", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ScalarTokenEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ScalarTokenEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, serverUrl and token.
            final ScalarTokenEntityRealmProxy.ScalarTokenEntityColumnInfo columnInfo = new ScalarTokenEntityRealmProxy.ScalarTokenEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScalarTokenEntity");
            columnInfo.serverUrlIndex = columnInfo.addColumnDetails("serverUrl", "serverUrl", objectSchemaInfo);
            columnInfo.tokenIndex = columnInfo.addColumnDetails("token", "token", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomTagEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomTagEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, tagName and tagOrder.
            final RoomTagEntityRealmProxy.RoomTagEntityColumnInfo columnInfo = new RoomTagEntityRealmProxy.RoomTagEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomTagEntity");
            columnInfo.tagNameIndex = columnInfo.addColumnDetails("tagName", "tagName", objectSchemaInfo);
            columnInfo.tagOrderIndex = columnInfo.addColumnDetails("tagOrder", "tagOrder", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // 45 plain columns, the most in this method. Counting the calls from roomId to
            // joinRulesStr gives 45. This class declares no backlink of its own, but its
            // userDrafts column is the source of the UserDraftsEntity backlink.
            final RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo columnInfo = new RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo(45, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomSummaryEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.roomTypeIndex = columnInfo.addColumnDetails("roomType", "roomType", objectSchemaInfo);
            columnInfo.parentsIndex = columnInfo.addColumnDetails("parents", "parents", objectSchemaInfo);
            columnInfo.childrenIndex = columnInfo.addColumnDetails("children", "children", objectSchemaInfo);
            columnInfo.directParentNamesIndex = columnInfo.addColumnDetails("directParentNames", "directParentNames", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.normalizedDisplayNameIndex = columnInfo.addColumnDetails("normalizedDisplayName", "normalizedDisplayName", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.topicIndex = columnInfo.addColumnDetails("topic", "topic", objectSchemaInfo);
            columnInfo.latestPreviewableEventIndex = columnInfo.addColumnDetails("latestPreviewableEvent", "latestPreviewableEvent", objectSchemaInfo);
            columnInfo.lastActivityTimeIndex = columnInfo.addColumnDetails("lastActivityTime", "lastActivityTime", objectSchemaInfo);
            columnInfo.heroesIndex = columnInfo.addColumnDetails("heroes", "heroes", objectSchemaInfo);
            columnInfo.joinedMembersCountIndex = columnInfo.addColumnDetails("joinedMembersCount", "joinedMembersCount", objectSchemaInfo);
            columnInfo.invitedMembersCountIndex = columnInfo.addColumnDetails("invitedMembersCount", "invitedMembersCount", objectSchemaInfo);
            columnInfo.isDirectIndex = columnInfo.addColumnDetails("isDirect", "isDirect", objectSchemaInfo);
            columnInfo.directUserIdIndex = columnInfo.addColumnDetails("directUserId", "directUserId", objectSchemaInfo);
            columnInfo.otherMemberIdsIndex = columnInfo.addColumnDetails("otherMemberIds", "otherMemberIds", objectSchemaInfo);
            columnInfo.notificationCountIndex = columnInfo.addColumnDetails("notificationCount", "notificationCount", objectSchemaInfo);
            columnInfo.highlightCountIndex = columnInfo.addColumnDetails("highlightCount", "highlightCount", objectSchemaInfo);
            columnInfo.threadNotificationCountIndex = columnInfo.addColumnDetails("threadNotificationCount", "threadNotificationCount", objectSchemaInfo);
            columnInfo.threadHighlightCountIndex = columnInfo.addColumnDetails("threadHighlightCount", "threadHighlightCount", objectSchemaInfo);
            columnInfo.readMarkerIdIndex = columnInfo.addColumnDetails("readMarkerId", "readMarkerId", objectSchemaInfo);
            columnInfo.hasUnreadMessagesIndex = columnInfo.addColumnDetails("hasUnreadMessages", "hasUnreadMessages", objectSchemaInfo);
            columnInfo.tagsIndex = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
            columnInfo.isFavouriteIndex = columnInfo.addColumnDetails("isFavourite", "isFavourite", objectSchemaInfo);
            columnInfo.isLowPriorityIndex = columnInfo.addColumnDetails("isLowPriority", "isLowPriority", objectSchemaInfo);
            columnInfo.isServerNoticeIndex = columnInfo.addColumnDetails("isServerNotice", "isServerNotice", objectSchemaInfo);
            columnInfo.userDraftsIndex = columnInfo.addColumnDetails("userDrafts", "userDrafts", objectSchemaInfo);
            columnInfo.breadcrumbsIndexIndex = columnInfo.addColumnDetails("breadcrumbsIndex", "breadcrumbsIndex", objectSchemaInfo);
            columnInfo.canonicalAliasIndex = columnInfo.addColumnDetails("canonicalAlias", "canonicalAlias", objectSchemaInfo);
            columnInfo.aliasesIndex = columnInfo.addColumnDetails("aliases", "aliases", objectSchemaInfo);
            columnInfo.flatAliasesIndex = columnInfo.addColumnDetails("flatAliases", "flatAliases", objectSchemaInfo);
            columnInfo.isEncryptedIndex = columnInfo.addColumnDetails("isEncrypted", "isEncrypted", objectSchemaInfo);
            columnInfo.e2eAlgorithmIndex = columnInfo.addColumnDetails("e2eAlgorithm", "e2eAlgorithm", objectSchemaInfo);
            columnInfo.encryptionEventTsIndex = columnInfo.addColumnDetails("encryptionEventTs", "encryptionEventTs", objectSchemaInfo);
            columnInfo.roomEncryptionTrustLevelStrIndex = columnInfo.addColumnDetails("roomEncryptionTrustLevelStr", "roomEncryptionTrustLevelStr", objectSchemaInfo);
            columnInfo.inviterIdIndex = columnInfo.addColumnDetails("inviterId", "inviterId", objectSchemaInfo);
            columnInfo.directUserPresenceIndex = columnInfo.addColumnDetails("directUserPresence", "directUserPresence", objectSchemaInfo);
            columnInfo.hasFailedSendingIndex = columnInfo.addColumnDetails("hasFailedSending", "hasFailedSending", objectSchemaInfo);
            columnInfo.flattenParentIdsIndex = columnInfo.addColumnDetails("flattenParentIds", "flattenParentIds", objectSchemaInfo);
            columnInfo.membershipStrIndex = columnInfo.addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            columnInfo.isHiddenFromUserIndex = columnInfo.addColumnDetails("isHiddenFromUser", "isHiddenFromUser", objectSchemaInfo);
            columnInfo.versioningStateStrIndex = columnInfo.addColumnDetails("versioningStateStr", "versioningStateStr", objectSchemaInfo);
            columnInfo.joinRulesStrIndex = columnInfo.addColumnDetails("joinRulesStr", "joinRulesStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomMemberSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomMemberSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Nine plain columns, from primaryKey to userPresenceEntity.
            final RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo columnInfo = new RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo(9, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomMemberSummaryEntity");
            columnInfo.primaryKeyIndex = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            columnInfo.reasonIndex = columnInfo.addColumnDetails("reason", "reason", objectSchemaInfo);
            columnInfo.isDirectIndex = columnInfo.addColumnDetails("isDirect", "isDirect", objectSchemaInfo);
            columnInfo.membershipStrIndex = columnInfo.addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            columnInfo.userPresenceEntityIndex = columnInfo.addColumnDetails("userPresenceEntity", "userPresenceEntity", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomEntityProxy.expectedObjectSchemaInfo;
            // Seven plain columns and no backlinks. Two backlinks elsewhere depend on this branch.
            // Its chunks column is the source of the "room" backlink in ChunkEntity, and its
            // threadSummaries column is the source of the "room" backlink in ThreadSummaryEntity.
            // Renaming either column means changing the matching backlink string in that branch.
            final RoomEntityProxy.RoomEntityColumnInfo columnInfo = new RoomEntityProxy.RoomEntityColumnInfo(7, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.chunksIndex = columnInfo.addColumnDetails("chunks", "chunks", objectSchemaInfo);
            columnInfo.sendingTimelineEventsIndex = columnInfo.addColumnDetails("sendingTimelineEvents", "sendingTimelineEvents", objectSchemaInfo);
            columnInfo.threadSummariesIndex = columnInfo.addColumnDetails("threadSummaries", "threadSummaries", objectSchemaInfo);
            columnInfo.accountDataIndex = columnInfo.addColumnDetails("accountData", "accountData", objectSchemaInfo);
            columnInfo.membershipStrIndex = columnInfo.addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            columnInfo.membersLoadStatusStrIndex = columnInfo.addColumnDetails("membersLoadStatusStr", "membersLoadStatusStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomAccountDataEntity.class)) {
            // Two plain columns. Like LiveLocationShareAggregatedSummaryEntity and RoomEntity,
            // this proxy's name lacks "Realm", and its key fields end in ColumnIndex.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomAccountDataEntityProxy.expectedObjectSchemaInfo;
            final RoomAccountDataEntityProxy.RoomAccountDataEntityColumnInfo columnInfo = new RoomAccountDataEntityProxy.RoomAccountDataEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomAccountDataEntity");
            columnInfo.typeColumnIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.contentStrColumnIndex = columnInfo.addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReferencesAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns, from eventId to sourceLocalEcho.
            final ReferencesAggregatedSummaryEntityRealmProxy.ReferencesAggregatedSummaryEntityColumnInfo columnInfo = new ReferencesAggregatedSummaryEntityRealmProxy.ReferencesAggregatedSummaryEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReferencesAggregatedSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.sourceEventsIndex = columnInfo.addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            columnInfo.sourceLocalEchoIndex = columnInfo.addColumnDetails("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReadReceiptsSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns plus one backlink. This class sits in the middle of a chain. It
            // is reached back from TimelineEventEntity.readReceipts, and its own readReceipts
            // column is the source of the "summary" backlink in ReadReceiptEntity.
            final ReadReceiptsSummaryEntityRealmProxy.ReadReceiptsSummaryEntityColumnInfo columnInfo = new ReadReceiptsSummaryEntityRealmProxy.ReadReceiptsSummaryEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadReceiptsSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.readReceiptsIndex = columnInfo.addColumnDetails("readReceipts", "readReceipts", objectSchemaInfo);
            // The backlink "timelineEvent" points back through TimelineEventEntity.readReceipts.
            // The string must match the column name registered in the TimelineEventEntity branch.
            columnInfo.addBacklinkDetails(schemaInfo, "timelineEvent", "TimelineEventEntity", "readReceipts");
            return columnInfo;
        }
        if (clazz.equals(ReadReceiptEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReadReceiptEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from primaryKey to originServerTs, plus one backlink.
            final ReadReceiptEntityRealmProxy.ReadReceiptEntityColumnInfo columnInfo = new ReadReceiptEntityRealmProxy.ReadReceiptEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadReceiptEntity");
            columnInfo.primaryKeyIndex = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.threadIdIndex = columnInfo.addColumnDetails("threadId", "threadId", objectSchemaInfo);
            columnInfo.originServerTsIndex = columnInfo.addColumnDetails("originServerTs", "originServerTs", objectSchemaInfo);
            // The backlink "summary" points back through ReadReceiptsSummaryEntity.readReceipts.
            // Both this backlink and the one in ReadReceiptsSummaryEntity name a source column
            // called readReceipts, but in different classes. Each string must match the class
            // given beside it.
            columnInfo.addBacklinkDetails(schemaInfo, "summary", "ReadReceiptsSummaryEntity", "readReceipts");
            return columnInfo;
        }
        if (clazz.equals(ReadMarkerEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReadMarkerEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, roomId and eventId.
            final ReadMarkerEntityRealmProxy.ReadMarkerEntityColumnInfo columnInfo = new ReadMarkerEntityRealmProxy.ReadMarkerEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadMarkerEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReactionAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from key to sourceLocalEcho.
            final ReactionAggregatedSummaryEntityRealmProxy.ReactionAggregatedSummaryEntityColumnInfo columnInfo = new ReactionAggregatedSummaryEntityRealmProxy.ReactionAggregatedSummaryEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReactionAggregatedSummaryEntity");
            columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.countIndex = columnInfo.addColumnDetails("count", "count", objectSchemaInfo);
            columnInfo.addedByMeIndex = columnInfo.addColumnDetails("addedByMe", "addedByMe", objectSchemaInfo);
            columnInfo.firstTimestampIndex = columnInfo.addColumnDetails("firstTimestamp", "firstTimestamp", objectSchemaInfo);
            columnInfo.sourceEventsIndex = columnInfo.addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            columnInfo.sourceLocalEchoIndex = columnInfo.addColumnDetails("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PusherEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PusherEntityRealmProxy.expectedObjectSchemaInfo;
            // Eleven plain columns, from pushKey to stateStr.
            final PusherEntityRealmProxy.PusherEntityColumnInfo columnInfo = new PusherEntityRealmProxy.PusherEntityColumnInfo(11, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PusherEntity");
            columnInfo.pushKeyIndex = columnInfo.addColumnDetails("pushKey", "pushKey", objectSchemaInfo);
            columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.appIdIndex = columnInfo.addColumnDetails("appId", "appId", objectSchemaInfo);
            columnInfo.appDisplayNameIndex = columnInfo.addColumnDetails("appDisplayName", "appDisplayName", objectSchemaInfo);
            columnInfo.deviceDisplayNameIndex = columnInfo.addColumnDetails("deviceDisplayName", "deviceDisplayName", objectSchemaInfo);
            columnInfo.profileTagIndex = columnInfo.addColumnDetails("profileTag", "profileTag", objectSchemaInfo);
            columnInfo.langIndex = columnInfo.addColumnDetails("lang", "lang", objectSchemaInfo);
            columnInfo.dataIndex = columnInfo.addColumnDetails("data", "data", objectSchemaInfo);
            columnInfo.enabledIndex = columnInfo.addColumnDetails("enabled", "enabled", objectSchemaInfo);
            columnInfo.deviceIdIndex = columnInfo.addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            columnInfo.stateStrIndex = columnInfo.addColumnDetails("stateStr", "stateStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PusherDataEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PusherDataEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, url and format.
            final PusherDataEntityRealmProxy.PusherDataEntityColumnInfo columnInfo = new PusherDataEntityRealmProxy.PusherDataEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PusherDataEntity");
            columnInfo.urlIndex = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.formatIndex = columnInfo.addColumnDetails("format", "format", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PushRulesEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PushRulesEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns. Its pushRules column is the source of the "parent" backlink in
            // PushRuleEntity.
            final PushRulesEntityRealmProxy.PushRulesEntityColumnInfo columnInfo = new PushRulesEntityRealmProxy.PushRulesEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushRulesEntity");
            columnInfo.scopeIndex = columnInfo.addColumnDetails("scope", "scope", objectSchemaInfo);
            columnInfo.pushRulesIndex = columnInfo.addColumnDetails("pushRules", "pushRules", objectSchemaInfo);
            columnInfo.kindStrIndex = columnInfo.addColumnDetails("kindStr", "kindStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PushRuleEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PushRuleEntityRealmProxy.expectedObjectSchemaInfo;
            // Five plain columns, from actionsStr to pattern, plus one backlink.
            final PushRuleEntityRealmProxy.PushRuleEntityColumnInfo columnInfo = new PushRuleEntityRealmProxy.PushRuleEntityColumnInfo(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushRuleEntity");
            columnInfo.actionsStrIndex = columnInfo.addColumnDetails("actionsStr", "actionsStr", objectSchemaInfo);
            columnInfo.enabledIndex = columnInfo.addColumnDetails("enabled", "enabled", objectSchemaInfo);
            columnInfo.ruleIdIndex = columnInfo.addColumnDetails("ruleId", "ruleId", objectSchemaInfo);
            columnInfo.conditionsIndex = columnInfo.addColumnDetails("conditions", "conditions", objectSchemaInfo);
            columnInfo.patternIndex = columnInfo.addColumnDetails("pattern", "pattern", objectSchemaInfo);
            // The backlink "parent" points back through PushRulesEntity.pushRules. The string must
            // match the column name registered in the PushRulesEntity branch.
            columnInfo.addBacklinkDetails(schemaInfo, "parent", "PushRulesEntity", "pushRules");
            return columnInfo;
        }
        if (clazz.equals(PushConditionEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PushConditionEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns.
            final PushConditionEntityRealmProxy.PushConditionEntityColumnInfo columnInfo = new PushConditionEntityRealmProxy.PushConditionEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushConditionEntity");
            columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.patternIndex = columnInfo.addColumnDetails("pattern", "pattern", objectSchemaInfo);
            columnInfo.izIndex = columnInfo.addColumnDetails("iz", "iz", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PreviewUrlCacheEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PreviewUrlCacheEntityRealmProxy.expectedObjectSchemaInfo;
            // Nine plain columns, from url to lastUpdatedTimestamp.
            final PreviewUrlCacheEntityRealmProxy.PreviewUrlCacheEntityColumnInfo columnInfo = new PreviewUrlCacheEntityRealmProxy.PreviewUrlCacheEntityColumnInfo(9, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PreviewUrlCacheEntity");
            columnInfo.urlIndex = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.urlFromServerIndex = columnInfo.addColumnDetails("urlFromServer", "urlFromServer", objectSchemaInfo);
            columnInfo.siteNameIndex = columnInfo.addColumnDetails("siteName", "siteName", objectSchemaInfo);
            columnInfo.titleIndex = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.descriptionIndex = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.mxcUrlIndex = columnInfo.addColumnDetails("mxcUrl", "mxcUrl", objectSchemaInfo);
            columnInfo.imageWidthIndex = columnInfo.addColumnDetails("imageWidth", "imageWidth", objectSchemaInfo);
            columnInfo.imageHeightIndex = columnInfo.addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
            columnInfo.lastUpdatedTimestampIndex = columnInfo.addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PollResponseAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from aggregatedContent to encryptedRelatedEventIds.
            final PollResponseAggregatedSummaryEntityRealmProxy.PollResponseAggregatedSummaryEntityColumnInfo columnInfo = new PollResponseAggregatedSummaryEntityRealmProxy.PollResponseAggregatedSummaryEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PollResponseAggregatedSummaryEntity");
            columnInfo.aggregatedContentIndex = columnInfo.addColumnDetails("aggregatedContent", "aggregatedContent", objectSchemaInfo);
            columnInfo.closedTimeIndex = columnInfo.addColumnDetails("closedTime", "closedTime", objectSchemaInfo);
            columnInfo.nbOptionsIndex = columnInfo.addColumnDetails("nbOptions", "nbOptions", objectSchemaInfo);
            columnInfo.sourceEventsIndex = columnInfo.addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            columnInfo.sourceLocalEchoEventsIndex = columnInfo.addColumnDetails("sourceLocalEchoEvents", "sourceLocalEchoEvents", objectSchemaInfo);
            columnInfo.encryptedRelatedEventIdsIndex = columnInfo.addColumnDetails("encryptedRelatedEventIds", "encryptedRelatedEventIds", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PollHistoryStatusEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PollHistoryStatusEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from roomId to isEndOfPollsBackward.
            final PollHistoryStatusEntityRealmProxy.PollHistoryStatusEntityColumnInfo columnInfo = new PollHistoryStatusEntityRealmProxy.PollHistoryStatusEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PollHistoryStatusEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.currentTimestampTargetBackwardMsIndex = columnInfo.addColumnDetails("currentTimestampTargetBackwardMs", "currentTimestampTargetBackwardMs", objectSchemaInfo);
            columnInfo.oldestTimestampTargetReachedMsIndex = columnInfo.addColumnDetails("oldestTimestampTargetReachedMs", "oldestTimestampTargetReachedMs", objectSchemaInfo);
            columnInfo.oldestEventIdReachedIndex = columnInfo.addColumnDetails("oldestEventIdReached", "oldestEventIdReached", objectSchemaInfo);
            columnInfo.mostRecentEventIdReachedIndex = columnInfo.addColumnDetails("mostRecentEventIdReached", "mostRecentEventIdReached", objectSchemaInfo);
            columnInfo.isEndOfPollsBackwardIndex = columnInfo.addColumnDetails("isEndOfPollsBackward", "isEndOfPollsBackward", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PendingThreePidEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PendingThreePidEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from email to submitUrl.
            final PendingThreePidEntityRealmProxy.PendingThreePidEntityColumnInfo columnInfo = new PendingThreePidEntityRealmProxy.PendingThreePidEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingThreePidEntity");
            columnInfo.emailIndex = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.msisdnIndex = columnInfo.addColumnDetails("msisdn", "msisdn", objectSchemaInfo);
            columnInfo.clientSecretIndex = columnInfo.addColumnDetails("clientSecret", "clientSecret", objectSchemaInfo);
            columnInfo.sendAttemptIndex = columnInfo.addColumnDetails("sendAttempt", "sendAttempt", objectSchemaInfo);
            columnInfo.sidIndex = columnInfo.addColumnDetails("sid", "sid", objectSchemaInfo);
            columnInfo.submitUrlIndex = columnInfo.addColumnDetails("submitUrl", "submitUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(LocalRoomSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = LocalRoomSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Five plain columns, from roomId to createRoomParamsStr.
            final LocalRoomSummaryEntityRealmProxy.LocalRoomSummaryEntityColumnInfo columnInfo = new LocalRoomSummaryEntityRealmProxy.LocalRoomSummaryEntityColumnInfo(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalRoomSummaryEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.roomSummaryEntityIndex = columnInfo.addColumnDetails("roomSummaryEntity", "roomSummaryEntity", objectSchemaInfo);
            columnInfo.replacementRoomIdIndex = columnInfo.addColumnDetails("replacementRoomId", "replacementRoomId", objectSchemaInfo);
            columnInfo.stateStrIndex = columnInfo.addColumnDetails("stateStr", "stateStr", objectSchemaInfo);
            columnInfo.createRoomParamsStrIndex = columnInfo.addColumnDetails("createRoomParamsStr", "createRoomParamsStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(IgnoredUserEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = IgnoredUserEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, userId.
            final IgnoredUserEntityRealmProxy.IgnoredUserEntityColumnInfo columnInfo = new IgnoredUserEntityRealmProxy.IgnoredUserEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IgnoredUserEntity");
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = HomeServerCapabilitiesEntityRealmProxy.expectedObjectSchemaInfo;
            // Sixteen plain columns, from canChangePassword to externalAccountManagementUrl.
            final HomeServerCapabilitiesEntityRealmProxy.HomeServerCapabilitiesEntityColumnInfo columnInfo = new HomeServerCapabilitiesEntityRealmProxy.HomeServerCapabilitiesEntityColumnInfo(16, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeServerCapabilitiesEntity");
            columnInfo.canChangePasswordIndex = columnInfo.addColumnDetails("canChangePassword", "canChangePassword", objectSchemaInfo);
            columnInfo.canChangeDisplayNameIndex = columnInfo.addColumnDetails("canChangeDisplayName", "canChangeDisplayName", objectSchemaInfo);
            columnInfo.canChangeAvatarIndex = columnInfo.addColumnDetails("canChangeAvatar", "canChangeAvatar", objectSchemaInfo);
            columnInfo.canChange3pidIndex = columnInfo.addColumnDetails("canChange3pid", "canChange3pid", objectSchemaInfo);
            columnInfo.roomVersionsJsonIndex = columnInfo.addColumnDetails("roomVersionsJson", "roomVersionsJson", objectSchemaInfo);
            columnInfo.maxUploadFileSizeIndex = columnInfo.addColumnDetails("maxUploadFileSize", "maxUploadFileSize", objectSchemaInfo);
            columnInfo.lastVersionIdentityServerSupportedIndex = columnInfo.addColumnDetails("lastVersionIdentityServerSupported", "lastVersionIdentityServerSupported", objectSchemaInfo);
            columnInfo.defaultIdentityServerUrlIndex = columnInfo.addColumnDetails("defaultIdentityServerUrl", "defaultIdentityServerUrl", objectSchemaInfo);
            columnInfo.lastUpdatedTimestampIndex = columnInfo.addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            columnInfo.canUseThreadingIndex = columnInfo.addColumnDetails("canUseThreading", "canUseThreading", objectSchemaInfo);
            columnInfo.canControlLogoutDevicesIndex = columnInfo.addColumnDetails("canControlLogoutDevices", "canControlLogoutDevices", objectSchemaInfo);
            columnInfo.canLoginWithQrCodeIndex = columnInfo.addColumnDetails("canLoginWithQrCode", "canLoginWithQrCode", objectSchemaInfo);
            columnInfo.canUseThreadReadReceiptsAndNotificationsIndex = columnInfo.addColumnDetails("canUseThreadReadReceiptsAndNotifications", "canUseThreadReadReceiptsAndNotifications", objectSchemaInfo);
            columnInfo.canRemotelyTogglePushNotificationsOfDevicesIndex = columnInfo.addColumnDetails("canRemotelyTogglePushNotificationsOfDevices", "canRemotelyTogglePushNotificationsOfDevices", objectSchemaInfo);
            columnInfo.canRedactEventWithRelationsIndex = columnInfo.addColumnDetails("canRedactEventWithRelations", "canRedactEventWithRelations", objectSchemaInfo);
            columnInfo.externalAccountManagementUrlIndex = columnInfo.addColumnDetails("externalAccountManagementUrl", "externalAccountManagementUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(FilterEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = FilterEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns: filterBodyJson, roomEventFilterJson and filterId.
            final FilterEntityRealmProxy.FilterEntityColumnInfo columnInfo = new FilterEntityRealmProxy.FilterEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterEntity");
            columnInfo.filterBodyJsonIndex = columnInfo.addColumnDetails("filterBodyJson", "filterBodyJson", objectSchemaInfo);
            columnInfo.roomEventFilterJsonIndex = columnInfo.addColumnDetails("roomEventFilterJson", "roomEventFilterJson", objectSchemaInfo);
            columnInfo.filterIdIndex = columnInfo.addColumnDetails("filterId", "filterId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EventInsertEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EventInsertEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns, from eventId to insertTypeStr.
            final EventInsertEntityRealmProxy.EventInsertEntityColumnInfo columnInfo = new EventInsertEntityRealmProxy.EventInsertEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventInsertEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.eventTypeIndex = columnInfo.addColumnDetails("eventType", "eventType", objectSchemaInfo);
            columnInfo.canBeProcessedIndex = columnInfo.addColumnDetails("canBeProcessed", "canBeProcessed", objectSchemaInfo);
            columnInfo.insertTypeStrIndex = columnInfo.addColumnDetails("insertTypeStr", "insertTypeStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EventEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EventEntityRealmProxy.expectedObjectSchemaInfo;
            // 23 plain columns, from eventId to decryptionErrorReason, and no backlinks.
            final EventEntityRealmProxy.EventEntityColumnInfo columnInfo = new EventEntityRealmProxy.EventEntityColumnInfo(23, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.prevContentIndex = columnInfo.addColumnDetails("prevContent", "prevContent", objectSchemaInfo);
            columnInfo.isUselessIndex = columnInfo.addColumnDetails("isUseless", "isUseless", objectSchemaInfo);
            columnInfo.stateKeyIndex = columnInfo.addColumnDetails("stateKey", "stateKey", objectSchemaInfo);
            columnInfo.originServerTsIndex = columnInfo.addColumnDetails("originServerTs", "originServerTs", objectSchemaInfo);
            columnInfo.senderIndex = columnInfo.addColumnDetails("sender", "sender", objectSchemaInfo);
            columnInfo.sendStateDetailsIndex = columnInfo.addColumnDetails("sendStateDetails", "sendStateDetails", objectSchemaInfo);
            columnInfo.ageIndex = columnInfo.addColumnDetails("age", "age", objectSchemaInfo);
            columnInfo.unsignedDataIndex = columnInfo.addColumnDetails("unsignedData", "unsignedData", objectSchemaInfo);
            columnInfo.redactsIndex = columnInfo.addColumnDetails("redacts", "redacts", objectSchemaInfo);
            columnInfo.decryptionResultJsonIndex = columnInfo.addColumnDetails("decryptionResultJson", "decryptionResultJson", objectSchemaInfo);
            columnInfo.ageLocalTsIndex = columnInfo.addColumnDetails("ageLocalTs", "ageLocalTs", objectSchemaInfo);
            columnInfo.isRootThreadIndex = columnInfo.addColumnDetails("isRootThread", "isRootThread", objectSchemaInfo);
            columnInfo.rootThreadEventIdIndex = columnInfo.addColumnDetails("rootThreadEventId", "rootThreadEventId", objectSchemaInfo);
            columnInfo.numberOfThreadsIndex = columnInfo.addColumnDetails("numberOfThreads", "numberOfThreads", objectSchemaInfo);
            columnInfo.threadSummaryLatestMessageIndex = columnInfo.addColumnDetails("threadSummaryLatestMessage", "threadSummaryLatestMessage", objectSchemaInfo);
            columnInfo.sendStateStrIndex = columnInfo.addColumnDetails("sendStateStr", "sendStateStr", objectSchemaInfo);
            columnInfo.threadNotificationStateStrIndex = columnInfo.addColumnDetails("threadNotificationStateStr", "threadNotificationStateStr", objectSchemaInfo);
            columnInfo.decryptionErrorCodeIndex = columnInfo.addColumnDetails("decryptionErrorCode", "decryptionErrorCode", objectSchemaInfo);
            columnInfo.decryptionErrorReasonIndex = columnInfo.addColumnDetails("decryptionErrorReason", "decryptionErrorReason", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EventAnnotationsSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Seven plain columns, from eventId to liveLocationShareAggregatedSummary.
            final EventAnnotationsSummaryEntityRealmProxy.EventAnnotationsSummaryEntityColumnInfo columnInfo = new EventAnnotationsSummaryEntityRealmProxy.EventAnnotationsSummaryEntityColumnInfo(7, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventAnnotationsSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.reactionsSummaryIndex = columnInfo.addColumnDetails("reactionsSummary", "reactionsSummary", objectSchemaInfo);
            columnInfo.editSummaryIndex = columnInfo.addColumnDetails("editSummary", "editSummary", objectSchemaInfo);
            columnInfo.referencesSummaryEntityIndex = columnInfo.addColumnDetails("referencesSummaryEntity", "referencesSummaryEntity", objectSchemaInfo);
            columnInfo.pollResponseSummaryIndex = columnInfo.addColumnDetails("pollResponseSummary", "pollResponseSummary", objectSchemaInfo);
            columnInfo.liveLocationShareAggregatedSummaryIndex = columnInfo.addColumnDetails("liveLocationShareAggregatedSummary", "liveLocationShareAggregatedSummary", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EditionOfEvent.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EditionOfEventRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns: eventId, timestamp, isLocalEcho and event.
            final EditionOfEventRealmProxy.EditionOfEventColumnInfo columnInfo = new EditionOfEventRealmProxy.EditionOfEventColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EditionOfEvent");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.timestampIndex = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            columnInfo.isLocalEchoIndex = columnInfo.addColumnDetails("isLocalEcho", "isLocalEcho", objectSchemaInfo);
            columnInfo.eventIndex = columnInfo.addColumnDetails("event", "event", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EditAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, editions.
            final EditAggregatedSummaryEntityRealmProxy.EditAggregatedSummaryEntityColumnInfo columnInfo = new EditAggregatedSummaryEntityRealmProxy.EditAggregatedSummaryEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EditAggregatedSummaryEntity");
            columnInfo.editionsIndex = columnInfo.addColumnDetails("editions", "editions", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DraftEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = DraftEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns: content, draftMode and linkedEventId.
            final DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo = new DraftEntityRealmProxy.DraftEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DraftEntity");
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.draftModeIndex = columnInfo.addColumnDetails("draftMode", "draftMode", objectSchemaInfo);
            columnInfo.linkedEventIdIndex = columnInfo.addColumnDetails("linkedEventId", "linkedEventId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CurrentStateEventEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = CurrentStateEventEntityRealmProxy.expectedObjectSchemaInfo;
            // Five plain columns, from eventId to stateKey.
            final CurrentStateEventEntityRealmProxy.CurrentStateEventEntityColumnInfo columnInfo = new CurrentStateEventEntityRealmProxy.CurrentStateEventEntityColumnInfo(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CurrentStateEventEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.rootIndex = columnInfo.addColumnDetails("root", "root", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.stateKeyIndex = columnInfo.addColumnDetails("stateKey", "stateKey", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ChunkEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ChunkEntityRealmProxy.expectedObjectSchemaInfo;
            // Ten plain columns, from prevToken to isLastForwardThread, plus one backlink. Its
            // timelineEvents column is the source of the "chunk" backlink in TimelineEventEntity.
            final ChunkEntityRealmProxy.ChunkEntityColumnInfo columnInfo = new ChunkEntityRealmProxy.ChunkEntityColumnInfo(10, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChunkEntity");
            columnInfo.prevTokenIndex = columnInfo.addColumnDetails("prevToken", "prevToken", objectSchemaInfo);
            columnInfo.nextTokenIndex = columnInfo.addColumnDetails("nextToken", "nextToken", objectSchemaInfo);
            columnInfo.prevChunkIndex = columnInfo.addColumnDetails("prevChunk", "prevChunk", objectSchemaInfo);
            columnInfo.nextChunkIndex = columnInfo.addColumnDetails("nextChunk", "nextChunk", objectSchemaInfo);
            columnInfo.stateEventsIndex = columnInfo.addColumnDetails("stateEvents", "stateEvents", objectSchemaInfo);
            columnInfo.timelineEventsIndex = columnInfo.addColumnDetails("timelineEvents", "timelineEvents", objectSchemaInfo);
            columnInfo.isLastForwardIndex = columnInfo.addColumnDetails("isLastForward", "isLastForward", objectSchemaInfo);
            columnInfo.isLastBackwardIndex = columnInfo.addColumnDetails("isLastBackward", "isLastBackward", objectSchemaInfo);
            columnInfo.rootThreadEventIdIndex = columnInfo.addColumnDetails("rootThreadEventId", "rootThreadEventId", objectSchemaInfo);
            columnInfo.isLastForwardThreadIndex = columnInfo.addColumnDetails("isLastForwardThread", "isLastForwardThread", objectSchemaInfo);
            // The backlink "room" points back through RoomEntity.chunks. The string must match the
            // column name registered in the RoomEntity branch.
            columnInfo.addBacklinkDetails(schemaInfo, "room", "RoomEntity", "chunks");
            return columnInfo;
        }
        if (clazz.equals(BreadcrumbsEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = BreadcrumbsEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, recentRoomIds.
            final BreadcrumbsEntityRealmProxy.BreadcrumbsEntityColumnInfo columnInfo = new BreadcrumbsEntityRealmProxy.BreadcrumbsEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BreadcrumbsEntity");
            columnInfo.recentRoomIdsIndex = columnInfo.addColumnDetails("recentRoomIds", "recentRoomIds", objectSchemaInfo);
            return columnInfo;
        }
        // Reached only when no branch matched the class exactly. The exception comes from the base
        // class and is thrown here, so this method never returns null.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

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

    /**
     * Maps a simple class name to its model class. Each cast below only widens a class literal to
     * the declared return type, and the annotation keeps the compiler from warning about them.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is validated before any comparison, so a name the base class rejects never
        // reaches the chain below.
        io.realm.internal.RealmProxyMediator.checkClassName(className);
        // Names are matched exactly and case-sensitively against the simple class name, without
        // its package. Models from the threads, presence and livelocation subpackages share one
        // namespace with the rest. Two model classes with the same simple name could not both be
        // reached, because the first matching branch wins.
        if (className.equals("ThreadSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity.class;
        } else if (className.equals("ThreadListPageEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class;
        } else if (className.equals("UserPresenceEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class;
        } else if (className.equals("LiveLocationShareAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class;
        } else if (className.equals("WellknownIntegrationManagerConfigEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class;
        } else if (className.equals("UserThreePidEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserThreePidEntity.class;
        } else if (className.equals("UserEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserEntity.class;
        } else if (className.equals("UserDraftsEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserDraftsEntity.class;
        } else if (className.equals("UserAccountDataEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity.class;
        } else if (className.equals("TimelineEventEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.TimelineEventEntity.class;
        } else if (className.equals("SyncEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.SyncEntity.class;
        } else if (className.equals("SpaceParentSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity.class;
        } else if (className.equals("SpaceChildSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity.class;
        } else if (className.equals("ScalarTokenEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class;
        } else if (className.equals("RoomTagEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomTagEntity.class;
        } else if (className.equals("RoomSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class;
        } else if (className.equals("RoomMemberSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class;
        } else if (className.equals("RoomEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomEntity.class;
        } else if (className.equals("RoomAccountDataEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity.class;
        } else if (className.equals("ReferencesAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity.class;
        } else if (className.equals("ReadReceiptsSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class;
        } else if (className.equals("ReadReceiptEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class;
        } else if (className.equals("ReadMarkerEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class;
        } else if (className.equals("ReactionAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity.class;
        } else if (className.equals("PusherEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PusherEntity.class;
        } else if (className.equals("PusherDataEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class;
        } else if (className.equals("PushRulesEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PushRulesEntity.class;
        } else if (className.equals("PushRuleEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PushRuleEntity.class;
        } else if (className.equals("PushConditionEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PushConditionEntity.class;
        } else if (className.equals("PreviewUrlCacheEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class;
        } else if (className.equals("PollResponseAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity.class;
        } else if (className.equals("PollHistoryStatusEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class;
        } else if (className.equals("PendingThreePidEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity.class;
        } else if (className.equals("LocalRoomSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class;
        } else if (className.equals("IgnoredUserEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity.class;
        } else if (className.equals("HomeServerCapabilitiesEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity.class;
        } else if (className.equals("FilterEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.FilterEntity.class;
        } else if (className.equals("EventInsertEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EventInsertEntity.class;
        } else if (className.equals("EventEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EventEntity.class;
        } else if (className.equals("EventAnnotationsSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class;
        } else if (className.equals("EditionOfEvent")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EditionOfEvent.class;
        } else if (className.equals("EditAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity.class;
        } else if (className.equals("DraftEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.DraftEntity.class;
        } else if (className.equals("CurrentStateEventEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity.class;
        } else if (className.equals("ChunkEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ChunkEntity.class;
        } else if (className.equals("BreadcrumbsEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity.class;
        } else {
            // An unknown or differently cased name ends in the exception built by the base class,
            // never a null result. Callers therefore need no null check on the returned class.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    @Override
    public  Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 46 equals the number of entries put below. With HashMap's default load
        // factor of 0.75, 46 rounds up to a table of 64 buckets with a resize threshold of 48, so
        // all 46 puts fit without rehashing. Adding more than two model classes without raising
        // this number only costs a resize; the result is still correct.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(46);
        // Each class is put once. A second put with the same key would silently replace the
        // earlier schema, and the map would hold fewer than 46 entries.
        map.put(org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_threads_ThreadListPageEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_presence_UserPresenceEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_livelocation_LiveLocationShareAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserThreePidEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserThreePidEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserDraftsEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserDraftsEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.TimelineEventEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_TimelineEventEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.SyncEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_SyncEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_SpaceParentSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_SpaceChildSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ScalarTokenEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomTagEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomTagEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomMemberSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomAccountDataEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReadReceiptsSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReadReceiptEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReadMarkerEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PusherEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PusherEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PusherDataEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PushRulesEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PushRulesEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PushRuleEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PushRuleEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PushConditionEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PushConditionEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PreviewUrlCacheEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PollHistoryStatusEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PendingThreePidEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_LocalRoomSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_IgnoredUserEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_HomeServerCapabilitiesEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.FilterEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_FilterEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EventInsertEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EventInsertEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EventEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EventEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EventAnnotationsSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EditionOfEvent.class, io.realm.org_gallarel_android_sdk_internal_database_model_EditionOfEventRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EditAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.DraftEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_DraftEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_CurrentStateEventEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ChunkEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ChunkEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_BreadcrumbsEntityRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The shared static set is returned directly, not copied, so every caller gets the same
        // instance as every other caller.
        return MODEL_CLASSES;
    }

    /**
     * Inverse of getClazzImpl: maps a model class to the simple name used as its key there.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Matching uses equals, so only the exact model class is accepted and a subclass falls
        // through to the exception at the end. Each returned string must equal the one tested for
        // the same class in getClazzImpl. Otherwise a name taken from a class would not map back
        // to that class.
        if (clazz.equals(org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity.class)) {
            return "ThreadSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class)) {
            return "ThreadListPageEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class)) {
            return "UserPresenceEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class)) {
            return "LiveLocationShareAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class)) {
            return "WellknownIntegrationManagerConfigEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserThreePidEntity.class)) {
            return "UserThreePidEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserDraftsEntity.class)) {
            return "UserDraftsEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity.class)) {
            return "UserAccountDataEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.TimelineEventEntity.class)) {
            return "TimelineEventEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.SyncEntity.class)) {
            return "SyncEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity.class)) {
            return "SpaceParentSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity.class)) {
            return "SpaceChildSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class)) {
            return "ScalarTokenEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomTagEntity.class)) {
            return "RoomTagEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class)) {
            return "RoomSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class)) {
            return "RoomMemberSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomEntity.class)) {
            return "RoomEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity.class)) {
            return "RoomAccountDataEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity.class)) {
            return "ReferencesAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class)) {
            return "ReadReceiptsSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class)) {
            return "ReadReceiptEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class)) {
            return "ReadMarkerEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity.class)) {
            return "ReactionAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PusherEntity.class)) {
            return "PusherEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class)) {
            return "PusherDataEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PushRulesEntity.class)) {
            return "PushRulesEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PushRuleEntity.class)) {
            return "PushRuleEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PushConditionEntity.class)) {
            return "PushConditionEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class)) {
            return "PreviewUrlCacheEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity.class)) {
            return "PollResponseAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class)) {
            return "PollHistoryStatusEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity.class)) {
            return "PendingThreePidEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class)) {
            return "LocalRoomSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity.class)) {
            return "IgnoredUserEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity.class)) {
            return "HomeServerCapabilitiesEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.FilterEntity.class)) {
            return "FilterEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EventInsertEntity.class)) {
            return "EventInsertEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EventEntity.class)) {
            return "EventEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class)) {
            return "EventAnnotationsSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EditionOfEvent.class)) {
            return "EditionOfEvent";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity.class)) {
            return "EditAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.DraftEntity.class)) {
            return "DraftEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity.class)) {
            return "CurrentStateEventEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ChunkEntity.class)) {
            return "ChunkEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity.class)) {
            return "BreadcrumbsEntity";
        } else {
            // A class outside this module throws instead of yielding a name, the same way
            // getClazzImpl treats an unknown name.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a primary key purely by membership in the list below. The check needs no model
     * instance and no open database.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // These checks use isAssignableFrom, so a subclass of a listed model class also reports a
        // primary key. getSimpleClassNameImpl matches with equals instead and throws for that same
        // subclass, so the two methods do not accept the same set of classes.
        if (org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.UserEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.SyncEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.RoomEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            // Any class not listed gets false here, not an exception, even one that is not a model
            // class of this module. Of the 46 model classes, the 17 listed above answer true and
            // the other 29 reach this branch.
            return false;
        }
    }

    /**
     * Writes an object and everything it links to as rows and returns the row key of the top
     * object. The cache maps each source object already written to its row key. The same map is
     * passed into every nested call, so an object reachable by two paths becomes one row. A
     * managed object of this Realm is not rewritten; its existing key comes back instead.
     */
    @Override
    public final long insert(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.getConfiguration();
        RealmSchema schemaCache = realm.getSchema();
        // Managed objects are generated proxy subclasses of the model class. Taking the superclass
        // lets them match the equals() checks below, which a proxy's own class would miss.
        Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Exact equality, not instanceof: a non-proxy subclass of a model matches no branch and
        // reaches the exception at the end.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            // Types written elsewhere get the same cache, so the whole graph shares one
            // source-to-row map.
            return a7_2.e(realm, (ThreadSummaryEntity) object, cache);
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            ThreadListPageEntity realmObjectSource = (ThreadListPageEntity) object;
            OsObjectSchemaInfo columnInfo = y6_2.d;
            // An object already managed by this Realm keeps its existing key
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                // The key is returned as is. None of the source's fields are written again.
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(ThreadListPageEntity.class);
            long tableNativePtr = table.getNativePtr();
            y6_2.a_2 columnInfoCast = (y6_2.a_2) schemaCache.getColumnInfo(ThreadListPageEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            // Starting at NO_MATCH means a null key skips the lookup and goes straight to creating
            // a row with a null primary key.
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                // Insert never updates. An existing row with the same key is an error, not a
                // merge. For example, if a row keyed "r1" exists, inserting another unmanaged
                // object with roomId "r1" throws here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the list is walked. An item that leads back to this object then
            // resolves to this row instead of inserting it again and looping.
            cache.put(realmObjectSource, rowIndex);
            RealmList realmGet$threadSummaries = realmObjectSource.realmGet$threadSummaries();
            if (realmGet$threadSummaries != null) {
                // A null list leaves the column as the new row created it. Otherwise entries are
                // appended in the list's iteration order.
                OsList threadSummariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.f);
                for (ThreadSummaryEntity threadSummariesItem : (RealmList<ThreadSummaryEntity>) realmGet$threadSummaries) {
                    // An item already written in this insert is linked again by its key, not
                    // copied. This also covers an item that appears twice in the list. For
                    // example, [x, y, x] gives three entries pointing at two rows.
                    Long cacheItemIndex = (Long) cache.get(threadSummariesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = a7_2.e(realm, threadSummariesItem, cache);
                    }
                    threadSummariesOsList.addRow(cacheItemIndex);
                }
            }
            return rowIndex;
        } else if (clazz.equals(UserPresenceEntity.class)) {
            return w6_2.e(realm, (UserPresenceEntity) object, cache);
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return u6_2.e(realm, (LiveLocationShareAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            WellknownIntegrationManagerConfigEntity realmObjectSource = (WellknownIntegrationManagerConfigEntity) object;
            OsObjectSchemaInfo columnInfo = s6_2.c;
            // Frozen objects, and managed objects from a Realm at another path, skip this shortcut
            // and are copied as new rows.
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(WellknownIntegrationManagerConfigEntity.class);
            long tableNativePtr = table.getNativePtr();
            s6_2.a_2 columnInfoCast = (s6_2.a_2) schemaCache.getColumnInfo(WellknownIntegrationManagerConfigEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            Long primaryKeyValue = realmObjectSource.realmGet$id();
            // Integer key: any existing row with the same id makes the insert throw before a row
            // is created.
            if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, realmObjectSource.realmGet$id()) != Table.NO_MATCH) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The row is created with the same id that was just checked.
            long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmObjectSource.realmGet$id());
            cache.put(realmObjectSource, rowIndex);
            String realmGet$apiUrl = realmObjectSource.realmGet$apiUrl();
            if (realmGet$apiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$apiUrl, false);
            }
            String realmGet$uiUrl = realmObjectSource.realmGet$uiUrl();
            if (realmGet$uiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$uiUrl, false);
            }
            return rowIndex;
        } else if (clazz.equals(UserThreePidEntity.class)) {
            UserThreePidEntity realmObjectSource = (UserThreePidEntity) object;
            OsObjectSchemaInfo columnInfo = r6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(UserThreePidEntity.class);
            long tableNativePtr = table.getNativePtr();
            r6_2.a_2 columnInfoCast = (r6_2.a_2) schemaCache.getColumnInfo(UserThreePidEntity.class);
            // No primary key here, so every call creates a fresh row. The cache is written but
            // never read for the top object, so the same unmanaged object inserted twice yields
            // two rows.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$medium = realmObjectSource.realmGet$medium();
            if (realmGet$medium != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$medium, false);
            }
            String realmGet$address = realmObjectSource.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$address, false);
            }
            // Primitive fields have no null case and are always written; a 0 is stored as 0.
            Table.nativeSetLong(tableNativePtr, columnInfoCast.g, rowIndex, realmObjectSource.realmGet$validatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfoCast.h, rowIndex, realmObjectSource.realmGet$addedAt(), false);
            return rowIndex;
        } else if (clazz.equals(UserEntity.class)) {
            UserEntity realmObjectSource = (UserEntity) object;
            OsObjectSchemaInfo columnInfo = p6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(UserEntity.class);
            long tableNativePtr = table.getNativePtr();
            p6_2.a_2 columnInfoCast = (p6_2.a_2) schemaCache.getColumnInfo(UserEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$userId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // A null string is skipped, leaving the column as the new row created it.
            String realmGet$displayName = realmObjectSource.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$displayName, false);
            }
            String realmGet$avatarUrl = realmObjectSource.realmGet$avatarUrl();
            if (realmGet$avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$avatarUrl, false);
            }
            return rowIndex;
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return n6_2.e(realm, (UserDraftsEntity) object, cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            UserAccountDataEntity realmObjectSource = (UserAccountDataEntity) object;
            OsObjectSchemaInfo columnInfo = l6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(UserAccountDataEntity.class);
            long tableNativePtr = table.getNativePtr();
            l6_2.a_2 columnInfoCast = (l6_2.a_2) schemaCache.getColumnInfo(UserAccountDataEntity.class);
            // As with the other keyless types, duplicates are not detected; each call adds a row.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$type = realmObjectSource.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$type, false);
            }
            String realmGet$contentStr = realmObjectSource.realmGet$contentStr();
            if (realmGet$contentStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$contentStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(TimelineEventEntity.class)) {
            return j6_2.e(realm, (TimelineEventEntity) object, cache);
        } else if (clazz.equals(SyncEntity.class)) {
            SyncEntity realmObjectSource = (SyncEntity) object;
            OsObjectSchemaInfo columnInfo = i6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(SyncEntity.class);
            long tableNativePtr = table.getNativePtr();
            i6_2.a_2 columnInfoCast = (i6_2.a_2) schemaCache.getColumnInfo(SyncEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.f;
            Long primaryKeyValue = realmObjectSource.realmGet$id();
            // Same integer-key rule: a second SyncEntity with an id already stored throws instead
            // of replacing the row.
            if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, realmObjectSource.realmGet$id()) != Table.NO_MATCH) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmObjectSource.realmGet$id());
            cache.put(realmObjectSource, rowIndex);
            String realmGet$nextBatch = realmObjectSource.realmGet$nextBatch();
            if (realmGet$nextBatch != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$nextBatch, false);
            }
            return rowIndex;
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return g6_2.e(realm, (SpaceParentSummaryEntity) object, cache);
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return e6_2.e(realm, (SpaceChildSummaryEntity) object, cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            ScalarTokenEntity realmObjectSource = (ScalarTokenEntity) object;
            OsObjectSchemaInfo columnInfo = c6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(ScalarTokenEntity.class);
            long tableNativePtr = table.getNativePtr();
            c6_2.a_2 columnInfoCast = (c6_2.a_2) schemaCache.getColumnInfo(ScalarTokenEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$serverUrl();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$token = realmObjectSource.realmGet$token();
            if (realmGet$token != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$token, false);
            }
            return rowIndex;
        } else if (clazz.equals(RoomTagEntity.class)) {
            return a6_2.e(realm, (RoomTagEntity) object, cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return y5_2.e(realm, (RoomSummaryEntity) object, cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            RoomMemberSummaryEntity realmObjectSource = (RoomMemberSummaryEntity) object;
            OsObjectSchemaInfo columnInfo = w5_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(RoomMemberSummaryEntity.class);
            long tableNativePtr = table.getNativePtr();
            w5_2.a_2 columnInfoCast = (w5_2.a_2) schemaCache.getColumnInfo(RoomMemberSummaryEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$userId = realmObjectSource.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$userId, false);
            }
            String realmGet$roomId = realmObjectSource.realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$roomId, false);
            }
            String realmGet$displayName = realmObjectSource.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$displayName, false);
            }
            String realmGet$avatarUrl = realmObjectSource.realmGet$avatarUrl();
            if (realmGet$avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$avatarUrl, false);
            }
            String realmGet$reason = realmObjectSource.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$reason, false);
            }
            // The boolean is always written, false included.
            Table.nativeSetBoolean(tableNativePtr, columnInfoCast.k, rowIndex, realmObjectSource.realmGet$isDirect(), false);
            String realmGet$membershipStr = realmObjectSource.realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.l, rowIndex, realmGet$membershipStr, false);
            }
            UserPresenceEntity realmGet$userPresenceEntity = realmObjectSource.realmGet$userPresenceEntity();
            if (realmGet$userPresenceEntity != null) {
                // The linked object is looked up in the cache first, so one presence object shared
                // by several members becomes one row. Only on a miss is it inserted now.
                Long cacheUserPresenceEntity = (Long) cache.get(realmGet$userPresenceEntity);
                if (cacheUserPresenceEntity == null) {
                    cacheUserPresenceEntity = w6_2.e(realm, realmGet$userPresenceEntity, cache);
                }
                // The link is set after the target row exists. A null reference leaves the link
                // column unset.
                Table.nativeSetLink(tableNativePtr, columnInfoCast.m, rowIndex, cacheUserPresenceEntity, false);
            }
            return rowIndex;
        } else if (clazz.equals(RoomEntity.class)) {
            RoomEntity realmObjectSource = (RoomEntity) object;
            OsObjectSchemaInfo columnInfo = u5_2.g;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(RoomEntity.class);
            long tableNativePtr = table.getNativePtr();
            u5_2.a_2 columnInfoCast = (u5_2.a_2) schemaCache.getColumnInfo(RoomEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // Three link lists follow. Each stores only row keys and reuses rows already in the
            // cache before inserting anything new.
            RealmList realmGet$chunks = realmObjectSource.realmGet$chunks();
            if (realmGet$chunks != null) {
                OsList chunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.f);
                for (ChunkEntity chunksItem : (RealmList<ChunkEntity>) realmGet$chunks) {
                    Long cacheItemIndex = (Long) cache.get(chunksItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = t3_2.e(realm, chunksItem, cache);
                    }
                    chunksOsList.addRow(cacheItemIndex);
                }
            }
            // An event that is also reachable through a chunk and was already written in this
            // insert resolves from the cache here rather than becoming a second row.
            RealmList realmGet$sendingTimelineEvents = realmObjectSource.realmGet$sendingTimelineEvents();
            if (realmGet$sendingTimelineEvents != null) {
                OsList sendingTimelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.g);
                for (TimelineEventEntity sendingTimelineEventsItem : (RealmList<TimelineEventEntity>) realmGet$sendingTimelineEvents) {
                    Long cacheItemIndex = (Long) cache.get(sendingTimelineEventsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = j6_2.e(realm, sendingTimelineEventsItem, cache);
                    }
                    sendingTimelineEventsOsList.addRow(cacheItemIndex);
                }
            }
            RealmList realmGet$threadSummaries = realmObjectSource.realmGet$threadSummaries();
            if (realmGet$threadSummaries != null) {
                OsList threadSummariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.h);
                for (ThreadSummaryEntity threadSummariesItem : (RealmList<ThreadSummaryEntity>) realmGet$threadSummaries) {
                    Long cacheItemIndex = (Long) cache.get(threadSummariesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = a7_2.e(realm, threadSummariesItem, cache);
                    }
                    threadSummariesOsList.addRow(cacheItemIndex);
                }
            }
            // Account data entries are embedded objects, created in place under this room
            RealmList realmGet$accountData = realmObjectSource.realmGet$accountData();
            if (realmGet$accountData != null) {
                new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.i);
                for (RoomAccountDataEntity accountDataItem : (RealmList<RoomAccountDataEntity>) realmGet$accountData) {
                    Long cacheItemIndex = (Long) cache.get(accountDataItem);
                    // A cache hit means this embedded object was already written under a parent in
                    // this insert. Embedded rows cannot be shared, so this throws with that row
                    // key in the message.
                    if (cacheItemIndex != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                                + cacheItemIndex.toString());
                    }
                    long parentColumnKey = columnInfoCast.i;
                    OsObjectSchemaInfo embeddedSchemaInfo = t5_2.c;
                    long embeddedTableNativePtr = schemaCache.getTable(RoomAccountDataEntity.class).getNativePtr();
                    t5_2.a_2 embeddedColumnInfo = (t5_2.a_2) schemaCache.getColumnInfo(RoomAccountDataEntity.class);
                    // The embedded row is created directly under this room's row in the account
                    // data column, never as a standalone row.
                    long embeddedRowIndex = OsObject.createEmbeddedObject(table, rowIndex, parentColumnKey);
                    // Recorded so a second occurrence of the same item in this list hits the check
                    // above.
                    cache.put(accountDataItem, embeddedRowIndex);
                    String realmGet$type = accountDataItem.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.e, embeddedRowIndex, realmGet$type, false);
                    }
                    String realmGet$contentStr = accountDataItem.realmGet$contentStr();
                    if (realmGet$contentStr != null) {
                        Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.f, embeddedRowIndex, realmGet$contentStr, false);
                    }
                }
            }
            String realmGet$membershipStr = realmObjectSource.realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$membershipStr, false);
            }
            String realmGet$membersLoadStatusStr = realmObjectSource.realmGet$membersLoadStatusStr();
            if (realmGet$membersLoadStatusStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.k, rowIndex, realmGet$membersLoadStatusStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // RoomAccountDataEntity rows exist only under a parent, as in the RoomEntity branch.
            // Inserting one on its own always throws.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return r5_2.e(realm, (ReferencesAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return p5.e(realm, (ReadReceiptsSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return n5_2.e(realm, (ReadReceiptEntity) object, cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            ReadMarkerEntity realmObjectSource = (ReadMarkerEntity) object;
            OsObjectSchemaInfo columnInfo = l5_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(ReadMarkerEntity.class);
            long tableNativePtr = table.getNativePtr();
            l5_2.a_2 columnInfoCast = (l5_2.a_2) schemaCache.getColumnInfo(ReadMarkerEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$eventId = realmObjectSource.realmGet$eventId();
            if (realmGet$eventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$eventId, false);
            }
            return rowIndex;
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return j5.e(realm, (ReactionAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PusherEntity.class)) {
            PusherEntity realmObjectSource = (PusherEntity) object;
            OsObjectSchemaInfo columnInfo = f5_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PusherEntity.class);
            long tableNativePtr = table.getNativePtr();
            f5_2.a_2 columnInfoCast = (f5_2.a_2) schemaCache.getColumnInfo(PusherEntity.class);
            // Keyless type: a fresh row on every call, with no duplicate check.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$pushKey = realmObjectSource.realmGet$pushKey();
            if (realmGet$pushKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$pushKey, false);
            }
            String realmGet$kind = realmObjectSource.realmGet$kind();
            if (realmGet$kind != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$kind, false);
            }
            String realmGet$appId = realmObjectSource.realmGet$appId();
            if (realmGet$appId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$appId, false);
            }
            String realmGet$appDisplayName = realmObjectSource.realmGet$appDisplayName();
            if (realmGet$appDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$appDisplayName, false);
            }
            String realmGet$deviceDisplayName = realmObjectSource.realmGet$deviceDisplayName();
            if (realmGet$deviceDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$deviceDisplayName, false);
            }
            String realmGet$profileTag = realmObjectSource.realmGet$profileTag();
            if (realmGet$profileTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$profileTag, false);
            }
            String realmGet$lang = realmObjectSource.realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.k, rowIndex, realmGet$lang, false);
            }
            // Same link pattern: a PusherDataEntity shared between pushers is written once, and
            // each pusher links to that one row.
            PusherDataEntity realmGet$data = realmObjectSource.realmGet$data();
            if (realmGet$data != null) {
                Long cacheData = (Long) cache.get(realmGet$data);
                if (cacheData == null) {
                    cacheData = d5_2.e(realm, realmGet$data, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfoCast.l, rowIndex, cacheData, false);
            }
            // Written even when false, since a primitive has no absent state.
            Table.nativeSetBoolean(tableNativePtr, columnInfoCast.m, rowIndex, realmObjectSource.realmGet$enabled(), false);
            String realmGet$deviceId = realmObjectSource.realmGet$deviceId();
            if (realmGet$deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.n, rowIndex, realmGet$deviceId, false);
            }
            String realmGet$stateStr = realmObjectSource.realmGet$stateStr();
            if (realmGet$stateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.o, rowIndex, realmGet$stateStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(PusherDataEntity.class)) {
            return d5_2.e(realm, (PusherDataEntity) object, cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            PushRulesEntity realmObjectSource = (PushRulesEntity) object;
            OsObjectSchemaInfo columnInfo = b5_2.d;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PushRulesEntity.class);
            long tableNativePtr = table.getNativePtr();
            b5_2.a_2 columnInfoCast = (b5_2.a_2) schemaCache.getColumnInfo(PushRulesEntity.class);
            // Keyless type: each PushRulesEntity insert creates a new row even if an identical
            // scope already exists.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$scope = realmObjectSource.realmGet$scope();
            if (realmGet$scope != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$scope, false);
            }
            // Rules already in the cache are linked, not duplicated. The list keeps the source
            // order.
            RealmList realmGet$pushRules = realmObjectSource.realmGet$pushRules();
            if (realmGet$pushRules != null) {
                OsList pushRulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.f);
                for (PushRuleEntity pushRulesItem : (RealmList<PushRuleEntity>) realmGet$pushRules) {
                    Long cacheItemIndex = (Long) cache.get(pushRulesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = z4_2.e(realm, pushRulesItem, cache);
                    }
                    pushRulesOsList.addRow(cacheItemIndex);
                }
            }
            String realmGet$kindStr = realmObjectSource.realmGet$kindStr();
            if (realmGet$kindStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$kindStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(PushRuleEntity.class)) {
            return z4_2.e(realm, (PushRuleEntity) object, cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            return x4.e(realm, (PushConditionEntity) object, cache);
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            PreviewUrlCacheEntity realmObjectSource = (PreviewUrlCacheEntity) object;
            OsObjectSchemaInfo columnInfo = v4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PreviewUrlCacheEntity.class);
            long tableNativePtr = table.getNativePtr();
            v4_2.a_2 columnInfoCast = (v4_2.a_2) schemaCache.getColumnInfo(PreviewUrlCacheEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$url();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$urlFromServer = realmObjectSource.realmGet$urlFromServer();
            if (realmGet$urlFromServer != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$urlFromServer, false);
            }
            String realmGet$siteName = realmObjectSource.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$siteName, false);
            }
            String realmGet$title = realmObjectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$title, false);
            }
            String realmGet$description = realmObjectSource.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$description, false);
            }
            String realmGet$mxcUrl = realmObjectSource.realmGet$mxcUrl();
            if (realmGet$mxcUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$mxcUrl, false);
            }
            // Nullable numbers are written only when present and are stored as a long via
            // longValue(). An Integer 640 is stored as 640. A fractional value would be truncated,
            // for example 2.9 to 2.
            Number realmGet$imageWidth = realmObjectSource.realmGet$imageWidth();
            if (realmGet$imageWidth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.k, rowIndex, realmGet$imageWidth.longValue(), false);
            }
            Number realmGet$imageHeight = realmObjectSource.realmGet$imageHeight();
            if (realmGet$imageHeight != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.l, rowIndex, realmGet$imageHeight.longValue(), false);
            }
            // Primitive timestamp, always written; 0 is stored as 0, not as absent.
            Table.nativeSetLong(tableNativePtr, columnInfoCast.m, rowIndex, realmObjectSource.realmGet$lastUpdatedTimestamp(), false);
            return rowIndex;
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return u4_2.e(realm, (PollResponseAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            PollHistoryStatusEntity realmObjectSource = (PollHistoryStatusEntity) object;
            OsObjectSchemaInfo columnInfo = s4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PollHistoryStatusEntity.class);
            long tableNativePtr = table.getNativePtr();
            s4_2.a_2 columnInfoCast = (s4_2.a_2) schemaCache.getColumnInfo(PollHistoryStatusEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // Null leaves the column unset, while 0 is stored. The two stay distinguishable for
            // these boxed fields.
            Number realmGet$currentTimestampTargetBackwardMs = realmObjectSource.realmGet$currentTimestampTargetBackwardMs();
            if (realmGet$currentTimestampTargetBackwardMs != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$currentTimestampTargetBackwardMs.longValue(), false);
            }
            Number realmGet$oldestTimestampTargetReachedMs = realmObjectSource.realmGet$oldestTimestampTargetReachedMs();
            if (realmGet$oldestTimestampTargetReachedMs != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$oldestTimestampTargetReachedMs.longValue(), false);
            }
            String realmGet$oldestEventIdReached = realmObjectSource.realmGet$oldestEventIdReached();
            if (realmGet$oldestEventIdReached != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$oldestEventIdReached, false);
            }
            String realmGet$mostRecentEventIdReached = realmObjectSource.realmGet$mostRecentEventIdReached();
            if (realmGet$mostRecentEventIdReached != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$mostRecentEventIdReached, false);
            }
            // Always written; a new row records false explicitly rather than leaving it to the
            // column default.
            Table.nativeSetBoolean(tableNativePtr, columnInfoCast.j, rowIndex, realmObjectSource.realmGet$isEndOfPollsBackward(), false);
            return rowIndex;
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            PendingThreePidEntity realmObjectSource = (PendingThreePidEntity) object;
            OsObjectSchemaInfo columnInfo = r4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PendingThreePidEntity.class);
            long tableNativePtr = table.getNativePtr();
            r4_2.a_2 columnInfoCast = (r4_2.a_2) schemaCache.getColumnInfo(PendingThreePidEntity.class);
            // Keyless type: repeated inserts of equal data produce separate rows.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$email = realmObjectSource.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$email, false);
            }
            String realmGet$msisdn = realmObjectSource.realmGet$msisdn();
            if (realmGet$msisdn != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$msisdn, false);
            }
            String realmGet$clientSecret = realmObjectSource.realmGet$clientSecret();
            if (realmGet$clientSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$clientSecret, false);
            }
            // The primitive attempt counter is always written, including 0.
            Table.nativeSetLong(tableNativePtr, columnInfoCast.h, rowIndex, realmObjectSource.realmGet$sendAttempt(), false);
            String realmGet$sid = realmObjectSource.realmGet$sid();
            if (realmGet$sid != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$sid, false);
            }
            String realmGet$submitUrl = realmObjectSource.realmGet$submitUrl();
            if (realmGet$submitUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$submitUrl, false);
            }
            return rowIndex;
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            LocalRoomSummaryEntity realmObjectSource = (LocalRoomSummaryEntity) object;
            OsObjectSchemaInfo columnInfo = p4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(LocalRoomSummaryEntity.class);
            long tableNativePtr = table.getNativePtr();
            p4_2.a_2 columnInfoCast = (p4_2.a_2) schemaCache.getColumnInfo(LocalRoomSummaryEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // A summary already written in this insert is linked by key. Otherwise it is inserted
            // first, so the link always targets an existing row.
            RoomSummaryEntity realmGet$roomSummaryEntity = realmObjectSource.realmGet$roomSummaryEntity();
            if (realmGet$roomSummaryEntity != null) {
                Long cacheRoomSummaryEntity = (Long) cache.get(realmGet$roomSummaryEntity);
                if (cacheRoomSummaryEntity == null) {
                    cacheRoomSummaryEntity = y5_2.e(realm, realmGet$roomSummaryEntity, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfoCast.f, rowIndex, cacheRoomSummaryEntity, false);
            }
            String realmGet$replacementRoomId = realmObjectSource.realmGet$replacementRoomId();
            if (realmGet$replacementRoomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$replacementRoomId, false);
            }
            String realmGet$stateStr = realmObjectSource.realmGet$stateStr();
            if (realmGet$stateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$stateStr, false);
            }
            String realmGet$createRoomParamsStr = realmObjectSource.realmGet$createRoomParamsStr();
            if (realmGet$createRoomParamsStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$createRoomParamsStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return l4_2.d(realm, (IgnoredUserEntity) object, cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return j4_2.d(realm, (HomeServerCapabilitiesEntity) object, cache);
        } else if (clazz.equals(FilterEntity.class)) {
            return h4_2.d(realm, (FilterEntity) object, cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            return g4_2.d(realm, (EventInsertEntity) object, cache);
        } else if (clazz.equals(EventEntity.class)) {
            return e4_2.e(realm, (EventEntity) object, cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return c4_2.e(realm, (EventAnnotationsSummaryEntity) object, cache);
        } else if (clazz.equals(EditionOfEvent.class)) {
            // EditionOfEvent is embedded as well and can only be written through a parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return z3_2.e(realm, (EditAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(DraftEntity.class)) {
            return x3_2.e(realm, (DraftEntity) object, cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return v3_2.d(realm, (CurrentStateEventEntity) object, cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            return t3_2.e(realm, (ChunkEntity) object, cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return r3_2.d(realm, (BreadcrumbsEntity) object, cache);
        } else {
            // Any class not matched above ends here with the mediator's missing-proxy exception,
            // so adding a model class requires a branch in this chain.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Sends one model object to the proxy class generated for its exact model type and returns
     * whatever long that proxy's method returns. The same cache map is passed on unchanged in
     * every branch. Each model class in this module needs its own branch here; a class without one
     * ends in the exception at the bottom.
     */
    @Override
    public final long p(Realm realm, RealmModel object, HashMap cache) {
        // Managed objects are proxy subclasses of the model class
        Class clazz;
        // A managed object's runtime class is the generated proxy, which never equals any model
        // class below. Without this step, every managed object would fall through to the
        // missing-proxy exception.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            // Only one level is climbed, so this relies on the proxy extending the model class
            // directly.
            clazz = object.getClass().getSuperclass();
        } else {
            // An unmanaged object is matched by its own class. A null object is not a
            // RealmObjectProxy, so it lands here and getClass() throws NullPointerException before
            // any branch runs.
            clazz = object.getClass();
        }
        // Matching uses Class.equals, not instanceof, so exactly one branch can match and the
        // order of the chain only changes how many comparisons run. A user-defined subclass of a
        // model class matches nothing and reaches the final exception.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            // The cast cannot fail, because the class was just compared for equality. Proxies
            // differ in which single-letter method they expose (c, d, e or f), so each branch has
            // to name its own.
            return org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.f(realm, (ThreadSummaryEntity) object, cache);
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_threads_ThreadListPageEntityRealmProxy.c(realm, (ThreadListPageEntity) object, cache);
        } else if (clazz.equals(UserPresenceEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_presence_UserPresenceEntityRealmProxy.f(realm, (UserPresenceEntity) object, cache);
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_livelocation_LiveLocationShareAggregatedSummaryEntityRealmProxy.f(realm, (LiveLocationShareAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxy.c(realm, (WellknownIntegrationManagerConfigEntity) object, cache);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserThreePidEntityRealmProxy.c(realm, (UserThreePidEntity) object, cache);
        } else if (clazz.equals(UserEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserEntityRealmProxy.c(realm, (UserEntity) object, cache);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserDraftsEntityRealmProxy.f(realm, (UserDraftsEntity) object, cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserAccountDataEntityRealmProxy.c(realm, (UserAccountDataEntity) object, cache);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_TimelineEventEntityRealmProxy.f(realm, (TimelineEventEntity) object, cache);
        } else if (clazz.equals(SyncEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_SyncEntityRealmProxy.c(realm, (SyncEntity) object, cache);
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_SpaceParentSummaryEntityRealmProxy.f(realm, (SpaceParentSummaryEntity) object, cache);
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_SpaceChildSummaryEntityRealmProxy.f(realm, (SpaceChildSummaryEntity) object, cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ScalarTokenEntityRealmProxy.c(realm, (ScalarTokenEntity) object, cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RoomTagEntityRealmProxy.f(realm, (RoomTagEntity) object, cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RoomSummaryEntityRealmProxy.f(realm, (RoomSummaryEntity) object, cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RoomMemberSummaryEntityRealmProxy.c(realm, (RoomMemberSummaryEntity) object, cache);
        } else if (clazz.equals(RoomEntity.class)) {
            // RoomEntity is dispatched through d, not f, so a branch cannot be copied from its
            // neighbour without checking which method the proxy provides.
            return org_gallarel_android_sdk_internal_database_model_RoomEntityRealmProxy.d(realm, (RoomEntity) object, cache);
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // RoomAccountDataEntity is handled as an embedded type, so it always throws here
            // rather than reaching a proxy. Such objects are only accepted through a parent object
            // that holds them.
            throw new java.lang.IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.f(realm, (ReferencesAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReadReceiptsSummaryEntityRealmProxy.f(realm, (ReadReceiptsSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReadReceiptEntityRealmProxy.f(realm, (ReadReceiptEntity) object, cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReadMarkerEntityRealmProxy.d(realm, (ReadMarkerEntity) object, cache);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.f(realm, (ReactionAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PusherEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PusherEntityRealmProxy.d(realm, (PusherEntity) object, cache);
        } else if (clazz.equals(PusherDataEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PusherDataEntityRealmProxy.f(realm, (PusherDataEntity) object, cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PushRulesEntityRealmProxy.d(realm, (PushRulesEntity) object, cache);
        } else if (clazz.equals(PushRuleEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PushRuleEntityRealmProxy.f(realm, (PushRuleEntity) object, cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PushConditionEntityRealmProxy.f(realm, (PushConditionEntity) object, cache);
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PreviewUrlCacheEntityRealmProxy.d(realm, (PreviewUrlCacheEntity) object, cache);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.f(realm, (PollResponseAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PollHistoryStatusEntityRealmProxy.d(realm, (PollHistoryStatusEntity) object, cache);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PendingThreePidEntityRealmProxy.d(realm, (PendingThreePidEntity) object, cache);
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_LocalRoomSummaryEntityRealmProxy.d(realm, (LocalRoomSummaryEntity) object, cache);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_IgnoredUserEntityRealmProxy.e(realm, (IgnoredUserEntity) object, cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_HomeServerCapabilitiesEntityRealmProxy.e(realm, (HomeServerCapabilitiesEntity) object, cache);
        } else if (clazz.equals(FilterEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_FilterEntityRealmProxy.e(realm, (FilterEntity) object, cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EventInsertEntityRealmProxy.e(realm, (EventInsertEntity) object, cache);
        } else if (clazz.equals(EventEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EventEntityRealmProxy.f(realm, (EventEntity) object, cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EventAnnotationsSummaryEntityRealmProxy.f(realm, (EventAnnotationsSummaryEntity) object, cache);
        } else if (clazz.equals(EditionOfEvent.class)) {
            // EditionOfEvent follows the same embedded-object rule and always throws when passed
            // on its own.
            throw new java.lang.IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EditAggregatedSummaryEntityRealmProxy.f(realm, (EditAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(DraftEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_DraftEntityRealmProxy.f(realm, (DraftEntity) object, cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_CurrentStateEventEntityRealmProxy.e(realm, (CurrentStateEventEntity) object, cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ChunkEntityRealmProxy.f(realm, (ChunkEntity) object, cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_BreadcrumbsEntityRealmProxy.e(realm, (BreadcrumbsEntity) object, cache);
        } else {
            // Reached for any class that is not listed above, including unmanaged subclasses of
            // model classes and classes that belong to other modules.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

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

    /**
     * Reports which model types are stored only inside a parent object rather than as top-level
     * rows. Any class not listed here throws instead of returning false.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(ThreadSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            return false;
        } else if (clazz.equals(UserPresenceEntity.class)) {
            return false;
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            return false;
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return false;
        } else if (clazz.equals(UserEntity.class)) {
            return false;
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return false;
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return false;
        } else if (clazz.equals(TimelineEventEntity.class)) {
            return false;
        } else if (clazz.equals(SyncEntity.class)) {
            return false;
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return false;
        } else if (clazz.equals(RoomTagEntity.class)) {
            return false;
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(RoomEntity.class)) {
            return false;
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // RoomAccountDataEntity is one of exactly two embedded types in this module. Its flag
            // must agree with the branch in updateEmbeddedObject that updates it instead of
            // throwing.
            return true;
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return false;
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return false;
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(PusherEntity.class)) {
            return false;
        } else if (clazz.equals(PusherDataEntity.class)) {
            return false;
        } else if (clazz.equals(PushRulesEntity.class)) {
            return false;
        } else if (clazz.equals(PushRuleEntity.class)) {
            return false;
        } else if (clazz.equals(PushConditionEntity.class)) {
            return false;
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            return false;
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            return false;
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return false;
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return false;
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return false;
        } else if (clazz.equals(FilterEntity.class)) {
            return false;
        } else if (clazz.equals(EventInsertEntity.class)) {
            return false;
        } else if (clazz.equals(EventEntity.class)) {
            return false;
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(EditionOfEvent.class)) {
            // EditionOfEvent is the other embedded type. Changing either flag without changing its
            // updateEmbeddedObject branch leaves the two methods disagreeing about how the object
            // is stored.
            return true;
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return false;
        } else if (clazz.equals(DraftEntity.class)) {
            return false;
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return false;
        } else if (clazz.equals(ChunkEntity.class)) {
            return false;
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the proxy subclass for a model type and binds it to the given realm, row and column
     * info. The binding goes through the shared object context, not constructor arguments.
     */
    @SuppressWarnings("cast")
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before checkClass and before any proxy is constructed. The finally
        // block clears it on every path, including when checkClass throws or no proxy matches, so
        // row and column info from this call never carry over to the next object created from the
        // same context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs after the context is set, so a rejected class still passes through
            // the finally and leaves the context cleared.
            checkClass(clazz);

            // Each proxy is a subclass of its model type, so clazz.cast succeeds and returns E.
            // Proxy names are not uniform. LiveLocationShareAggregatedSummaryEntityProxy,
            // RoomEntityProxy and RoomAccountDataEntityProxy have no "Realm" in the name, while
            // the rest end in RealmProxy. Each name must match its generated class exactly.
            if (clazz.equals(ThreadSummaryEntity.class)) {
                return clazz.cast(new ThreadSummaryEntityRealmProxy());
            } else if (clazz.equals(ThreadListPageEntity.class)) {
                return clazz.cast(new ThreadListPageEntityRealmProxy());
            } else if (clazz.equals(UserPresenceEntity.class)) {
                return clazz.cast(new UserPresenceEntityRealmProxy());
            } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
                return clazz.cast(new LiveLocationShareAggregatedSummaryEntityProxy());
            } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
                return clazz.cast(new WellknownIntegrationManagerConfigEntityRealmProxy());
            } else if (clazz.equals(UserThreePidEntity.class)) {
                return clazz.cast(new UserThreePidEntityRealmProxy());
            } else if (clazz.equals(UserEntity.class)) {
                return clazz.cast(new UserEntityRealmProxy());
            } else if (clazz.equals(UserDraftsEntity.class)) {
                return clazz.cast(new UserDraftsEntityRealmProxy());
            } else if (clazz.equals(UserAccountDataEntity.class)) {
                return clazz.cast(new UserAccountDataEntityRealmProxy());
            } else if (clazz.equals(TimelineEventEntity.class)) {
                return clazz.cast(new TimelineEventEntityRealmProxy());
            } else if (clazz.equals(SyncEntity.class)) {
                return clazz.cast(new SyncEntityRealmProxy());
            } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
                return clazz.cast(new SpaceParentSummaryEntityRealmProxy());
            } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
                return clazz.cast(new SpaceChildSummaryEntityRealmProxy());
            } else if (clazz.equals(ScalarTokenEntity.class)) {
                return clazz.cast(new ScalarTokenEntityRealmProxy());
            } else if (clazz.equals(RoomTagEntity.class)) {
                return clazz.cast(new RoomTagEntityRealmProxy());
            } else if (clazz.equals(RoomSummaryEntity.class)) {
                return clazz.cast(new RoomSummaryEntityRealmProxy());
            } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
                return clazz.cast(new RoomMemberSummaryEntityRealmProxy());
            } else if (clazz.equals(RoomEntity.class)) {
                // RoomEntity and RoomAccountDataEntity use the ...Proxy naming, not ...RealmProxy.
                return clazz.cast(new RoomEntityProxy());
            } else if (clazz.equals(RoomAccountDataEntity.class)) {
                return clazz.cast(new RoomAccountDataEntityProxy());
            } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
                return clazz.cast(new ReferencesAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
                return clazz.cast(new ReadReceiptsSummaryEntityRealmProxy());
            } else if (clazz.equals(ReadReceiptEntity.class)) {
                return clazz.cast(new ReadReceiptEntityRealmProxy());
            } else if (clazz.equals(ReadMarkerEntity.class)) {
                return clazz.cast(new ReadMarkerEntityRealmProxy());
            } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
                return clazz.cast(new ReactionAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(PusherEntity.class)) {
                return clazz.cast(new PusherEntityRealmProxy());
            } else if (clazz.equals(PusherDataEntity.class)) {
                return clazz.cast(new PusherDataEntityRealmProxy());
            } else if (clazz.equals(PushRulesEntity.class)) {
                return clazz.cast(new PushRulesEntityRealmProxy());
            } else if (clazz.equals(PushRuleEntity.class)) {
                return clazz.cast(new PushRuleEntityRealmProxy());
            } else if (clazz.equals(PushConditionEntity.class)) {
                return clazz.cast(new PushConditionEntityRealmProxy());
            } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
                return clazz.cast(new PreviewUrlCacheEntityRealmProxy());
            } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
                return clazz.cast(new PollResponseAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(PollHistoryStatusEntity.class)) {
                return clazz.cast(new PollHistoryStatusEntityRealmProxy());
            } else if (clazz.equals(PendingThreePidEntity.class)) {
                return clazz.cast(new PendingThreePidEntityRealmProxy());
            } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
                return clazz.cast(new LocalRoomSummaryEntityRealmProxy());
            } else if (clazz.equals(IgnoredUserEntity.class)) {
                return clazz.cast(new IgnoredUserEntityRealmProxy());
            } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
                return clazz.cast(new HomeServerCapabilitiesEntityRealmProxy());
            } else if (clazz.equals(FilterEntity.class)) {
                return clazz.cast(new FilterEntityRealmProxy());
            } else if (clazz.equals(EventInsertEntity.class)) {
                return clazz.cast(new EventInsertEntityRealmProxy());
            } else if (clazz.equals(EventEntity.class)) {
                return clazz.cast(new EventEntityRealmProxy());
            } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
                return clazz.cast(new EventAnnotationsSummaryEntityRealmProxy());
            } else if (clazz.equals(EditionOfEvent.class)) {
                return clazz.cast(new EditionOfEventRealmProxy());
            } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
                return clazz.cast(new EditAggregatedSummaryEntityRealmProxy());
            } else if (clazz.equals(DraftEntity.class)) {
                return clazz.cast(new DraftEntityRealmProxy());
            } else if (clazz.equals(CurrentStateEventEntity.class)) {
                return clazz.cast(new CurrentStateEventEntityRealmProxy());
            } else if (clazz.equals(ChunkEntity.class)) {
                return clazz.cast(new ChunkEntityRealmProxy());
            } else if (clazz.equals(BreadcrumbsEntity.class)) {
                return clazz.cast(new BreadcrumbsEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs whether the method returns or throws, so the context is empty again once
            // newInstance exits.
            objectContext.clear();
        }
    }

    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Copies an embedded child into its parent. Only RoomAccountDataEntity and EditionOfEvent do
     * any work. Every other known type throws, and an unknown type throws the missing-proxy
     * exception, so callers must pass only types that isEmbedded reports as true.
     */
    @Override
    public final void updateEmbeddedObject(Realm context, RealmModel parent, RealmModel child, HashMap ccache) {
        Set set = Collections.EMPTY_SET;
        // The child is expected to be a proxy instance. Taking its superclass gives the model
        // class, for example EditionOfEventRealmProxy resolves to EditionOfEvent. A plain model
        // instance passed here resolves to its own parent type instead and normally reaches the
        // final else.
        Class clazz = child.getClass().getSuperclass();

        // Non-embedded types throw, and the fully qualified class name is passed in. These strings
        // are literals, so they must be updated by hand if a model class is renamed or moved to
        // another package.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity");
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity");
        } else if (clazz.equals(UserPresenceEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity");
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity");
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity");
        } else if (clazz.equals(UserThreePidEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserThreePidEntity");
        } else if (clazz.equals(UserEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserEntity");
        } else if (clazz.equals(UserDraftsEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserDraftsEntity");
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity");
        } else if (clazz.equals(TimelineEventEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.TimelineEventEntity");
        } else if (clazz.equals(SyncEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.SyncEntity");
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity");
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity");
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity");
        } else if (clazz.equals(RoomTagEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomTagEntity");
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity");
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity");
        } else if (clazz.equals(RoomEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.RoomEntity");
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // Both parent and child are cast to RoomAccountDataEntity, so the parent must be the
            // same type as the child. A parent of any other type fails with ClassCastException
            // before the update runs. This call does not receive the ccache map.
            RoomAccountDataEntityProxy.updateEmbeddedObject(context, (RoomAccountDataEntity) parent, (RoomAccountDataEntity) child);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity");
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity");
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity");
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity");
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity");
        } else if (clazz.equals(PusherEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PusherEntity");
        } else if (clazz.equals(PusherDataEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PusherDataEntity");
        } else if (clazz.equals(PushRulesEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PushRulesEntity");
        } else if (clazz.equals(PushRuleEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PushRuleEntity");
        } else if (clazz.equals(PushConditionEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PushConditionEntity");
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity");
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity");
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity");
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity");
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity");
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity");
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity");
        } else if (clazz.equals(FilterEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.FilterEntity");
        } else if (clazz.equals(EventInsertEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EventInsertEntity");
        } else if (clazz.equals(EventEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EventEntity");
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity");
        } else if (clazz.equals(EditionOfEvent.class)) {
            // Unlike the RoomAccountDataEntity branch, this update receives ccache, and both
            // objects are cast to EditionOfEvent. Keep the casts and the parent type consistent
            // with the embedded flag at the top of the file.
            EditionOfEventRealmProxy.update(context, (EditionOfEvent) parent, (EditionOfEvent) child, ccache);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity");
        } else if (clazz.equals(DraftEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.DraftEntity");
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity");
        } else if (clazz.equals(ChunkEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.ChunkEntity");
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity");
        } else {
            // Reached for a class that is not part of this module, including a plain model
            // instance whose superclass is not a model type. The same exception is used in
            // isEmbedded and newInstance, so all three methods reject unknown types the same way.
            throw getMissingProxyClassException(clazz);
        }
    }
}
