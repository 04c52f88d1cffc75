/*
 * Maps the two model classes, RawCacheEntity and KnownServerUrlEntity, to their Realm proxy
 * classes and does the per-class work that the Realm runtime dispatches here: building column
 * info, creating proxies bound to rows, copying objects into and out of a Realm, and writing rows
 * directly through native table calls. Almost every dispatching method first finds the model class
 * (the superclass when handed a proxy), branches on the two known classes and throws the
 * missing-proxy exception for any other class. Both classes use url as a string primary key, and
 * RawCacheEntity also stores data and lastUpdatedTimestamp. The copy and insert methods share a
 * caller-supplied HashMap keyed by the source object, so an object met twice in one call is
 * handled once: c stores proxies in it, e stores CacheData entries, and o and the bulk
 * insertOrUpdate store row keys.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.KnownServerUrlEntity;
import org.gallarel.android.sdk.internal.database.model.RawCacheEntity;

/**
 * Each dispatching method below lists both model classes explicitly and throws for any class it
 * does not list, so adding a model class means adding a branch to every one of them as well as an
 * entry in MODEL_CLASSES.
 */
@RealmModule
class GlobalRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block, wrapped as unmodifiable and handed out as-is by
     * getModelClasses, so callers share one instance and cannot add or remove classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 2 matches the two classes added right below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(2);
        modelClasses.add(RawCacheEntity.class);
        modelClasses.add(KnownServerUrlEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public GlobalRealmModuleMediator() {
    }

    // Copies the object into the given Realm, optionally updating an existing row with the same primary key.
    @Override
    public final RealmModel c(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        // These values are read once up front: the configuration path drives the same-Realm
        // shortcut and the thread id drives the cross-thread check further down.
        RealmConfiguration configuration = realm.getConfiguration();
        long currentThreadId = realm.threadId;
        RealmSchema schema = realm.getSchema();
        // A managed object is a proxy subclass of its model class, so its superclass is the model
        // class; an unmanaged object is already an instance of the model class itself.
        Class modelClass = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        if (modelClass.equals(RawCacheEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo) schema.getColumnInfo(RawCacheEntity.class);
            RawCacheEntity realmObject = (RawCacheEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.getExpectedObjectSchemaInfo();
            // Frozen objects skip this shortcut entirely and are copied like unmanaged ones, so
            // only live managed objects are checked for thread and Realm.
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm sourceRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // A live object owned by a Realm on another thread is rejected before anything
                    // is written, whether or not the two Realms share a file.
                    if (sourceRealm.threadId != currentThreadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same file path means the object already lives in this Realm, so it is
                    // returned unchanged and no row is written or updated.
                    if (sourceRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) modelClass.cast(realmObject);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A cache hit means this source object was already copied earlier in the same call, so
            // the earlier copy is reused and every reference to the source ends up pointing at one
            // row.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
            if (cachedRealmObject != null) {
                realmObject = (RawCacheEntity) cachedRealmObject;
            } else {
                org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy realmObjectCopy;
                // With update set, the url primary key decides whether an existing row is
                // overwritten; without it the code goes straight to creating a new row.
                if (update) {
                    Table table = schema.getTable(RawCacheEntity.class);
                    long rowIndex = table.findFirstString(columnInfo.urlColKey, realmObject.realmGet$url());
                    // No row has this url, so update is turned off and the code below takes the
                    // create-new-row path instead; for example, url "x" absent from the table
                    // leads to a fresh row holding "x".
                    if (rowIndex == Table.NO_MATCH) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            // The object context holds the Realm, row and column info while the
                            // proxy is constructed, and the finally block clears it even if
                            // construction throws, so no stale row is left for the next
                            // construction.
                            objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy();
                            // The proxy is cached before the fields are written, keyed by the
                            // source object.
                            cache.put(realmObject, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }

                // Update path: the builder writes url, data and lastUpdatedTimestamp onto the
                // existing row found by url, and the result is the proxy bound to that row.
                if (update) {
                    final OsObjectBuilder builder = new OsObjectBuilder(schema.getTable(RawCacheEntity.class), flags);
                    builder.addString(columnInfo.urlColKey, realmObject.realmGet$url());
                    builder.addString(columnInfo.dataColKey, realmObject.realmGet$data());
                    builder.f(realmObject.realmGet$lastUpdatedTimestamp(), columnInfo.lastUpdatedTimestampColKey);
                    builder.updateExistingTopLevelObject();
                    realmObject = realmObjectCopy;
                } else {
                    // Second cache lookup before creating; on a hit the cached proxy is returned
                    // and no new row is made.
                    RealmObjectProxy alreadyCachedObject = (RealmObjectProxy) cache.get(realmObject);
                    if (alreadyCachedObject != null) {
                        realmObject = (RawCacheEntity) alreadyCachedObject;
                    } else {
                        // Create path: the builder collects the field values, createNewObject
                        // inserts the row, and a proxy is then bound to that new row through the
                        // object context.
                        final OsObjectBuilder builder = new OsObjectBuilder(schema.getTable(RawCacheEntity.class), flags);
                        builder.addString(columnInfo.urlColKey, realmObject.realmGet$url());
                        builder.addString(columnInfo.dataColKey, realmObject.realmGet$data());
                        builder.f(realmObject.realmGet$lastUpdatedTimestamp(), columnInfo.lastUpdatedTimestampColKey);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext objectContextParallel = BaseRealm.objectContext.get();
                        objectContextParallel.set(realm, row, schema.getColumnInfo(RawCacheEntity.class), false, Collections.<String>emptyList());
                        org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy realmObjectCopyParallel = new org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy();
                        objectContextParallel.clear();
                        // The new proxy is cached under the source object, so a later request for
                        // the same source within this call returns this copy.
                        cache.put(realmObject, realmObjectCopyParallel);
                        realmObject = realmObjectCopyParallel;
                    }
                }
            }
            return (RealmModel) modelClass.cast(realmObject);
        }
        // Only KnownServerUrlEntity is left after the first branch; any other class fails here.
        if (!modelClass.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(modelClass);
        }
        org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.KnownServerUrlEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.KnownServerUrlEntityColumnInfo) schema.getColumnInfo(KnownServerUrlEntity.class);
        KnownServerUrlEntity realmObject = (KnownServerUrlEntity) object;
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.getExpectedObjectSchemaInfo();
        // Same checks as for RawCacheEntity: live managed objects from another thread are
        // rejected, and those already in this Realm's file are returned unchanged.
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm sourceRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (sourceRealm.threadId != currentThreadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (sourceRealm.configuration.getPath().equals(configuration.getPath())) {
                    return (RealmModel) modelClass.cast(realmObject);
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Reuses a copy made earlier in the same call before looking up or creating a row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
        if (cachedRealmObject != null) {
            realmObject = (KnownServerUrlEntity) cachedRealmObject;
        } else {
            org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy realmObjectCopy;
            if (update) {
                Table table = schema.getTable(KnownServerUrlEntity.class);
                // The url is both the lookup key and the only stored field of this class.
                long rowIndex = table.findFirstString(columnInfo.urlColKey, realmObject.realmGet$url());
                // No row with this url: update falls back to false and a new row is created below.
                if (rowIndex == Table.NO_MATCH) {
                    realmObjectCopy = null;
                    update = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                        realmObjectCopy = new org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy();
                        cache.put(realmObject, realmObjectCopy);
                    } finally {
                        objectContext.clear();
                    }
                }
            } else {
                realmObjectCopy = null;
            }

            // Since url is the only column, updating an existing row rewrites just its key with
            // the same value, and the proxy bound to that row is returned.
            if (update) {
                final OsObjectBuilder builder = new OsObjectBuilder(schema.getTable(KnownServerUrlEntity.class), flags);
                builder.addString(columnInfo.urlColKey, realmObject.realmGet$url());
                builder.updateExistingTopLevelObject();
                realmObject = realmObjectCopy;
            } else {
                RealmObjectProxy alreadyCachedObject = (RealmObjectProxy) cache.get(realmObject);
                if (alreadyCachedObject != null) {
                    realmObject = (KnownServerUrlEntity) alreadyCachedObject;
                } else {
                    // Create path for KnownServerUrlEntity: one row holding only url, then a proxy
                    // bound to it via the object context and cached under the source object.
                    final OsObjectBuilder builder = new OsObjectBuilder(schema.getTable(KnownServerUrlEntity.class), flags);
                    builder.addString(columnInfo.urlColKey, realmObject.realmGet$url());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext objectContextParallel = BaseRealm.objectContext.get();
                    objectContextParallel.set(realm, row, schema.getColumnInfo(KnownServerUrlEntity.class), false, Collections.<String>emptyList());
                    org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy realmObjectCopyParallel = new org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy();
                    objectContextParallel.clear();
                    cache.put(realmObject, realmObjectCopyParallel);
                    realmObject = realmObjectCopyParallel;
                }
            }
        }
        return (RealmModel) modelClass.cast(realmObject);
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is checked before any branch runs, so an unsupported class is handled before
        // any column info is built.
        checkClass(clazz);

        if (clazz.equals(RawCacheEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.getExpectedObjectSchemaInfo();
            // The first constructor argument matches the three columns registered below; the
            // KnownServerUrlEntity branch passes 1 for its single column.
            org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo columnInfo = new org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RawCacheEntity");
            // Each returned key is kept in the matching field of the column info; c, o and
            // insertOrUpdate later read these fields to address the url, data and timestamp
            // columns.
            columnInfo.urlColKey = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.dataColKey = columnInfo.addColumnDetails("data", "data", objectSchemaInfo);
            columnInfo.lastUpdatedTimestampColKey = columnInfo.addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            return columnInfo;
        }
        if (!clazz.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.getExpectedObjectSchemaInfo();
        org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.KnownServerUrlEntityColumnInfo columnInfo = new org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.KnownServerUrlEntityColumnInfo(1, true);
        // The only column key recorded for KnownServerUrlEntity, used as the primary-key column
        // elsewhere in this class.
        columnInfo.urlColKey = columnInfo.addColumnDetails("url", "url", schemaInfo.getObjectSchemaInfo("KnownServerUrlEntity"));
        return columnInfo;
    }

    // Creates an unmanaged copy of a managed object, reusing copies already present in the cache.
    @Override
    public final RealmModel e(RealmModel realmObject, HashMap cache) {
        // The argument is expected to be a managed proxy, whose superclass is the model class;
        // dispatch then picks the branch from that class.
        Class clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(RawCacheEntity.class)) {
            org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxyInterface realmSource = (RawCacheEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.getExpectedObjectSchemaInfo();
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmSource);
            RawCacheEntity unmanagedObject;
            // A new unmanaged copy is cached at depth 0 before its fields are filled, so later
            // lookups for the same source within this call find this copy.
            if (cachedObject == null) {
                unmanagedObject = new RawCacheEntity();
                cache.put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmModel cachedCopy = cachedObject.object;
                // minDepth 0 or below means the cached copy was already filled at the top level,
                // so it is returned as is; a copy cached deeper, for example minDepth 2, is reused
                // but lowered to depth 0 and its fields are copied again.
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (RawCacheEntity) cachedCopy;
                    return (RealmModel) clazz.cast(unmanagedObject);
                }
                unmanagedObject = (RawCacheEntity) cachedCopy;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
            // Plain value copies: url, data and lastUpdatedTimestamp are read from the managed
            // source and set on the unmanaged copy.
            unmanagedObject.realmSet$url(realmSource.realmGet$url());
            unmanagedObject.realmSet$data(realmSource.realmGet$data());
            unmanagedObject.realmSet$lastUpdatedTimestamp(realmSource.realmGet$lastUpdatedTimestamp());
            return (RealmModel) clazz.cast(unmanagedObject);
        }
        if (!clazz.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(clazz);
        }
        org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxyInterface realmSource = (KnownServerUrlEntity) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.getExpectedObjectSchemaInfo();
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmSource);
        KnownServerUrlEntity unmanagedObject;
        // For KnownServerUrlEntity only url is copied, both for a new copy and when a deeper
        // cached copy is promoted to depth 0.
        if (cachedObject == null) {
            unmanagedObject = new KnownServerUrlEntity();
            cache.put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
            unmanagedObject.realmSet$url(realmSource.realmGet$url());
        } else {
            RealmModel cachedCopy = cachedObject.object;
            // Already filled at depth 0 or below, so the cached copy is reused without reading the
            // source again.
            if (cachedObject.minDepth <= 0) {
                unmanagedObject = (KnownServerUrlEntity) cachedCopy;
            } else {
                unmanagedObject = (KnownServerUrlEntity) cachedCopy;
                cachedObject.minDepth = 0;
                Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
                unmanagedObject.realmSet$url(realmSource.realmGet$url());
            }
        }
        return (RealmModel) clazz.cast(unmanagedObject);
    }

    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is checked before matching; only the exact simple names "RawCacheEntity" and
        // "KnownServerUrlEntity" resolve, and any other name throws.
        checkClassName(className);

        if (className.equals("RawCacheEntity")) {
            return RawCacheEntity.class;
        }
        if (!className.equals("KnownServerUrlEntity")) {
            throw getMissingProxyClassException(className);
        }
        return KnownServerUrlEntity.class;
    }

    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, holding the expected schema of both classes keyed by
        // model class.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(2);
        map.put(RawCacheEntity.class, org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(KnownServerUrlEntity.class, org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The reverse of getClazzImpl: each class maps to its simple name, and any other class
        // throws.
        if (clazz.equals(RawCacheEntity.class)) {
            return "RawCacheEntity";
        }
        if (!clazz.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(clazz);
        }
        return "KnownServerUrlEntity";
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Returns true for both model classes and for any subclass of them, proxies included;
        // unlike the other dispatchers it returns false for an unknown class instead of throwing.
        return RawCacheEntity.class.isAssignableFrom(clazz) ||
            KnownServerUrlEntity.class.isAssignableFrom(clazz);
    }

    // Inserts the object; throws if a row with the same primary key already exists.
    @Override
    public final long o(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.getConfiguration();
        RealmSchema schema = realm.getSchema();
        Class modelClass;
        // Proxy superclass gives the model class, as in c.
        if (object instanceof RealmObjectProxy) {
            modelClass = object.getClass().getSuperclass();
        } else {
            modelClass = object.getClass();
        }
        if (modelClass.equals(RawCacheEntity.class)) {
            RawCacheEntity realmObject = (RawCacheEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.getExpectedObjectSchemaInfo();
            // A live managed object already stored in this Realm's file is not written again; its
            // existing object key is returned. Frozen objects are always written as new rows.
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(RawCacheEntity.class);
            long tableNativePtr = table.getNativePtr();
            org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo) schema.getColumnInfo(RawCacheEntity.class);
            long pkColumnIndex = columnInfo.urlColKey;
            String primaryKeyValue = realmObject.realmGet$url();
            // A null url skips the lookup and goes on to create a row with a null key; a non-null
            // url that is already present throws a duplicate primary key exception, for example a
            // second insert of url "x".
            if ((primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : Table.NO_MATCH) != Table.NO_MATCH) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            // The row is created with its primary key set, and the source object is cached against
            // the new row key rather than against a proxy.
            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            cache.put(realmObject, rowIndex);
            String realmGet$data = realmObject.realmGet$data();
            // Only a non-null data value is written to the new row.
            if (realmGet$data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
            }
            // lastUpdatedTimestamp is a primitive long, so it is written in every case.
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampColKey, rowIndex, realmObject.realmGet$lastUpdatedTimestamp(), false);
            return rowIndex;
        }
        if (!modelClass.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(modelClass);
        }
        KnownServerUrlEntity realmObject = (KnownServerUrlEntity) object;
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.getExpectedObjectSchemaInfo();
        // Same shortcut for KnownServerUrlEntity: a live object already in this Realm's file
        // yields its existing object key.
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = schema.getTable(KnownServerUrlEntity.class);
        long tableNativePtr = table.getNativePtr();
        long pkColumnIndex = ((org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.KnownServerUrlEntityColumnInfo) schema.getColumnInfo(KnownServerUrlEntity.class)).urlColKey;
        String primaryKeyValue = realmObject.realmGet$url();
        // A duplicate url throws before any row is created; a null url skips the lookup.
        if ((primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : Table.NO_MATCH) != Table.NO_MATCH) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            throw null;
        }
        // For this class the primary key is the only column, so creating the row with its key
        // completes the insert.
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        cache.put(realmObject, rowIndex);
        return rowIndex;
    }

    @Override
    public final long p(Realm realm, RealmModel object, HashMap cache) {
        Class modelClass;
        if (object instanceof RealmObjectProxy) {
            modelClass = object.getClass().getSuperclass();
        } else {
            modelClass = object.getClass();
        }
        // Per-object insert-or-update is handed to the proxy class of the resolved model class,
        // together with the shared cache.
        if (modelClass.equals(RawCacheEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.insertOrUpdate(realm, (RawCacheEntity) object, cache);
        }
        if (!modelClass.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(modelClass);
        }
        return org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.insertOrUpdate(realm, (KnownServerUrlEntity) object, cache);
    }

    // The class of the first object decides how all following objects of the collection are written.
    @Override
    public final void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        RealmConfiguration configuration = realm.getConfiguration();
        RealmSchema schema = realm.getSchema();
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache is used for the whole collection, so an element appearing twice is written
        // only once.
        HashMap cache = new HashMap<>(objects.size());
        // An empty collection writes nothing.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            Class modelClass;
            if (object instanceof RealmObjectProxy) {
                modelClass = object.getClass().getSuperclass();
            } else {
                modelClass = object.getClass();
            }
            if (modelClass.equals(RawCacheEntity.class)) {
                // The first element is written through the proxy class, which also fills the cache
                // that the loop below reads.
                org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.insertOrUpdate(realm, (RawCacheEntity) object, cache);
            } else {
                if (!modelClass.equals(KnownServerUrlEntity.class)) {
                    throw getMissingProxyClassException(modelClass);
                }
                org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.insertOrUpdate(realm, (KnownServerUrlEntity) object, cache);
            }
            if (iterator.hasNext()) {
                // Every remaining element is cast to the first element's class, so an element of
                // the other model class fails with a ClassCastException at the cast.
                if (modelClass.equals(RawCacheEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.getExpectedObjectSchemaInfo();
                    Table table = schema.getTable(RawCacheEntity.class);
                    long tableNativePtr = table.getNativePtr();
                    org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy.RawCacheEntityColumnInfo) schema.getColumnInfo(RawCacheEntity.class);
                    long pkColumnIndex = columnInfo.urlColKey;
                    while (iterator.hasNext()) {
                        RawCacheEntity realmObject = (RawCacheEntity) iterator.next();
                        // Elements already in the cache were written earlier in this call and are
                        // skipped.
                        if (cache.containsKey(realmObject)) {
                            continue;
                        }
                        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                            // A live element already stored in this Realm's file is only recorded
                            // with its existing object key; none of its fields are written.
                            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                                cache.put(realmObject, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = realmObject.realmGet$url();
                        long rowIndex;
                        if (primaryKeyValue != null) {
                            // A non-null url is looked up; a null url always leads to a new row.
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        // Insert-or-update: an existing row with the same url is reused and its
                        // fields are overwritten below; only a missing url creates a row.
                        if (rowIndex == Table.NO_MATCH) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        }
                        cache.put(realmObject, rowIndex);
                        String realmGet$data = realmObject.realmGet$data();
                        if (realmGet$data != null) {
                            // data is written explicitly, and null clears the column, so a reused
                            // row does not keep an earlier value when the new object has none.
                            Table.nativeSetString(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
                        }
                        // The timestamp is overwritten on every written row, new or reused.
                        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampColKey, rowIndex, realmObject.realmGet$lastUpdatedTimestamp(),
                                false);
                    }
                } else {
                    if (!modelClass.equals(KnownServerUrlEntity.class)) {
                        throw getMissingProxyClassException(modelClass);
                    }
                    OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.getExpectedObjectSchemaInfo();
                    Table table = schema.getTable(KnownServerUrlEntity.class);
                    long tableNativePtr = table.getNativePtr();
                    long pkColumnIndex = ((org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy.KnownServerUrlEntityColumnInfo) schema.getColumnInfo(KnownServerUrlEntity.class)).urlColKey;
                    while (iterator.hasNext()) {
                        // Same cast rule as above: all later elements must be
                        // KnownServerUrlEntity.
                        KnownServerUrlEntity realmObject = (KnownServerUrlEntity) iterator.next();
                        if (cache.containsKey(realmObject)) {
                            continue;
                        }
                        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                                cache.put(realmObject, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = realmObject.realmGet$url();
                        long rowIndex;
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        } else {
                            rowIndex = Table.NO_MATCH;
                        }
                        if (rowIndex == Table.NO_MATCH) {
                            // For this class the row needs only its primary key, so creating it or
                            // finding the existing one finishes the element.
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        }
                        // Both found and new row keys are cached so that repeats later in the
                        // collection are skipped.
                        cache.put(realmObject, rowIndex);
                    }
                }
            }
        }
    }

    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Neither model class is embedded; any other class throws rather than returning false.
        if (!clazz.equals(RawCacheEntity.class) && !clazz.equals(KnownServerUrlEntity.class)) {
            throw getMissingProxyClassException(clazz);
        }
        return false;
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the proxy is constructed and cleared in finally, so it
            // holds this row only while the new proxy is being built, even if the class check or
            // construction throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // Only the proxy class matching the requested model class is created; the result is
            // cast back to the requested type.
            if (clazz.equals(RawCacheEntity.class)) {
                return clazz.cast(new org_gallarel_android_sdk_internal_database_model_RawCacheEntityRealmProxy());
            }
            if (!clazz.equals(KnownServerUrlEntity.class)) {
                throw getMissingProxyClassException(clazz);
            }
            return clazz.cast(new org_gallarel_android_sdk_internal_database_model_KnownServerUrlEntityRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }

    // None of the model classes is embedded, so updating as an embedded object is always rejected.
    @Override
    public final void u(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        // managedObject is expected to be a proxy, so its superclass is the model class; each
        // known class throws a not-embedded exception naming it, and anything else throws the
        // missing-proxy exception.
        Class clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(RawCacheEntity.class)) {
            throw getNotEmbeddedClassException("org.gallarel.android.sdk.internal.database.model.RawCacheEntity");
        }
        if (clazz.equals(KnownServerUrlEntity.class)) {
            throw getNotEmbeddedClassException("org.gallarel.android.sdk.internal.database.model.KnownServerUrlEntity");
        }
        throw getMissingProxyClassException(clazz);
    }
}
