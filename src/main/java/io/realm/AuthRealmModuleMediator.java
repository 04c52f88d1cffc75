/*
 * Maps the two auth model classes, SessionParamsEntity and PendingSessionEntity, onto Realm tables
 * and generated proxies for the realm runtime. Each public method first finds the model class,
 * using the superclass when handed a generated proxy. It then takes a branch for one of the two
 * classes and throws whatever RealmProxyMediator.h returns for any other class. Copying in (c),
 * copying out (e), single inserts (o, p) and bulk inserts (q) all read column indexes from the
 * column info that d builds. All of them pass a caller-owned HashMap cache along, so an object met
 * twice maps to one result.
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

import org.gallarel.android.sdk.internal.auth.db.PendingSessionEntity;
import org.gallarel.android.sdk.internal.auth.db.SessionParamsEntity;

/** Mediator for AuthRealmModule module */
@RealmModule
class AuthRealmModuleMediator extends RealmProxyMediator {
    /**
     * Unmodifiable set of both model classes, built once in the static block and returned as is by
     * j.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // Raw HashSet sized for the two entries added next; wrapping it in unmodifiableSet
        // afterwards blocks any later add through MODEL_CLASSES.
        HashSet modelClasses = new HashSet<>(2);
        modelClasses.add(SessionParamsEntity.class);
        modelClasses.add(PendingSessionEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public AuthRealmModuleMediator() {}

    /**
     * Copies a model object into realm and returns the managed result. A proxy already held by the
     * same configuration comes back unchanged, and a cache hit returns the object already produced
     * for this source. Otherwise a row is written with OsObjectBuilder and wrapped in a new proxy.
     * For SessionParamsEntity with update set, an existing row with the same sessionId is
     * overwritten; PendingSessionEntity has no such lookup, so update has no effect on it.
     */
    @Override
    public final RealmModel c(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        RealmConfiguration configuration = realm.k;
        long threadId = realm.e;
        RealmSchema schema = realm.w;
        // Generated proxies subclass their model, so a proxy instance resolves to its model class
        // here; an unmanaged instance already is the model class.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        if (clazz.equals(SessionParamsEntity.class)) {
            io.realm.SessionParamsEntityColumnInfo columnInfo = (io.realm.SessionParamsEntityColumnInfo) schema.c(SessionParamsEntity.class);
            SessionParamsEntity realmSource = (SessionParamsEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.expectedObjectSchemaInfo;
            // Frozen objects and unmanaged objects skip this block and always go through the copy
            // below, even when they came from this realm.
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmSource;
                // A proxy whose a().e is null is handled like an unmanaged object and copied.
                if (proxy.a().e != null) {
                    BaseRealm sourceRealm = proxy.a().e;
                    // A source whose realm e differs from the value captured as threadId is
                    // rejected before anything is written or cached.
                    if (sourceRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Equal configuration c means the object already lives in the target, so it is
                    // returned without copying and without touching the cache.
                    if (sourceRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(realmSource);
                    }
                }
            }
            // The same thread-local context is used for every proxy built in this method: its b is
            // called before each proxy constructor and its a after it.
            ThreadLocal objectContextHolder = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            // The cache maps source objects to proxies already produced during this copy, so a
            // source reached twice yields the same managed object instead of a second row.
            RealmObjectProxy alreadyCache = (RealmObjectProxy) cache.get(realmSource);
            if (alreadyCache != null) {
                realmSource = (SessionParamsEntity) alreadyCache;
            } else {
                SessionParamsEntity realmObject = null;
                if (update) {
                    Table table = schema.f(SessionParamsEntity.class);
                    // Looks up the row keyed by the source's sessionId; -1 means no row has it,
                    // and the code then falls back to inserting exactly as if update were false.
                    long rowIndex = table.h(columnInfo.sessionIdIndex, realmSource.realmGet$sessionId());
                    if (rowIndex == -1L) {
                        update = false;
                    } else {
                        try {
                            // The finally block runs a even if the proxy constructor throws, so
                            // the context is never left holding this row; the proxy is cached
                            // before any field is written.
                            objectContext.b(realm, table.s(rowIndex), columnInfo, false, Collections.EMPTY_LIST);
                            realmObject = new org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy();
                            cache.put(realmSource, realmObject);
                        } finally {
                            objectContext.a();
                        }
                    }
                }
                // update is still true here only when the lookup above found a row, so realmObject
                // is non-null on this path.
                if (update) {
                    // Overwrite the existing row with the values of the given object.
                    Table table = schema.f(SessionParamsEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // All six columns are written from the source, sessionId included, so the
                    // existing row ends up holding the source's values for every field.
                    builder.v(columnInfo.sessionIdIndex, realmSource.realmGet$sessionId());
                    builder.v(columnInfo.userIdIndex, realmSource.realmGet$userId());
                    builder.v(columnInfo.credentialsJsonIndex, realmSource.realmGet$credentialsJson());
                    builder.v(columnInfo.homeServerConnectionConfigJsonIndex, realmSource.realmGet$homeServerConnectionConfigJson());
                    builder.a(columnInfo.isTokenValidIndex, realmSource.realmGet$isTokenValid());
                    builder.v(columnInfo.loginTypeIndex, realmSource.realmGet$loginType());
                    // builder.M is the last call on this builder; the insert path below ends with
                    // builder.C instead.
                    builder.M();
                    // Hands back the proxy bound to the updated row, not the caller's object.
                    realmSource = realmObject;
                } else {
                    // We could not find the object or canUpdate is false so we need to insert a new object.
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
                    if (cachedRealmObject != null) {
                        realmSource = (SessionParamsEntity) cachedRealmObject;
                    } else {
                        Table table = schema.f(SessionParamsEntity.class);
                        // New row for the insert path; the field writes below mirror the update
                        // branch, so both paths store the same six columns in the same order.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                        // Add all non-"object reference" fields
                        builder.v(columnInfo.sessionIdIndex, realmSource.realmGet$sessionId());
                        builder.v(columnInfo.userIdIndex, realmSource.realmGet$userId());
                        builder.v(columnInfo.credentialsJsonIndex, realmSource.realmGet$credentialsJson());
                        builder.v(columnInfo.homeServerConnectionConfigJsonIndex, realmSource.realmGet$homeServerConnectionConfigJson());
                        builder.a(columnInfo.isTokenValidIndex, realmSource.realmGet$isTokenValid());
                        builder.v(columnInfo.loginTypeIndex, realmSource.realmGet$loginType());

                        // builder.C yields the row that the context and the new proxy are then
                        // bound to; the context is read again from the same ThreadLocal.
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context1 = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        context1.b(realm, row, schema.c(SessionParamsEntity.class), false, Collections.EMPTY_LIST);
                        SessionParamsEntity newObject = new org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy();
                        context1.a();
                        // Caching source to new proxy lets any later reference to the same source
                        // within this copy reuse this row instead of inserting again.
                        cache.put(realmSource, newObject);
                        realmSource = newObject;
                    }
                }
            }
            // Result is the cached proxy, the proxy of the updated row, or the proxy of the newly
            // inserted row.
            return (RealmModel) clazz.cast(realmSource);
        }
        // Any class other than the two models ends here with the exception built by
        // RealmProxyMediator.h.
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo) schema.c(PendingSessionEntity.class);
        PendingSessionEntity realmSource = (PendingSessionEntity) object;
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.expectedObjectSchemaInfo;
        // Same early exits as the SessionParamsEntity branch: a realm e other than threadId
        // throws, and an equal configuration returns the object itself.
        if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmSource;
            if (proxy.a().e != null) {
                BaseRealm sourceRealm = proxy.a().e;
                if (sourceRealm.e != threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (sourceRealm.k.c.equals(configuration.c)) {
                    return (RealmModel) clazz.cast(realmSource);
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.v;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // There is no primary-key lookup for PendingSessionEntity, so every source not yet in the
        // cache becomes a new row, whatever update holds.
        RealmObjectProxy alreadyCache = (RealmObjectProxy) cache.get(realmSource);
        if (alreadyCache != null) {
            realmSource = (PendingSessionEntity) alreadyCache;
        } else {
            // We could not find the object or canUpdate is false so we need to insert a new object.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
            if (cachedRealmObject != null) {
                realmSource = (PendingSessionEntity) cachedRealmObject;
            } else {
                Table table = schema.f(PendingSessionEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.v(columnInfo.homeServerConnectionConfigJsonIndex, realmSource.realmGet$homeServerConnectionConfigJson());
                builder.v(columnInfo.clientSecretIndex, realmSource.realmGet$clientSecret());
                builder.d(columnInfo.sendAttemptIndex, realmSource.realmGet$sendAttempt());
                builder.v(columnInfo.resetPasswordDataJsonIndex, realmSource.realmGet$resetPasswordDataJson());
                builder.v(columnInfo.currentSessionIndex, realmSource.realmGet$currentSession());
                builder.a(columnInfo.isRegistrationStartedIndex, realmSource.realmGet$isRegistrationStarted());
                builder.v(columnInfo.currentThreePidDataJsonIndex, realmSource.realmGet$currentThreePidDataJson());

                UncheckedRow row = builder.C();
                BaseRealm.RealmObjectContext context1 = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                context1.b(realm, row, schema.c(PendingSessionEntity.class), false, Collections.EMPTY_LIST);
                PendingSessionEntity newObject = new org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy();
                context1.a();
                // Source is cached to the new proxy before returning, as in the
                // SessionParamsEntity branch.
                cache.put(realmSource, newObject);
                realmSource = newObject;
            }
        }
        return (RealmModel) clazz.cast(realmSource);
    }

    /**
     * Builds column info for one model from the native schema, storing the value returned by
     * columnInfo.b for each field name. The count passed to the constructor, 6 or 7, equals the
     * number of b calls in that branch. Adding a field means raising that count and adding a
     * matching b call.
     */
    @Override
    public final ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // RealmProxyMediator.a receives clazz before either branch, the same first step that s
        // takes.
        RealmProxyMediator.a(clazz);
        if (clazz.equals(SessionParamsEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.expectedObjectSchemaInfo;
            io.realm.SessionParamsEntityColumnInfo columnInfo = new io.realm.SessionParamsEntityColumnInfo(6, true);
            // Schema entry is looked up by the same table name that m returns for this class, so
            // the two strings must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SessionParamsEntity");
            // Each field name is passed for both name arguments of b, and the result goes into the
            // index field the other methods read.
            columnInfo.sessionIdIndex = columnInfo.b("sessionId", "sessionId", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.b("userId", "userId", objectSchemaInfo);
            columnInfo.credentialsJsonIndex = columnInfo.b("credentialsJson", "credentialsJson", objectSchemaInfo);
            columnInfo.homeServerConnectionConfigJsonIndex = columnInfo.b("homeServerConnectionConfigJson", "homeServerConnectionConfigJson", objectSchemaInfo);
            columnInfo.isTokenValidIndex = columnInfo.b("isTokenValid", "isTokenValid", objectSchemaInfo);
            columnInfo.loginTypeIndex = columnInfo.b("loginType", "loginType", objectSchemaInfo);
            return columnInfo;
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.expectedObjectSchemaInfo;
        // The 7 matches the seven b calls that follow.
        org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo columnInfo = new org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo(7, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PendingSessionEntity");
        columnInfo.homeServerConnectionConfigJsonIndex = columnInfo.b("homeServerConnectionConfigJson", "homeServerConnectionConfigJson", objectSchemaInfo);
        columnInfo.clientSecretIndex = columnInfo.b("clientSecret", "clientSecret", objectSchemaInfo);
        columnInfo.sendAttemptIndex = columnInfo.b("sendAttempt", "sendAttempt", objectSchemaInfo);
        columnInfo.resetPasswordDataJsonIndex = columnInfo.b("resetPasswordDataJson", "resetPasswordDataJson", objectSchemaInfo);
        columnInfo.currentSessionIndex = columnInfo.b("currentSession", "currentSession", objectSchemaInfo);
        columnInfo.isRegistrationStartedIndex = columnInfo.b("isRegistrationStarted", "isRegistrationStarted", objectSchemaInfo);
        columnInfo.currentThreePidDataJsonIndex = columnInfo.b("currentThreePidDataJson", "currentThreePidDataJson", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed object out into a new plain instance, with cache entries of
     * RealmObjectProxy.CacheData keyed by the managed source. Only proxies are expected here: the
     * class always comes from the superclass, and the source is later cast to RealmObjectProxy.
     */
    @Override
    public final RealmModel e(RealmModel realmObject, HashMap cache) {
        Class clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(SessionParamsEntity.class)) {
            SessionParamsEntity realmSource = (SessionParamsEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.expectedObjectSchemaInfo;
            // Each new entry stores 0 in a next to the plain copy in b, and the copy is cached
            // before its fields are filled.
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmSource);
            SessionParamsEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new SessionParamsEntity();
                cache.put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmObject cached = cachedObject.b;
                // An entry with a of 0 or less is returned as it stands, with its fields
                // untouched. With a above 0, the cached instance is reused, a is set to 0 and
                // every field is refilled. For example, an entry with a = 2 is refilled once and
                // then holds 0, so the next call for the same source returns it unchanged.
                if (cachedObject.a <= 0) {
                    unmanagedObject = (SessionParamsEntity) cached;
                    return (RealmModel) clazz.cast(unmanagedObject);
                }
                unmanagedObject = (SessionParamsEntity) cached;
                cachedObject.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) realmSource).a().e;
            // All six fields are copied by value through the matching realmGet$ and realmSet$
            // pairs.
            unmanagedObject.realmSet$sessionId(realmSource.realmGet$sessionId());
            unmanagedObject.realmSet$userId(realmSource.realmGet$userId());
            unmanagedObject.realmSet$credentialsJson(realmSource.realmGet$credentialsJson());
            unmanagedObject.realmSet$homeServerConnectionConfigJson(realmSource.realmGet$homeServerConnectionConfigJson());
            unmanagedObject.realmSet$isTokenValid(realmSource.realmGet$isTokenValid());
            unmanagedObject.realmSet$loginType(realmSource.realmGet$loginType());
            return (RealmModel) clazz.cast(unmanagedObject);
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        PendingSessionEntity realmSource = (PendingSessionEntity) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.expectedObjectSchemaInfo;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmSource);
        PendingSessionEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PendingSessionEntity();
            cache.put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            RealmObject cached = cachedObject.b;
            if (cachedObject.a <= 0) {
                unmanagedObject = (PendingSessionEntity) cached;
                return (RealmModel) clazz.cast(unmanagedObject);
            }
            unmanagedObject = (PendingSessionEntity) cached;
            cachedObject.a = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmSource).a().e;
        // All seven fields are copied, including the sendAttempt number and the
        // isRegistrationStarted flag.
        unmanagedObject.realmSet$homeServerConnectionConfigJson(realmSource.realmGet$homeServerConnectionConfigJson());
        unmanagedObject.realmSet$clientSecret(realmSource.realmGet$clientSecret());
        unmanagedObject.realmSet$sendAttempt(realmSource.realmGet$sendAttempt());
        unmanagedObject.realmSet$resetPasswordDataJson(realmSource.realmGet$resetPasswordDataJson());
        unmanagedObject.realmSet$currentSession(realmSource.realmGet$currentSession());
        unmanagedObject.realmSet$isRegistrationStarted(realmSource.realmGet$isRegistrationStarted());
        unmanagedObject.realmSet$currentThreePidDataJson(realmSource.realmGet$currentThreePidDataJson());
        return (RealmModel) clazz.cast(unmanagedObject);
    }

    /**
     * Maps a table name back to its model class, the inverse of m. RealmProxyMediator.b receives
     * the name first, and any name other than the two exact, case-sensitive strings throws what i
     * returns.
     */
    @Override
    public final Class<? extends RealmModel> f(String className) {
        RealmProxyMediator.b(className);
        if (className.equals("SessionParamsEntity")) {
            return SessionParamsEntity.class;
        }
        if (!className.equals("PendingSessionEntity")) {
            throw RealmProxyMediator.i(className);
        }
        return PendingSessionEntity.class;
    }

    /**
     * Builds a fresh map on each call, from each model class to its proxy's
     * expectedObjectSchemaInfo, so changing the returned map has no effect on later calls.
     */
    @Override
    public final HashMap g() {
        HashMap map = new HashMap<>(2);
        map.put(SessionParamsEntity.class, org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(PendingSessionEntity.class, org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    /**
     * Returns the shared unmodifiable MODEL_CLASSES rather than a copy.
     */
    @Override
    public final Set<Class<? extends RealmModel>> j() {
        return MODEL_CLASSES;
    }

    /**
     * Table name for a model class; the strings must match the names that d looks up and f
     * accepts.
     */
    @Override
    public final String m(Class<? extends RealmModel> clazz) {
        if (clazz.equals(SessionParamsEntity.class)) {
            return "SessionParamsEntity";
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        return "PendingSessionEntity";
    }

    /**
     * True only for SessionParamsEntity and its subclasses; PendingSessionEntity and any other
     * class give false without throwing.
     */
    @Override
    public final boolean n(Class<? extends RealmModel> clazz) {
        return SessionParamsEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts one object and returns its row index, recording source to row index in cache. A
     * proxy already held by this configuration returns its existing object key and nothing is
     * written. SessionParamsEntity rows are created with sessionId as primary key, while
     * PendingSessionEntity has none, so each call for it creates a row.
     */
    @Override
    public final long o(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.k;
        RealmSchema schema = realm.w;
        Class clazz;
        if (object instanceof RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(SessionParamsEntity.class)) {
            SessionParamsEntity realmSource = (SessionParamsEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.expectedObjectSchemaInfo;
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmSource;
                // Unlike c, there is no comparison of e against a thread value here; only
                // configuration c decides whether the existing key is reused.
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(SessionParamsEntity.class);
            long tableNativePtr = table.c;
            io.realm.SessionParamsEntityColumnInfo columnInfo = (io.realm.SessionParamsEntityColumnInfo) schema.c(SessionParamsEntity.class);
            long pkColumnIndex = columnInfo.sessionIdIndex;
            String primaryKeyValue = realmSource.realmGet$sessionId();
            // With a null sessionId the lookup is skipped and -1 is used as not found, so the row
            // is created directly with a null key.
            if ((primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue) : -1L) != -1L) {
                // A row with this primary key already exists.
                Table.I(primaryKeyValue);
                throw null;
            }
            // The row is created with its primary key set in the same call; the other columns
            // follow.
            long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            // Cached before the field writes, keyed by the source object, with the row index as
            // value.
            cache.put(realmSource, rowIndex);
            // Null strings are skipped rather than written as null on this path, which only ever
            // writes to a row it has just created.
            String realmGet$userId = realmSource.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
            }
            String realmGet$credentialsJson = realmSource.realmGet$credentialsJson();
            if (realmGet$credentialsJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.credentialsJsonIndex, rowIndex, realmGet$credentialsJson, false);
            }
            String realmGet$homeServerConnectionConfigJson = realmSource.realmGet$homeServerConnectionConfigJson();
            if (realmGet$homeServerConnectionConfigJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
            }
            // The boolean is written unconditionally because it has no null case.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTokenValidIndex, rowIndex, realmSource.realmGet$isTokenValid(), false);
            String realmGet$loginType = realmSource.realmGet$loginType();
            if (realmGet$loginType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loginTypeIndex, rowIndex, realmGet$loginType, false);
            }
            return rowIndex;
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        PendingSessionEntity realmSource = (PendingSessionEntity) object;
        OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.expectedObjectSchemaInfo;
        if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmSource;
            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(PendingSessionEntity.class);
        long tableNativePtr = table.c;
        org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo) schema.c(PendingSessionEntity.class);
        // No primary-key lookup: two equal PendingSessionEntity objects inserted by separate calls
        // give two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(realmSource, rowIndex);
        String realmGet$homeServerConnectionConfigJson = realmSource.realmGet$homeServerConnectionConfigJson();
        if (realmGet$homeServerConnectionConfigJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
        }
        String realmGet$clientSecret = realmSource.realmGet$clientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
        }
        // sendAttempt is written as a long through nativeSetLong whatever its value, zero
        // included.
        Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, realmSource.realmGet$sendAttempt(), false);
        String realmGet$resetPasswordDataJson = realmSource.realmGet$resetPasswordDataJson();
        if (realmGet$resetPasswordDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resetPasswordDataJsonIndex, rowIndex, realmGet$resetPasswordDataJson, false);
        }
        String realmGet$currentSession = realmSource.realmGet$currentSession();
        if (realmGet$currentSession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentSessionIndex, rowIndex, realmGet$currentSession, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegistrationStartedIndex, rowIndex, realmSource.realmGet$isRegistrationStarted(), false);
        String realmGet$currentThreePidDataJson = realmSource.realmGet$currentThreePidDataJson();
        if (realmGet$currentThreePidDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentThreePidDataJsonIndex, rowIndex, realmGet$currentThreePidDataJson, false);
        }
        return rowIndex;
    }

    /**
     * Insert-or-update for one object, delegated with the caller's cache to the proxy class's
     * static insertOrUpdate; returns what that call returns.
     */
    @Override
    public final long p(Realm realm, RealmModel object, HashMap cache) {
        Class clazz;
        if (object instanceof RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(SessionParamsEntity.class)) {
            return org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.insertOrUpdate(realm, (SessionParamsEntity) object, cache);
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        return org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.insertOrUpdate(realm, (PendingSessionEntity) object, cache);
    }

    /**
     * Insert-or-update for a collection that must hold objects of a single model class. The first
     * object goes through the proxy's insertOrUpdate, and the rest are written here against one
     * table and one column info fetched once. An empty collection does nothing.
     */
    @Override
    public final void q(Realm realm, Collection<? extends RealmModel> objects) {
        RealmConfiguration configuration = realm.k;
        RealmSchema schema = realm.w;
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache is shared by the whole batch and sized to the collection; it holds source to
        // row index and lets repeated objects be skipped.
        HashMap cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  Class<?> that will help to iterate over rows is based on first object type since all
            //  elements of the collection MUST have the same type
            RealmModel object = iterator.next();
            // The class is taken from the first element only; a later element of the other model
            // class fails at the cast inside the loop with ClassCastException.
            Class clazz;
            if (object instanceof RealmObjectProxy) {
                clazz = object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }
            if (clazz.equals(SessionParamsEntity.class)) {
                org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.insertOrUpdate(realm, (SessionParamsEntity) object, cache);
            } else {
                if (!clazz.equals(PendingSessionEntity.class)) {
                    throw RealmProxyMediator.h(clazz);
                }
                org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.insertOrUpdate(realm, (PendingSessionEntity) object, cache);
            }
            // The loops run only if there is a second element; a one-element collection ends after
            // the first insertOrUpdate.
            if (iterator.hasNext()) {
                if (clazz.equals(SessionParamsEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.f(SessionParamsEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.SessionParamsEntityColumnInfo columnInfo = (io.realm.SessionParamsEntityColumnInfo) schema.c(SessionParamsEntity.class);
                    long pkColumnIndex = columnInfo.sessionIdIndex;
                    while (iterator.hasNext()) {
                        SessionParamsEntity objectSource = (SessionParamsEntity) iterator.next();
                        // The same instance appearing twice is written once, and the row recorded
                        // for its first occurrence is kept.
                        if (cache.containsKey(objectSource)) {
                            continue;
                        }
                        if (objectSource instanceof RealmObjectProxy && !RealmObject.isFrozen(objectSource)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) objectSource;
                            // A proxy already held by this configuration gets its object key
                            // recorded, and nothing is written for it.
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(objectSource, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = objectSource.realmGet$sessionId();
                        long rowIndex;
                        // Find-or-create by sessionId. For example, if objects 2 and 3 both carry
                        // sessionId "s1", object 2 creates the row, object 3 finds it and
                        // overwrites userId, credentialsJson and the other columns, so the later
                        // object wins. A null sessionId skips the lookup and goes straight to
                        // createRowWithPrimaryKey.
                        if (primaryKeyValue != null) {
                            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                        } else {
                            rowIndex = -1L;
                        }
                        if (rowIndex == -1L) {
                            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                        }
                        // Recorded as soon as the row is known and before the columns are written.
                        cache.put(objectSource, rowIndex);
                        // Nulls are written explicitly here, unlike o, because the row may be an
                        // existing one whose old value has to be cleared.
                        String realmGet$userId = objectSource.realmGet$userId();
                        if (realmGet$userId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                        }
                        String realmGet$credentialsJson = objectSource.realmGet$credentialsJson();
                        if (realmGet$credentialsJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.credentialsJsonIndex, rowIndex, realmGet$credentialsJson, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.credentialsJsonIndex, rowIndex, false);
                        }
                        String realmGet$homeServerConnectionConfigJson = objectSource.realmGet$homeServerConnectionConfigJson();
                        if (realmGet$homeServerConnectionConfigJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTokenValidIndex, rowIndex, objectSource.realmGet$isTokenValid(), false);
                        String realmGet$loginType = objectSource.realmGet$loginType();
                        if (realmGet$loginType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.loginTypeIndex, rowIndex, realmGet$loginType, false);
                            // continue skips the nativeSetNull below, which runs only when
                            // loginType is null.
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.loginTypeIndex, rowIndex, false);
                    }
                } else {
                    if (!clazz.equals(PendingSessionEntity.class)) {
                        throw RealmProxyMediator.h(clazz);
                    }
                    OsObjectSchemaInfo expectedSchemaInfo = org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.expectedObjectSchemaInfo;
                    Table table = schema.f(PendingSessionEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy.PendingSessionEntityColumnInfo) schema.c(PendingSessionEntity.class);
                    // No primary key for PendingSessionEntity, so every object that is neither
                    // cached nor already held by this realm gets a new row from createRow.
                    while (iterator.hasNext()) {
                        PendingSessionEntity objectSource = (PendingSessionEntity) iterator.next();
                        if (cache.containsKey(objectSource)) {
                            continue;
                        }
                        if (objectSource instanceof RealmObjectProxy && !RealmObject.isFrozen(objectSource)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) objectSource;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(objectSource, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowIndex = OsObject.createRow(table);
                        cache.put(objectSource, rowIndex);
                        String realmGet$homeServerConnectionConfigJson = objectSource.realmGet$homeServerConnectionConfigJson();
                        if (realmGet$homeServerConnectionConfigJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, realmGet$homeServerConnectionConfigJson, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.homeServerConnectionConfigJsonIndex, rowIndex, false);
                        }
                        String realmGet$clientSecret = objectSource.realmGet$clientSecret();
                        if (realmGet$clientSecret != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, realmGet$clientSecret, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretIndex, rowIndex, false);
                        }
                        // sendAttempt and isRegistrationStarted have no null case, so they are
                        // written without the null branch the strings use.
                        Table.nativeSetLong(tableNativePtr, columnInfo.sendAttemptIndex, rowIndex, objectSource.realmGet$sendAttempt(), false);
                        String realmGet$resetPasswordDataJson = objectSource.realmGet$resetPasswordDataJson();
                        if (realmGet$resetPasswordDataJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.resetPasswordDataJsonIndex, rowIndex, realmGet$resetPasswordDataJson, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.resetPasswordDataJsonIndex, rowIndex, false);
                        }
                        String realmGet$currentSession = objectSource.realmGet$currentSession();
                        if (realmGet$currentSession != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.currentSessionIndex, rowIndex, realmGet$currentSession, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.currentSessionIndex, rowIndex, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegistrationStartedIndex, rowIndex, objectSource.realmGet$isRegistrationStarted(), false);
                        String realmGet$currentThreePidDataJson = objectSource.realmGet$currentThreePidDataJson();
                        if (realmGet$currentThreePidDataJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.currentThreePidDataJsonIndex, rowIndex, realmGet$currentThreePidDataJson, false);
                            // Same as for loginType: the nativeSetNull below runs only when
                            // currentThreePidDataJson is null.
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.currentThreePidDataJsonIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Throws for classes outside the module and returns false for both models.
     */
    @Override
    public final <E extends RealmModel> boolean r(Class<E> clazz) {
        if (!clazz.equals(SessionParamsEntity.class) && !clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.h(clazz);
        }
        return false;
    }

    /**
     * Builds a new proxy for clazz bound to row. baseRealm, row, columnInfo, acceptDefaultValue
     * and excludeFields are passed to the thread-local context's b before the constructor runs.
     */
    @Override
    public final <E extends RealmModel> E s(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.a(clazz);
            if (clazz.equals(SessionParamsEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_auth_db_SessionParamsEntityRealmProxy());
            }
            if (!clazz.equals(PendingSessionEntity.class)) {
                throw RealmProxyMediator.h(clazz);
            }
            return (E) clazz.cast(new org_gallarel_android_sdk_internal_auth_db_PendingSessionEntityRealmProxy());
        } finally {
            // Runs even when RealmProxyMediator.h is thrown, so each b call made on the context
            // here is followed by a call to a.
            objectContext.a();
        }
    }

    /**
     * Returns a constant true whatever the state.
     */
    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Always throws. Each model class maps to the exception from RealmProxyMediator.k with its
     * fully qualified class name, and any other class maps to h; only managedObject's superclass
     * is read.
     */
    @Override
    public final void u(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        Class clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(SessionParamsEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.auth.db.SessionParamsEntity");
        }
        if (clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.auth.db.PendingSessionEntity");
        }
        throw RealmProxyMediator.h(clazz);
    }
}
