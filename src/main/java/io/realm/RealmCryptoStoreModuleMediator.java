/*
 * Routes every generic Realm operation on the seventeen crypto-store model classes in modelClasses
 * to per-class code: copying objects into a Realm (c), building column layouts (d), making
 * unmanaged copies (e), name and class lookups (f, m), schema info (g), inserts (o, p, q) and
 * proxy creation (s). Each operation first settles the model class, taking the superclass when
 * given a RealmObjectProxy, then walks an if-chain in the order modelClasses is filled. Several
 * classes are handled inline and the rest are passed to static methods of their generated proxy
 * classes. One caller-supplied cache map is threaded through each walk, nested objects and lists
 * included, tying source objects to proxies, copies or row keys.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity;

import outline.OsListOutline;

/**
 * Mediator to expose the model classes in this module.
 */
@RealmModule
class RealmCryptoStoreModuleMediator extends RealmProxyMediator {

    /**
     * Holds the seventeen model classes this mediator serves. j returns this same set, and each
     * class in it has a branch in every dispatch chain below (c, d, e, f, g, m, o, p, q, r, s, u).
     * A class added here without matching branches would fall through those chains and reach the
     * throw of h(...), or of RealmProxyMediator.i(...) in f, at their ends.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Built once in the static initializer. The initial capacity of 17 equals the number of
        // add calls that follow. A HashSet keeps no insertion order, so the order of these lines
        // fixes no iteration order for callers of j.
        Set<Class<? extends RealmModel>> modelClasChanged = new HashSet<>(17);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity.class);
        modelClasChanged.add(org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity.class);
        // Only the read-only view is stored in the field, so callers of j cannot add or remove
        // classes. The modifiable set stays local to this block and is never exposed.
        modelClasses = Collections.unmodifiableSet(modelClasChanged);
    }

    /**
     * The mediator keeps no instance state. Everything a call needs comes from its arguments or
     * from static fields of the proxy classes, so the result of any method depends only on what it
     * is given.
     */
    public RealmCryptoStoreModuleMediator() {}

    /**
     * Returns a managed counterpart of obj inside realm. A managed, unfrozen proxy already owned
     * by a realm with equal configuration is returned unchanged, and one owned by another thread
     * is rejected. Otherwise the cache, keyed by source object, is consulted so that a source
     * reached twice in one call tree maps to one managed object. Keyed classes with update set
     * look up an existing row and rewrite it; every other case builds a new row. Seven classes are
     * delegated whole to their proxy's static c, and update is passed only to the three that n
     * also reports.
     */
    @Override
    public final RealmModel c(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // These three values from realm serve every branch. threadId is compared with the e field
        // of a source proxy's realm, configuration.c with that realm's k.c, and schema supplies
        // tables through f and column-info objects through c, both by model class.
        RealmConfiguration configuration = realm.k;
        long threadId = realm.e;
        RealmSchema schema = realm.w;
        // Resolves the model class. Generated proxies are subclasses of their model classes, as
        // the casts in s show, so a proxy's superclass is the class the chain tests. A plain
        // unmanaged instance is taken as is. Example: a UserEntityRealmProxy instance resolves to
        // UserEntity, and an unmanaged new UserEntity() resolves to UserEntity too.
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();
        // WithHeldSessionEntity has no key lookup, so update is never read in this branch. The
        // result is the source itself when it already lives in this realm, a cached copy from
        // earlier in the same call tree, or a freshly built row.
        if (clazz.equals(WithHeldSessionEntity.class)) {
            io.realm.WithHeldSessionEntityColumnInfo columnInfo = (io.realm.WithHeldSessionEntityColumnInfo) schema.c(WithHeldSessionEntity.class);
            WithHeldSessionEntity entity = (WithHeldSessionEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c;
            // Only managed, unfrozen proxies are candidates for reuse. A frozen object, an
            // unmanaged instance, or a proxy whose a().e is null skips this block and is always
            // copied.
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    // The thread test runs before the configuration test, so a proxy from another
                    // thread is rejected even when its configuration matches. No row has been
                    // built in this call at that point.
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and equal configuration.c means the object already lives in the
                    // target, so it is returned without a copy. Same thread with a different
                    // configuration falls through and is copied like an unmanaged object.
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            // BaseRealm.v is a ThreadLocal, so each thread reads its own context object. The
            // object fetched here is the one whose b(...) and a() calls bracket proxy construction
            // further down.
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // The cache is keyed by the source object. A source that was already copied earlier in
            // the same call tree yields the proxy made then, and no second row is built for it.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (WithHeldSessionEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                if (cachedCopy != null) {
                    entity = (WithHeldSessionEntity) cachedCopy;
                } else {
                    // New-row path. Every scalar column of WithHeldSessionEntity is handed to the
                    // builder with its column handle from columnInfo, e to j in the order d
                    // assigns them. The caller's flags set goes to the builder unchanged.
                    Table table = schema.f(WithHeldSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$roomId());
                    builder.v(columnInfo.f, entity.realmGet$algorithm());
                    builder.v(columnInfo.g, entity.realmGet$sessionId());
                    builder.v(columnInfo.h, entity.realmGet$senderKey());
                    builder.v(columnInfo.i, entity.realmGet$codeString());
                    builder.v(columnInfo.j, entity.realmGet$reason());
                    // C() yields the new row. The proxy is then constructed between the context's
                    // b(...) call, which receives realm, row and the column info, and its a()
                    // call; s uses the same bracket. The proxy constructor itself takes no
                    // arguments.
                    UncheckedRow row = builder.C();
                    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                    context.b(realm, row, schema.c(WithHeldSessionEntity.class), false, Collections.EMPTY_LIST);
                    org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy();
                    context.a();
                    // The source is mapped to its new proxy before returning, so a later reference
                    // to the same source within this call tree reuses it instead of building a
                    // second row.
                    cache.put(entity, createdProxy);
                    entity = createdProxy;
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        boolean equals = clazz.equals(UserEntity.class);
        // These four proxy locals and canUpdate serve the keyed branches further down:
        // OlmSessionEntity, OlmInboundGroupSessionEntity, MyDeviceLastSeenInfoEntity and
        // KeysBackupDataEntity. Each of those branches uses only its own proxy variable, and since
        // every branch returns, at most one of them is ever set in a call.
        org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy olmSessionProxy = null;
        org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy inboundGroupSessionProxy = null;
        org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy lastSeenInfoProxy = null;
        org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy keysBackupDataProxy = null;
        // canUpdate starts false. A keyed branch sets it to update (then true) only when update
        // was requested and its lookup found a row, or to update (then false) when no lookup ran.
        // So it is true exactly when an existing row is to be rewritten; CryptoRoomEntity uses it
        // the same way.
        boolean canUpdate = false;
        // UserEntity is keyed by userId in column e and is the inline branch that carries both a
        // list, devices in column f, and a link, crossSigningInfoEntity in column g. Both its
        // rewrite path and its create path resolve nested objects through the cache before writing
        // them.
        if (equals) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo) schema.c(UserEntity.class);
            UserEntity entity = (UserEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.d;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (UserEntity) cachedProxy;
            } else {
                org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy existingProxy;
                boolean updateExisting;
                // An existing row is looked up only when update is set. A null userId is searched
                // with nativeFindFirstNull and any other value through table.h; -1L counts as no
                // match. Example: update true and userId "u1" absent gives rowKey -1L, so
                // updateExisting becomes false and the create path runs with key "u1".
                if (update) {
                    Table table = schema.f(UserEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    String userId = entity.realmGet$userId();
                    long rowKey;
                    if (userId == null) {
                        rowKey = Table.nativeFindFirstNull(table.c, primaryKeyColumn);
                    } else {
                        rowKey = table.h(primaryKeyColumn, userId);
                    }
                    if (rowKey == -1L) {
                        existingProxy = null;
                        updateExisting = false;
                    } else {
                        // A matching row gets a proxy built inside the context bracket, and a()
                        // sits in finally so it runs even if construction throws. The proxy is
                        // cached before any field is rewritten, so any cache lookup of this source
                        // during the nested device and cross-signing copies below finds this
                        // proxy.
                        try {
                            objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existingProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy();
                            cache.put(entity, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                    existingProxy = null;
                }
                // Rewrite path, reached only when update is true and a row with this userId
                // exists. All four columns are passed again, the key included, and the builder is
                // finished with M() rather than C(). The value returned is the proxy opened on the
                // found row; no new row is made.
                if (updateExisting) {
                    Table table = schema.f(UserEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$userId());
                    // The devices list is rebuilt in source order. An element already in cache
                    // contributes its cached managed copy, and any other is copied through
                    // DeviceInfoEntityRealmProxy.c. Example: source [d1, d2] with only d1 cached
                    // yields [cached d1, new copy of d2], and the finished list goes to builder.q
                    // with column f.
                    RealmList devices = entity.realmGet$devices();
                    org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxyInterface userProxyInterface;
                    if (devices != null) {
                        RealmList managedDevices = new RealmList<>();
                        for (int i = 0; i < devices.size(); i++) {
                            DeviceInfoEntity device = (DeviceInfoEntity) devices.get(i);
                            DeviceInfoEntity cachedDevice = (DeviceInfoEntity) cache.get(device);
                            if (cachedDevice != null) {
                                managedDevices.add(cachedDevice);
                            } else {
                                // true is passed rather than update. The two agree here because
                                // this path runs only when update is true.
                                managedDevices.add(org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.c(realm, (org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.DeviceInfoEntityColumnInfo) schema.c(DeviceInfoEntity.class), device, true, cache, flags));
                            }
                        }
                        userProxyInterface = entity;
                        builder.q(columnInfo.f, managedDevices);
                    } else {
                        userProxyInterface = entity;
                        // A null source list is replaced by an empty RealmList, so builder.q
                        // always receives a list for column f and never null.
                        builder.q(columnInfo.f, new RealmList<>());
                    }
                    // Link column g: a null link is passed to builder.g with the column alone.
                    // Otherwise the cached managed copy, or a fresh copy from
                    // CrossSigningInfoEntityRealmProxy.c with update fixed to true, goes to
                    // builder.k.
                    CrossSigningInfoEntity crossSigningInfo = userProxyInterface.realmGet$crossSigningInfoEntity();
                    if (crossSigningInfo == null) {
                        builder.g(columnInfo.g);
                    } else {
                        CrossSigningInfoEntity cachedCrossSigningInfo = (CrossSigningInfoEntity) cache.get(crossSigningInfo);
                        if (cachedCrossSigningInfo != null) {
                            builder.k(columnInfo.g, cachedCrossSigningInfo);
                        } else {
                            builder.k(columnInfo.g,
                                    org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.c(realm, (io.realm.CrossSigningInfoEntityColumnInfo) schema.c(CrossSigningInfoEntity.class), crossSigningInfo, true, cache, flags));
                        }
                    }
                    // deviceTrackingStatus is the last column. After M() the result is the proxy
                    // on the found row, which was cached inside the lookup bracket.
                    builder.d(columnInfo.h, userProxyInterface.realmGet$deviceTrackingStatus());
                    builder.M();
                    entity = existingProxy;
                } else {
                    // Create path, reached when update is false, or when update is true but no row
                    // carried this userId. The cache is checked again before a new row is built.
                    org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxyInterface userProxyInterface = entity;
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(userProxyInterface);
                    if (cachedCopy != null) {
                        entity = (UserEntity) cachedCopy;
                    } else {
                        Table table = schema.f(UserEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // Only the key and deviceTrackingStatus go through the builder. devices
                        // and crossSigningInfoEntity are filled afterwards through the new proxy's
                        // setters, once the proxy exists and is cached.
                        builder.v(columnInfo.e, userProxyInterface.realmGet$userId());
                        builder.d(columnInfo.h, userProxyInterface.realmGet$deviceTrackingStatus());
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                        context.b(realm, row, schema.c(UserEntity.class), false, Collections.EMPTY_LIST);
                        org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy();
                        context.a();
                        // Caching the new proxy before walking devices and the cross-signing link
                        // means any nested copy that meets this same source again gets this proxy
                        // back rather than starting another UserEntity row.
                        cache.put(userProxyInterface, createdProxy);
                        RealmList<DeviceInfoEntity> devices = userProxyInterface.realmGet$devices();
                        if (devices != null) {
                            RealmList<DeviceInfoEntity> managedDevices = createdProxy.realmGet$devices();
                            // The new row's managed list is cleared first and then filled in
                            // source order, with cached elements reused as they are.
                            managedDevices.clear();
                            for (int i = 0; i < devices.size(); i++) {
                                DeviceInfoEntity device = devices.get(i);
                                DeviceInfoEntity cachedDevice = (DeviceInfoEntity) cache.get(device);
                                if (cachedDevice != null) {
                                    managedDevices.add(cachedDevice);
                                } else {
                                    // update is passed on unchanged. When update was true but no
                                    // user row matched, each uncached device is still copied in
                                    // update mode; when update was false, each is copied plainly.
                                    managedDevices.add(org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.c(realm, (org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.DeviceInfoEntityColumnInfo) schema.c(DeviceInfoEntity.class), device, update, cache, flags));
                                }
                            }
                        }
                        // A null link is set to null through the setter. Otherwise the cached
                        // copy, or a new one from CrossSigningInfoEntityRealmProxy.c with the
                        // caller's update, is set on the new proxy.
                        CrossSigningInfoEntity crossSigningInfo = userProxyInterface.realmGet$crossSigningInfoEntity();
                        if (crossSigningInfo == null) {
                            createdProxy.realmSet$crossSigningInfoEntity(null);
                        } else {
                            CrossSigningInfoEntity cachedCrossSigningInfo = (CrossSigningInfoEntity) cache.get(crossSigningInfo);
                            if (cachedCrossSigningInfo != null) {
                                createdProxy.realmSet$crossSigningInfoEntity(cachedCrossSigningInfo);
                            } else {
                                createdProxy.realmSet$crossSigningInfoEntity(org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.c(realm,
                                        (io.realm.CrossSigningInfoEntityColumnInfo) schema.c(CrossSigningInfoEntity.class), crossSigningInfo, update, cache, flags));
                            }
                        }
                        entity = createdProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // TrustLevelEntity is delegated whole to its proxy's static c, which takes no update flag,
        // so update has no effect for this class.
        if (clazz.equals(TrustLevelEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.c(realm, (io.realm.TrustLevelEntityColumnInfo) schema.c(TrustLevelEntity.class), (TrustLevelEntity) obj, cache, flags));
        }
        // SharedSessionEntity follows the same unkeyed pattern as WithHeldSessionEntity: reuse a
        // same-configuration proxy, reuse a cached copy, or build a new row with all seven
        // columns. update is not read.
        if (clazz.equals(SharedSessionEntity.class)) {
            io.realm.SharedSessionEntityColumnInfo columnInfo = (io.realm.SharedSessionEntityColumnInfo) schema.c(SharedSessionEntity.class);
            SharedSessionEntity entity = (SharedSessionEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (SharedSessionEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                if (cachedCopy != null) {
                    entity = (SharedSessionEntity) cachedCopy;
                } else {
                    Table table = schema.f(SharedSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$roomId());
                    builder.v(columnInfo.f, entity.realmGet$algorithm());
                    builder.v(columnInfo.g, entity.realmGet$sessionId());
                    builder.v(columnInfo.h, entity.realmGet$userId());
                    builder.v(columnInfo.i, entity.realmGet$deviceId());
                    builder.v(columnInfo.j, entity.realmGet$deviceIdentityKey());
                    // chainIndex is the one numeric column of this class and goes through
                    // builder.d. The other branches use the same call for integer-valued fields
                    // such as deviceTrackingStatus and the KeysBackupDataEntity key.
                    builder.d(columnInfo.k, entity.realmGet$chainIndex());
                    UncheckedRow row = builder.C();
                    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                    context.b(realm, row, schema.c(SharedSessionEntity.class), false, Collections.EMPTY_LIST);
                    org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy();
                    context.a();
                    cache.put(entity, createdProxy);
                    entity = createdProxy;
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // OutgoingKeyRequestEntity has no key lookup, so every copy that is not reused becomes a
        // new row. It owns the replies list in column l, which is filled only after the proxy
        // exists.
        if (clazz.equals(OutgoingKeyRequestEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo) schema.c(OutgoingKeyRequestEntity.class);
            OutgoingKeyRequestEntity entity = (OutgoingKeyRequestEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.d;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (OutgoingKeyRequestEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                if (cachedCopy != null) {
                    entity = (OutgoingKeyRequestEntity) cachedCopy;
                } else {
                    Table table = schema.f(OutgoingKeyRequestEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$requestId());
                    builder.d(columnInfo.f, entity.realmGet$requestedIndex());
                    builder.v(columnInfo.g, entity.realmGet$recipientsData());
                    builder.v(columnInfo.h, entity.realmGet$requestedInfoStr());
                    long creationTimeStampColumn = columnInfo.i;
                    // builder.f takes the value first and the column second, the reverse of v, d
                    // and a, and the column is read into a local first. The same order appears for
                    // lastReceivedMessageTs, lastSeenTs and ageLocalTs.
                    builder.f(entity.realmGet$creationTimeStamp(), creationTimeStampColumn);
                    builder.v(columnInfo.j, entity.realmGet$roomId());
                    builder.v(columnInfo.k, entity.realmGet$megolmSessionId());
                    // Column l, replies, is left out of the builder, so the columns passed jump
                    // from k to m. The list is written through the proxy below instead.
                    builder.v(columnInfo.m, entity.realmGet$requestStateStr());
                    UncheckedRow row = builder.C();
                    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                    context.b(realm, row, schema.c(OutgoingKeyRequestEntity.class), false, Collections.EMPTY_LIST);
                    org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy();
                    context.a();
                    cache.put(entity, createdProxy);
                    // Replies are copied after the new proxy is cached and its list cleared. Each
                    // uncached reply goes through KeyRequestReplyEntityRealmProxy.c, which takes
                    // no update flag, so every uncached reply is copied the same way whatever
                    // update was.
                    RealmList replies = entity.realmGet$replies();
                    if (replies != null) {
                        RealmList<KeyRequestReplyEntity> managedReplies = createdProxy.realmGet$replies();
                        managedReplies.clear();
                        for (int index = 0; index < replies.size(); index++) {
                            KeyRequestReplyEntity reply = (KeyRequestReplyEntity) replies.get(index);
                            KeyRequestReplyEntity cachedReply = (KeyRequestReplyEntity) cache.get(reply);
                            if (cachedReply != null) {
                                managedReplies.add(cachedReply);
                            } else {
                                managedReplies.add(org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.c(realm, (org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.KeyRequestReplyEntityColumnInfo) schema.c(KeyRequestReplyEntity.class), reply, cache, flags));
                            }
                        }
                    }
                    entity = createdProxy;
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // OutboundGroupSessionInfoEntity is delegated to its proxy's static c without the update
        // flag.
        if (clazz.equals(OutboundGroupSessionInfoEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.c(realm, (io.realm.OutboundGroupSessionInfoEntityColumnInfo) schema.c(OutboundGroupSessionInfoEntity.class),
                    (OutboundGroupSessionInfoEntity) obj, cache, flags));
        }
        // OlmSessionEntity is keyed by its String primaryKey in column e. Unlike the other
        // string-keyed branches it has no null-key branch here: the key value is passed straight
        // to table.h.
        if (clazz.equals(OlmSessionEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo) schema.c(OlmSessionEntity.class);
            OlmSessionEntity entity = (OlmSessionEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (OlmSessionEntity) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.f(OlmSessionEntity.class);
                    // A rowKey other than -1L means a row with this key exists; only then is
                    // olmSessionProxy made and cached and canUpdate set from update. Example:
                    // update true with key "k1" present gives canUpdate true and the rewrite path;
                    // key absent gives -1L, canUpdate stays false and a new row is built.
                    long rowKey = table.h(columnInfo.e, entity.realmGet$primaryKey());
                    if (rowKey != -1L) {
                        try {
                            objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            olmSessionProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy();
                            cache.put(entity, olmSessionProxy);
                        } finally {
                            objectContext.a();
                        }
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                }
                // Rewrite path: all five columns, the key included, are handed to the builder and
                // finished with M(). The result is the proxy on the found row, cached inside the
                // lookup bracket.
                if (canUpdate) {
                    Table table = schema.f(OlmSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$primaryKey());
                    builder.v(columnInfo.f, entity.realmGet$sessionId());
                    builder.v(columnInfo.g, entity.realmGet$deviceKey());
                    builder.v(columnInfo.h, entity.realmGet$olmSessionData());
                    long lastReceivedMessageTsColumn = columnInfo.i;
                    builder.f(entity.realmGet$lastReceivedMessageTs(), lastReceivedMessageTsColumn);
                    builder.M();
                    entity = olmSessionProxy;
                } else {
                    // Create path for OlmSessionEntity, taken when update is false or no row
                    // matched. The five columns are the same as in the rewrite path, but the
                    // builder ends with C(), whose row is handed to the context before the proxy
                    // is built.
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (OlmSessionEntity) cachedCopy;
                    } else {
                        Table table = schema.f(OlmSessionEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.v(columnInfo.e, entity.realmGet$primaryKey());
                        builder.v(columnInfo.f, entity.realmGet$sessionId());
                        builder.v(columnInfo.g, entity.realmGet$deviceKey());
                        builder.v(columnInfo.h, entity.realmGet$olmSessionData());
                        long lastReceivedMessageTsColumn = columnInfo.i;
                        builder.f(entity.realmGet$lastReceivedMessageTs(), lastReceivedMessageTsColumn);
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                        context.b(realm, row, schema.c(OlmSessionEntity.class), false, Collections.EMPTY_LIST);
                        org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy();
                        context.a();
                        cache.put(entity, createdProxy);
                        entity = createdProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // OlmInboundGroupSessionEntity has a String primaryKey in column e, looked up only under
        // update. A null key is searched through nativeFindFirstNull, so a stored row with a null
        // key can be matched as well.
        if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            io.realm.OlmInboundGroupSessionEntityColumnInfo columnInfo = (io.realm.OlmInboundGroupSessionEntityColumnInfo) schema.c(OlmInboundGroupSessionEntity.class);
            OlmInboundGroupSessionEntity entity = (OlmInboundGroupSessionEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (OlmInboundGroupSessionEntity) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.f(OlmInboundGroupSessionEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    String primaryKey = entity.realmGet$primaryKey();
                    long rowKey;
                    if (primaryKey == null) {
                        rowKey = Table.nativeFindFirstNull(table.c, primaryKeyColumn);
                    } else {
                        rowKey = table.h(primaryKeyColumn, primaryKey);
                    }
                    // Only a match leads to inboundGroupSessionProxy being built and cached. With
                    // no match, update true still ends in the create path, carrying the same key
                    // into the new row.
                    if (rowKey != -1L) {
                        try {
                            objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            inboundGroupSessionProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy();
                            cache.put(entity, inboundGroupSessionProxy);
                        } finally {
                            objectContext.a();
                        }
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                }
                if (canUpdate) {
                    Table table = schema.f(OlmInboundGroupSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$primaryKey());
                    builder.v(columnInfo.f, entity.realmGet$sessionId());
                    builder.v(columnInfo.g, entity.realmGet$senderKey());
                    builder.v(columnInfo.h, entity.realmGet$roomId());
                    builder.v(columnInfo.i, entity.realmGet$olmInboundGroupSessionData());
                    builder.v(columnInfo.j, entity.realmGet$inboundGroupSessionDataJson());
                    builder.v(columnInfo.k, entity.realmGet$serializedOlmInboundGroupSession());
                    // sharedHistory and backedUp are the two boolean columns, l and m. Booleans go
                    // to the builder through a, strings through v.
                    builder.a(columnInfo.l, entity.realmGet$sharedHistory());
                    builder.a(columnInfo.m, entity.realmGet$backedUp());
                    builder.M();
                    entity = inboundGroupSessionProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (OlmInboundGroupSessionEntity) cachedCopy;
                    } else {
                        Table table = schema.f(OlmInboundGroupSessionEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.v(columnInfo.e, entity.realmGet$primaryKey());
                        builder.v(columnInfo.f, entity.realmGet$sessionId());
                        builder.v(columnInfo.g, entity.realmGet$senderKey());
                        builder.v(columnInfo.h, entity.realmGet$roomId());
                        builder.v(columnInfo.i, entity.realmGet$olmInboundGroupSessionData());
                        builder.v(columnInfo.j, entity.realmGet$inboundGroupSessionDataJson());
                        builder.v(columnInfo.k, entity.realmGet$serializedOlmInboundGroupSession());
                        builder.a(columnInfo.l, entity.realmGet$sharedHistory());
                        builder.a(columnInfo.m, entity.realmGet$backedUp());
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                        context.b(realm, row, schema.c(OlmInboundGroupSessionEntity.class), false, Collections.EMPTY_LIST);
                        org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy();
                        context.a();
                        cache.put(entity, createdProxy);
                        entity = createdProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // MyDeviceLastSeenInfoEntity is keyed by deviceId in column e, with the same null-aware
        // lookup as UserEntity and OlmInboundGroupSessionEntity.
        if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo) schema.c(MyDeviceLastSeenInfoEntity.class);
            MyDeviceLastSeenInfoEntity entity = (MyDeviceLastSeenInfoEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (MyDeviceLastSeenInfoEntity) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.f(MyDeviceLastSeenInfoEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    String deviceId = entity.realmGet$deviceId();
                    long rowKey;
                    if (deviceId == null) {
                        rowKey = Table.nativeFindFirstNull(table.c, primaryKeyColumn);
                    } else {
                        rowKey = table.h(primaryKeyColumn, deviceId);
                    }
                    if (rowKey != -1L) {
                        try {
                            objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            lastSeenInfoProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy();
                            cache.put(entity, lastSeenInfoProxy);
                        } finally {
                            objectContext.a();
                        }
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                }
                if (canUpdate) {
                    Table table = schema.f(MyDeviceLastSeenInfoEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$deviceId());
                    builder.v(columnInfo.f, entity.realmGet$displayName());
                    long lastSeenTsColumn = columnInfo.g;
                    // lastSeenTs uses builder.f with its column g read into a local first; the
                    // remaining three fields are strings and use v.
                    builder.f(entity.realmGet$lastSeenTs(), lastSeenTsColumn);
                    builder.v(columnInfo.h, entity.realmGet$lastSeenIp());
                    builder.v(columnInfo.i, entity.realmGet$lastSeenUserAgent());
                    builder.M();
                    entity = lastSeenInfoProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (MyDeviceLastSeenInfoEntity) cachedCopy;
                    } else {
                        Table table = schema.f(MyDeviceLastSeenInfoEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.v(columnInfo.e, entity.realmGet$deviceId());
                        builder.v(columnInfo.f, entity.realmGet$displayName());
                        long lastSeenTsColumn = columnInfo.g;
                        builder.f(entity.realmGet$lastSeenTs(), lastSeenTsColumn);
                        builder.v(columnInfo.h, entity.realmGet$lastSeenIp());
                        builder.v(columnInfo.i, entity.realmGet$lastSeenUserAgent());
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                        context.b(realm, row, schema.c(MyDeviceLastSeenInfoEntity.class), false, Collections.EMPTY_LIST);
                        org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy();
                        context.a();
                        cache.put(entity, createdProxy);
                        entity = createdProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // KeysBackupDataEntity is the one inline branch with an integer key. The lookup goes
        // through Table.nativeFindFirstInt on the table's c field, and the key reaches the builder
        // through d rather than v.
        if (clazz.equals(KeysBackupDataEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo) schema.c(KeysBackupDataEntity.class);
            KeysBackupDataEntity entity = (KeysBackupDataEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (KeysBackupDataEntity) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.f(KeysBackupDataEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    // The key is read into a long, so there is no null-key case here. Example: key
                    // 0 with a row already holding 0 gives a row key other than -1L and the
                    // rewrite path; key 5 with no such row gives the create path.
                    long primaryKey = entity.realmGet$primaryKey();
                    long rowKey = Table.nativeFindFirstInt(table.c, primaryKeyColumn, primaryKey);
                    if (rowKey != -1L) {
                        try {
                            objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            keysBackupDataProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy();
                            cache.put(entity, keysBackupDataProxy);
                        } finally {
                            objectContext.a();
                        }
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                }
                if (canUpdate) {
                    Table table = schema.f(KeysBackupDataEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.d(columnInfo.e, entity.realmGet$primaryKey());
                    builder.v(columnInfo.f, entity.realmGet$backupLastServerHash());
                    builder.d(columnInfo.g, entity.realmGet$backupLastServerNumberOfKeys());
                    builder.M();
                    entity = keysBackupDataProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (KeysBackupDataEntity) cachedCopy;
                    } else {
                        Table table = schema.f(KeysBackupDataEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.d(columnInfo.e, entity.realmGet$primaryKey());
                        builder.v(columnInfo.f, entity.realmGet$backupLastServerHash());
                        builder.d(columnInfo.g, entity.realmGet$backupLastServerNumberOfKeys());
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                        context.b(realm, row, schema.c(KeysBackupDataEntity.class), false, Collections.EMPTY_LIST);
                        // The created proxy is held in a variable of the model type; it is still
                        // the generated proxy instance that gets cached and returned.
                        KeysBackupDataEntity createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy();
                        context.a();
                        cache.put(entity, createdProxy);
                        entity = createdProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // KeyRequestReplyEntity is delegated without update. The same static c is used when its
        // instances arrive as OutgoingKeyRequestEntity replies.
        if (clazz.equals(KeyRequestReplyEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.c(realm, (org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.KeyRequestReplyEntityColumnInfo) schema.c(KeyRequestReplyEntity.class), (KeyRequestReplyEntity) obj,
                    cache, flags));
        }
        // KeyInfoEntity is delegated to its proxy's static c without the update flag.
        if (clazz.equals(KeyInfoEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.c(realm, (io.realm.KeyInfoEntityColumnInfo) schema.c(KeyInfoEntity.class), (KeyInfoEntity) obj, cache, flags));
        }
        // DeviceInfoEntity is delegated with update. UserEntity's branch reaches the same static c
        // for each uncached device in its list.
        if (clazz.equals(DeviceInfoEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.c(realm, (org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.DeviceInfoEntityColumnInfo) schema.c(DeviceInfoEntity.class), (DeviceInfoEntity) obj, update, cache, flags));
        }
        // CryptoRoomEntity is keyed by roomId in column e and carries one link,
        // outboundSessionInfo in column j. It uses its own existingProxy local instead of the
        // shared ones declared before the UserEntity branch, but shares canUpdate.
        if (clazz.equals(CryptoRoomEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo) schema.c(CryptoRoomEntity.class);
            CryptoRoomEntity entity = (CryptoRoomEntity) obj;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null) {
                    BaseRealm otherRealm = proxy.a().e;
                    if (otherRealm.e != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.k.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.v;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (CryptoRoomEntity) cachedProxy;
            } else {
                org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy existingProxy;
                if (update) {
                    Table table = schema.f(CryptoRoomEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    String roomId = entity.realmGet$roomId();
                    long rowKey;
                    if (roomId == null) {
                        rowKey = Table.nativeFindFirstNull(table.c, primaryKeyColumn);
                    } else {
                        rowKey = table.h(primaryKeyColumn, roomId);
                    }
                    // A found row gets a proxy inside the context bracket and is cached, and
                    // canUpdate then takes update. No match leaves existingProxy null and
                    // canUpdate false, which sends control to the create path.
                    if (rowKey != -1L) {
                        try {
                            objectContext.b(realm, table.s(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existingProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy();
                            cache.put(entity, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        canUpdate = update;
                    } else {
                        existingProxy = null;
                    }
                } else {
                    canUpdate = update;
                    existingProxy = null;
                }
                if (canUpdate) {
                    Table table = schema.f(CryptoRoomEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.v(columnInfo.e, entity.realmGet$roomId());
                    builder.v(columnInfo.f, entity.realmGet$algorithm());
                    builder.a(columnInfo.g, entity.realmGet$shouldEncryptForInvitedMembers());
                    builder.a(columnInfo.h, entity.realmGet$blacklistUnverifiedDevices());
                    builder.a(columnInfo.i, entity.realmGet$shouldShareHistory());
                    // The outbound session link is resolved like UserEntity's cross-signing link:
                    // null goes to builder.g with column j, and a cached copy or a new one from
                    // OutboundGroupSessionInfoEntityRealmProxy.c goes to builder.k.
                    OutboundGroupSessionInfoEntity outboundSessionInfo = entity.realmGet$outboundSessionInfo();
                    if (outboundSessionInfo == null) {
                        builder.g(columnInfo.j);
                    } else {
                        OutboundGroupSessionInfoEntity cachedOutboundSessionInfo = (OutboundGroupSessionInfoEntity) cache.get(outboundSessionInfo);
                        if (cachedOutboundSessionInfo != null) {
                            builder.k(columnInfo.j, cachedOutboundSessionInfo);
                        } else {
                            // This nested copy takes no update flag, so the linked session is
                            // copied the same way whether or not the room row is being rewritten.
                            builder.k(columnInfo.j,
                                    org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.c(realm, (io.realm.OutboundGroupSessionInfoEntityColumnInfo) schema.c(OutboundGroupSessionInfoEntity.class), outboundSessionInfo, cache, flags));
                        }
                    }
                    // wasEncryptedOnce is column k and is passed after the link, so the builder
                    // receives the columns in order e to k.
                    builder.a(columnInfo.k, entity.realmGet$wasEncryptedOnce());
                    builder.M();
                    entity = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
                    if (cachedCopy != null) {
                        entity = (CryptoRoomEntity) cachedCopy;
                    } else {
                        Table table = schema.f(CryptoRoomEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // The create path passes every column except the link j; the four booleans
                        // go through builder.a.
                        builder.v(columnInfo.e, entity.realmGet$roomId());
                        builder.v(columnInfo.f, entity.realmGet$algorithm());
                        builder.a(columnInfo.g, entity.realmGet$shouldEncryptForInvitedMembers());
                        builder.a(columnInfo.h, entity.realmGet$blacklistUnverifiedDevices());
                        builder.a(columnInfo.i, entity.realmGet$shouldShareHistory());
                        builder.a(columnInfo.k, entity.realmGet$wasEncryptedOnce());
                        UncheckedRow row = builder.C();
                        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                        context.b(realm, row, schema.c(CryptoRoomEntity.class), false, Collections.EMPTY_LIST);
                        org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy();
                        context.a();
                        cache.put(entity, createdProxy);
                        // The link is set only after the proxy is cached, so any cache lookup of
                        // this room source during the nested session copy finds the new proxy.
                        OutboundGroupSessionInfoEntity outboundSessionInfo = entity.realmGet$outboundSessionInfo();
                        if (outboundSessionInfo == null) {
                            createdProxy.realmSet$outboundSessionInfo(null);
                        } else {
                            OutboundGroupSessionInfoEntity cachedOutboundSessionInfo = (OutboundGroupSessionInfoEntity) cache.get(outboundSessionInfo);
                            if (cachedOutboundSessionInfo != null) {
                                createdProxy.realmSet$outboundSessionInfo(cachedOutboundSessionInfo);
                            } else {
                                createdProxy.realmSet$outboundSessionInfo(org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.c(realm,
                                        (io.realm.OutboundGroupSessionInfoEntityColumnInfo) schema.c(OutboundGroupSessionInfoEntity.class), outboundSessionInfo, cache, flags));
                            }
                        }
                        entity = createdProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(entity);
        }
        // CryptoMetadataEntity is delegated with update, matching n, which reports it.
        if (clazz.equals(CryptoMetadataEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.c(realm, (io.realm.CryptoMetadataEntityColumnInfo) schema.c(CryptoMetadataEntity.class), (CryptoMetadataEntity) obj, update,
                    cache, flags));
        }
        // CrossSigningInfoEntity is delegated with update; UserEntity's branch calls the same
        // static c for its link.
        if (clazz.equals(CrossSigningInfoEntity.class)) {
            return (RealmModel) clazz.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.c(realm, (io.realm.CrossSigningInfoEntityColumnInfo) schema.c(CrossSigningInfoEntity.class),
                    (CrossSigningInfoEntity) obj, update, cache, flags));
        }
        // AuditTrailEntity is the last class in the chain, so any class not matched above ends in
        // the throw of whatever h(clazz) returns. Nothing has been written in this call at that
        // point.
        if (!clazz.equals(AuditTrailEntity.class)) {
            throw h(clazz);
        }
        // AuditTrailEntity is unkeyed: update is never read, and every copy that is not reused
        // becomes a new row with three columns.
        org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.AuditTrailEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.AuditTrailEntityColumnInfo) schema.c(AuditTrailEntity.class);
        AuditTrailEntity entity = (AuditTrailEntity) obj;
        OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c;
        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) entity;
            if (proxy.a().e != null) {
                BaseRealm otherRealm = proxy.a().e;
                if (otherRealm.e != threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(configuration.c)) {
                    return (RealmModel) clazz.cast(entity);
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.v;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
        if (cachedProxy != null) {
            entity = (AuditTrailEntity) cachedProxy;
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(entity);
            if (cachedCopy != null) {
                entity = (AuditTrailEntity) cachedCopy;
            } else {
                Table table = schema.f(AuditTrailEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // ageLocalTs uses builder.f, value before column, like the other timestamp fields.
                long ageLocalTsColumn = columnInfo.e;
                builder.f(entity.realmGet$ageLocalTs(), ageLocalTsColumn);
                builder.v(columnInfo.f, entity.realmGet$type());
                builder.v(columnInfo.g, entity.realmGet$contentJson());
                UncheckedRow row = builder.C();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
                context.b(realm, row, schema.c(AuditTrailEntity.class), false, Collections.EMPTY_LIST);
                org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy createdProxy = new org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy();
                context.a();
                // Cached before returning, so a second reference to the same audit entry in one
                // call tree yields this proxy.
                cache.put(entity, createdProxy);
                entity = createdProxy;
            }
        }
        return (RealmModel) clazz.cast(entity);
    }

    /**
     * Builds the column-handle object for one model class from osSchemaInfo. Each branch
     * constructs the class's ColumnInfo with a count and true, fetches the class's schema entry by
     * the same name m returns, and fills the letter fields e, f, g and on in declaration order
     * through b(name, name, entry). Those letter fields are the handles that c, o and q pass to
     * the builder and to the native Table calls, so the order here fixes which field each handle
     * stands for.
     */
    @Override
    public final ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        // RealmProxyMediator.a(clazz) runs before the chain for every class; its result is not
        // examined here.
        RealmProxyMediator.a(clazz);

        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c;
            // The first constructor argument, 6, equals the number of b calls that follow. The
            // same correspondence holds in each branch below: 4, 2, 7, 9, 3, 5, 9, 5, 3, 3, 4, 11,
            // 7, 14, 3 and 3.
            final io.realm.WithHeldSessionEntityColumnInfo withHeldSessionEntityColumnInfo = new io.realm.WithHeldSessionEntityColumnInfo(6, true);
            // The string passed to osSchemaInfo.a is the same name m returns for this class, and f
            // maps that name back to the class.
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("WithHeldSessionEntity");
            // Both name arguments to b are identical for every field here. The result is stored in
            // the letter field that c, o and q later read: e for roomId through j for reason.
            withHeldSessionEntityColumnInfo.e = withHeldSessionEntityColumnInfo.b("roomId", "roomId", schemaInfoObject);
            withHeldSessionEntityColumnInfo.f = withHeldSessionEntityColumnInfo.b("algorithm", "algorithm", schemaInfoObject);
            withHeldSessionEntityColumnInfo.g = withHeldSessionEntityColumnInfo.b("sessionId", "sessionId", schemaInfoObject);
            withHeldSessionEntityColumnInfo.h = withHeldSessionEntityColumnInfo.b("senderKey", "senderKey", schemaInfoObject);
            withHeldSessionEntityColumnInfo.i = withHeldSessionEntityColumnInfo.b("codeString", "codeString", schemaInfoObject);
            withHeldSessionEntityColumnInfo.j = withHeldSessionEntityColumnInfo.b("reason", "reason", schemaInfoObject);

            return withHeldSessionEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.d;
            // For UserEntity, e is the userId key column used by the lookups in c, o and q, f is
            // the devices list and g the crossSigningInfoEntity link.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo userEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo(4, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("UserEntity");
            userEntityColumnInfo.e = userEntityColumnInfo.b("userId", "userId", schemaInfoObject);
            userEntityColumnInfo.f = userEntityColumnInfo.b("devices", "devices", schemaInfoObject);
            userEntityColumnInfo.g = userEntityColumnInfo.b("crossSigningInfoEntity", "crossSigningInfoEntity", schemaInfoObject);
            userEntityColumnInfo.h = userEntityColumnInfo.b("deviceTrackingStatus", "deviceTrackingStatus", schemaInfoObject);

            return userEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.c;
            // TrustLevelEntity has two columns; q writes both as nullable Booleans and sets null
            // explicitly when a value is absent.
            final io.realm.TrustLevelEntityColumnInfo trustLevelEntityColumnInfo = new io.realm.TrustLevelEntityColumnInfo(2, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("TrustLevelEntity");
            trustLevelEntityColumnInfo.e = trustLevelEntityColumnInfo.b("crossSignedVerified", "crossSignedVerified", schemaInfoObject);
            trustLevelEntityColumnInfo.f = trustLevelEntityColumnInfo.b("locallyVerified", "locallyVerified", schemaInfoObject);

            return trustLevelEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c;
            // k ends up as chainIndex, the numeric column that c sends through builder.d and that
            // o and q write with nativeSetLong.
            final io.realm.SharedSessionEntityColumnInfo sharedSessionEntityColumnInfo = new io.realm.SharedSessionEntityColumnInfo(7, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("SharedSessionEntity");
            sharedSessionEntityColumnInfo.e = sharedSessionEntityColumnInfo.b("roomId", "roomId", schemaInfoObject);
            sharedSessionEntityColumnInfo.f = sharedSessionEntityColumnInfo.b("algorithm", "algorithm", schemaInfoObject);
            sharedSessionEntityColumnInfo.g = sharedSessionEntityColumnInfo.b("sessionId", "sessionId", schemaInfoObject);
            sharedSessionEntityColumnInfo.h = sharedSessionEntityColumnInfo.b("userId", "userId", schemaInfoObject);
            sharedSessionEntityColumnInfo.i = sharedSessionEntityColumnInfo.b("deviceId", "deviceId", schemaInfoObject);
            sharedSessionEntityColumnInfo.j = sharedSessionEntityColumnInfo.b("deviceIdentityKey", "deviceIdentityKey", schemaInfoObject);
            sharedSessionEntityColumnInfo.k = sharedSessionEntityColumnInfo.b("chainIndex", "chainIndex", schemaInfoObject);

            return sharedSessionEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.d;
            // Nine columns. l is the replies list, which c leaves out of the builder and o and q
            // fill through an OsList, and m is requestStateStr, which is why those methods jump
            // from k to m.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo outgoingKeyRequestEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo(9, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("OutgoingKeyRequestEntity");
            outgoingKeyRequestEntityColumnInfo.e = outgoingKeyRequestEntityColumnInfo.b("requestId", "requestId", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.f = outgoingKeyRequestEntityColumnInfo.b("requestedIndex", "requestedIndex", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.g = outgoingKeyRequestEntityColumnInfo.b("recipientsData", "recipientsData", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.h = outgoingKeyRequestEntityColumnInfo.b("requestedInfoStr", "requestedInfoStr", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.i = outgoingKeyRequestEntityColumnInfo.b("creationTimeStamp", "creationTimeStamp", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.j = outgoingKeyRequestEntityColumnInfo.b("roomId", "roomId", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.k = outgoingKeyRequestEntityColumnInfo.b("megolmSessionId", "megolmSessionId", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.l = outgoingKeyRequestEntityColumnInfo.b("replies", "replies", schemaInfoObject);
            outgoingKeyRequestEntityColumnInfo.m = outgoingKeyRequestEntityColumnInfo.b("requestStateStr", "requestStateStr", schemaInfoObject);

            return outgoingKeyRequestEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.c;
            // OutboundGroupSessionInfoEntity has three columns; q writes g, shouldShareHistory,
            // unconditionally as a boolean.
            final io.realm.OutboundGroupSessionInfoEntityColumnInfo outboundGroupSessionInfoEntityColumnInfo = new io.realm.OutboundGroupSessionInfoEntityColumnInfo(3, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("OutboundGroupSessionInfoEntity");
            outboundGroupSessionInfoEntityColumnInfo.e = outboundGroupSessionInfoEntityColumnInfo.b("serializedOutboundSessionData", "serializedOutboundSessionData", schemaInfoObject);
            outboundGroupSessionInfoEntityColumnInfo.f = outboundGroupSessionInfoEntityColumnInfo.b("creationTime", "creationTime", schemaInfoObject);
            outboundGroupSessionInfoEntityColumnInfo.g = outboundGroupSessionInfoEntityColumnInfo.b("shouldShareHistory", "shouldShareHistory", schemaInfoObject);

            return outboundGroupSessionInfoEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c;
            // e is the primaryKey column that c and q search by string before deciding between
            // rewriting and creating.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo olmSessionEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo(5, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("OlmSessionEntity");
            olmSessionEntityColumnInfo.e = olmSessionEntityColumnInfo.b("primaryKey", "primaryKey", schemaInfoObject);
            olmSessionEntityColumnInfo.f = olmSessionEntityColumnInfo.b("sessionId", "sessionId", schemaInfoObject);
            olmSessionEntityColumnInfo.g = olmSessionEntityColumnInfo.b("deviceKey", "deviceKey", schemaInfoObject);
            olmSessionEntityColumnInfo.h = olmSessionEntityColumnInfo.b("olmSessionData", "olmSessionData", schemaInfoObject);
            olmSessionEntityColumnInfo.i = olmSessionEntityColumnInfo.b("lastReceivedMessageTs", "lastReceivedMessageTs", schemaInfoObject);

            return olmSessionEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c;
            // Nine columns; l and m are the two booleans sharedHistory and backedUp, written
            // unconditionally by o and q.
            final io.realm.OlmInboundGroupSessionEntityColumnInfo olmInboundGroupSessionEntityColumnInfo = new io.realm.OlmInboundGroupSessionEntityColumnInfo(9, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("OlmInboundGroupSessionEntity");
            olmInboundGroupSessionEntityColumnInfo.e = olmInboundGroupSessionEntityColumnInfo.b("primaryKey", "primaryKey", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.f = olmInboundGroupSessionEntityColumnInfo.b("sessionId", "sessionId", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.g = olmInboundGroupSessionEntityColumnInfo.b("senderKey", "senderKey", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.h = olmInboundGroupSessionEntityColumnInfo.b("roomId", "roomId", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.i = olmInboundGroupSessionEntityColumnInfo.b("olmInboundGroupSessionData", "olmInboundGroupSessionData", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.j = olmInboundGroupSessionEntityColumnInfo.b("inboundGroupSessionDataJson", "inboundGroupSessionDataJson", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.k = olmInboundGroupSessionEntityColumnInfo.b("serializedOlmInboundGroupSession", "serializedOlmInboundGroupSession", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.l = olmInboundGroupSessionEntityColumnInfo.b("sharedHistory", "sharedHistory", schemaInfoObject);
            olmInboundGroupSessionEntityColumnInfo.m = olmInboundGroupSessionEntityColumnInfo.b("backedUp", "backedUp", schemaInfoObject);

            return olmInboundGroupSessionEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c;
            // e is deviceId, the key column for this class in c, o and q, and g is the lastSeenTs
            // timestamp.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo myDeviceLastSeenInfoEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo(5, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("MyDeviceLastSeenInfoEntity");
            myDeviceLastSeenInfoEntityColumnInfo.e = myDeviceLastSeenInfoEntityColumnInfo.b("deviceId", "deviceId", schemaInfoObject);
            myDeviceLastSeenInfoEntityColumnInfo.f = myDeviceLastSeenInfoEntityColumnInfo.b("displayName", "displayName", schemaInfoObject);
            myDeviceLastSeenInfoEntityColumnInfo.g = myDeviceLastSeenInfoEntityColumnInfo.b("lastSeenTs", "lastSeenTs", schemaInfoObject);
            myDeviceLastSeenInfoEntityColumnInfo.h = myDeviceLastSeenInfoEntityColumnInfo.b("lastSeenIp", "lastSeenIp", schemaInfoObject);
            myDeviceLastSeenInfoEntityColumnInfo.i = myDeviceLastSeenInfoEntityColumnInfo.b("lastSeenUserAgent", "lastSeenUserAgent", schemaInfoObject);

            return myDeviceLastSeenInfoEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c;
            // e is the integer key column searched with nativeFindFirstInt in c, o and q.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo keysBackupDataEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo(3, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("KeysBackupDataEntity");
            keysBackupDataEntityColumnInfo.e = keysBackupDataEntityColumnInfo.b("primaryKey", "primaryKey", schemaInfoObject);
            keysBackupDataEntityColumnInfo.f = keysBackupDataEntityColumnInfo.b("backupLastServerHash", "backupLastServerHash", schemaInfoObject);
            keysBackupDataEntityColumnInfo.g = keysBackupDataEntityColumnInfo.b("backupLastServerNumberOfKeys", "backupLastServerNumberOfKeys", schemaInfoObject);

            return keysBackupDataEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.c;
            // Three string columns; q writes each either as a string or as an explicit null.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.KeyRequestReplyEntityColumnInfo keyRequestReplyEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.KeyRequestReplyEntityColumnInfo(3, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("KeyRequestReplyEntity");
            keyRequestReplyEntityColumnInfo.e = keyRequestReplyEntityColumnInfo.b("senderId", "senderId", schemaInfoObject);
            keyRequestReplyEntityColumnInfo.f = keyRequestReplyEntityColumnInfo.b("fromDevice", "fromDevice", schemaInfoObject);
            keyRequestReplyEntityColumnInfo.g = keyRequestReplyEntityColumnInfo.b("eventJson", "eventJson", schemaInfoObject);

            return keyRequestReplyEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.d;
            // f, usages, is a list of strings, which q writes through an OsList rather than a
            // native setter, and h is the trustLevelEntity link.
            final io.realm.KeyInfoEntityColumnInfo keyInfoEntityColumnInfo = new io.realm.KeyInfoEntityColumnInfo(4, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("KeyInfoEntity");
            keyInfoEntityColumnInfo.e = keyInfoEntityColumnInfo.b("publicKeyBase64", "publicKeyBase64", schemaInfoObject);
            keyInfoEntityColumnInfo.f = keyInfoEntityColumnInfo.b("usages", "usages", schemaInfoObject);
            keyInfoEntityColumnInfo.g = keyInfoEntityColumnInfo.b("signatures", "signatures", schemaInfoObject);
            keyInfoEntityColumnInfo.h = keyInfoEntityColumnInfo.b("trustLevelEntity", "trustLevelEntity", schemaInfoObject);

            return keyInfoEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.d;
            // Eleven b calls set e to o. The backlink registered after them goes through a(...),
            // not b, and is not among the eleven counted in the constructor.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.DeviceInfoEntityColumnInfo deviceInfoEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.DeviceInfoEntityColumnInfo(11, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("DeviceInfoEntity");
            deviceInfoEntityColumnInfo.e = deviceInfoEntityColumnInfo.b("primaryKey", "primaryKey", schemaInfoObject);
            deviceInfoEntityColumnInfo.f = deviceInfoEntityColumnInfo.b("deviceId", "deviceId", schemaInfoObject);
            deviceInfoEntityColumnInfo.g = deviceInfoEntityColumnInfo.b("identityKey", "identityKey", schemaInfoObject);
            deviceInfoEntityColumnInfo.h = deviceInfoEntityColumnInfo.b("userId", "userId", schemaInfoObject);
            deviceInfoEntityColumnInfo.i = deviceInfoEntityColumnInfo.b("isBlocked", "isBlocked", schemaInfoObject);
            deviceInfoEntityColumnInfo.j = deviceInfoEntityColumnInfo.b("algorithmListJson", "algorithmListJson", schemaInfoObject);
            deviceInfoEntityColumnInfo.k = deviceInfoEntityColumnInfo.b("keysMapJson", "keysMapJson", schemaInfoObject);
            deviceInfoEntityColumnInfo.l = deviceInfoEntityColumnInfo.b("signatureMapJson", "signatureMapJson", schemaInfoObject);
            deviceInfoEntityColumnInfo.m = deviceInfoEntityColumnInfo.b("unsignedMapJson", "unsignedMapJson", schemaInfoObject);
            deviceInfoEntityColumnInfo.n = deviceInfoEntityColumnInfo.b("trustLevelEntity", "trustLevelEntity", schemaInfoObject);
            deviceInfoEntityColumnInfo.o = deviceInfoEntityColumnInfo.b("firstTimeSeenLocalTs", "firstTimeSeenLocalTs", schemaInfoObject);
            // Backlink from UserEntity.devices
            deviceInfoEntityColumnInfo.a(osSchemaInfo, "users", "UserEntity", "devices");

            return deviceInfoEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c;
            // j is the outboundSessionInfo link that c resolves through the cache and o sets with
            // nativeSetLink.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo cryptoRoomEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo(7, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("CryptoRoomEntity");
            cryptoRoomEntityColumnInfo.e = cryptoRoomEntityColumnInfo.b("roomId", "roomId", schemaInfoObject);
            cryptoRoomEntityColumnInfo.f = cryptoRoomEntityColumnInfo.b("algorithm", "algorithm", schemaInfoObject);
            cryptoRoomEntityColumnInfo.g = cryptoRoomEntityColumnInfo.b("shouldEncryptForInvitedMembers", "shouldEncryptForInvitedMembers", schemaInfoObject);
            cryptoRoomEntityColumnInfo.h = cryptoRoomEntityColumnInfo.b("blacklistUnverifiedDevices", "blacklistUnverifiedDevices", schemaInfoObject);
            cryptoRoomEntityColumnInfo.i = cryptoRoomEntityColumnInfo.b("shouldShareHistory", "shouldShareHistory", schemaInfoObject);
            cryptoRoomEntityColumnInfo.j = cryptoRoomEntityColumnInfo.b("outboundSessionInfo", "outboundSessionInfo", schemaInfoObject);
            cryptoRoomEntityColumnInfo.k = cryptoRoomEntityColumnInfo.b("wasEncryptedOnce", "wasEncryptedOnce", schemaInfoObject);

            return cryptoRoomEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.c;
            // The largest layout here, fourteen columns from e to r. o writes i, j, k and m as
            // plain booleans and the nine strings only when non-null.
            final io.realm.CryptoMetadataEntityColumnInfo cryptoMetadataEntityColumnInfo = new io.realm.CryptoMetadataEntityColumnInfo(14, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("CryptoMetadataEntity");
            cryptoMetadataEntityColumnInfo.e = cryptoMetadataEntityColumnInfo.b("userId", "userId", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.f = cryptoMetadataEntityColumnInfo.b("deviceId", "deviceId", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.g = cryptoMetadataEntityColumnInfo.b("olmAccountData", "olmAccountData", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.h = cryptoMetadataEntityColumnInfo.b("deviceSyncToken", "deviceSyncToken", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.i = cryptoMetadataEntityColumnInfo.b("globalBlacklistUnverifiedDevices", "globalBlacklistUnverifiedDevices", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.j = cryptoMetadataEntityColumnInfo.b("globalEnableKeyGossiping", "globalEnableKeyGossiping", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.k = cryptoMetadataEntityColumnInfo.b("enableKeyForwardingOnInvite", "enableKeyForwardingOnInvite", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.l = cryptoMetadataEntityColumnInfo.b("backupVersion", "backupVersion", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.m = cryptoMetadataEntityColumnInfo.b("deviceKeysSentToServer", "deviceKeysSentToServer", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.n = cryptoMetadataEntityColumnInfo.b("xSignMasterPrivateKey", "xSignMasterPrivateKey", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.o = cryptoMetadataEntityColumnInfo.b("xSignUserPrivateKey", "xSignUserPrivateKey", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.p = cryptoMetadataEntityColumnInfo.b("xSignSelfSignedPrivateKey", "xSignSelfSignedPrivateKey", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.q = cryptoMetadataEntityColumnInfo.b("keyBackupRecoveryKey", "keyBackupRecoveryKey", schemaInfoObject);
            cryptoMetadataEntityColumnInfo.r = cryptoMetadataEntityColumnInfo.b("keyBackupRecoveryKeyVersion", "keyBackupRecoveryKeyVersion", schemaInfoObject);

            return cryptoMetadataEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.d;
            // CrossSigningInfoEntity has three columns; its copy and insert code lives in its
            // proxy class, which c, o, p and q call.
            final io.realm.CrossSigningInfoEntityColumnInfo crossSigningInfoEntityColumnInfo = new io.realm.CrossSigningInfoEntityColumnInfo(3, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("CrossSigningInfoEntity");
            crossSigningInfoEntityColumnInfo.e = crossSigningInfoEntityColumnInfo.b("userId", "userId", schemaInfoObject);
            crossSigningInfoEntityColumnInfo.f = crossSigningInfoEntityColumnInfo.b("wasUserVerifiedOnce", "wasUserVerifiedOnce", schemaInfoObject);
            crossSigningInfoEntityColumnInfo.g = crossSigningInfoEntityColumnInfo.b("crossSigningKeys", "crossSigningKeys", schemaInfoObject);

            return crossSigningInfoEntityColumnInfo;
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity.class)) {
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c;
            // e is ageLocalTs, the timestamp that c passes through builder.f and o writes only
            // when non-null.
            final org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.AuditTrailEntityColumnInfo auditTrailEntityColumnInfo = new org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.AuditTrailEntityColumnInfo(3, true);
            OsObjectSchemaInfo schemaInfoObject = osSchemaInfo.a("AuditTrailEntity");
            auditTrailEntityColumnInfo.e = auditTrailEntityColumnInfo.b("ageLocalTs", "ageLocalTs", schemaInfoObject);
            auditTrailEntityColumnInfo.f = auditTrailEntityColumnInfo.b("type", "type", schemaInfoObject);
            auditTrailEntityColumnInfo.g = auditTrailEntityColumnInfo.b("contentJson", "contentJson", schemaInfoObject);

            return auditTrailEntityColumnInfo;
        }
        // No branch matched, so the value returned by h(clazz) is thrown.
        throw h(clazz);
    }

    /**
     * Produces an unmanaged copy of a managed object, filling a plain model instance field by
     * field. cache maps each source to a RealmObjectProxy.CacheData whose b field holds the copy
     * and whose a field is a number compared with 0. A source with no entry gets a fresh instance
     * registered with 0 before its fields are read; an entry at 0 or below is returned as is; an
     * entry above 0 is refilled and lowered to 0. Nested objects and lists go to the proxies'
     * static d with 1, while delegated top-level classes pass 0.
     */
    @Override
    public final RealmModel e(RealmModel realmObject, HashMap cache) {
        // getSuperclass is applied without a proxy check, so realmObject is expected to be a
        // generated proxy instance; only for such an instance is the superclass one of the model
        // classes tested below.
        Class superclass = realmObject.getClass().getSuperclass();
        boolean equals = superclass.equals(WithHeldSessionEntity.class);
        // i is the loop index for the two list branches, UserEntity devices and
        // OutgoingKeyRequestEntity replies. Each branch returns, so at most one loop uses it per
        // call, and it always starts at 0.
        int i = 0;
        if (equals) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxyInterface source = (WithHeldSessionEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c;
            // Cache state decides the work. Example: on a first visit there is no entry, so a new
            // WithHeldSessionEntity is registered with 0 and filled; a second visit with the entry
            // still at 0 returns that same copy without reading the source again.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            WithHeldSessionEntity entity;
            if (cacheData == null) {
                entity = new WithHeldSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                // An entry with a of 0 or less is taken as done and returned. One with a greater
                // value, for example 1, has its stored copy refilled below and a set to 0, so the
                // same unmanaged instance is reused rather than replaced.
                if (cacheData.a <= 0) {
                    entity = (WithHeldSessionEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (WithHeldSessionEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            // Each scalar is read through the source's getter and stored through the copy's
            // setter, so the copy holds the values the managed object had during this call and is
            // independent of later changes to the row.
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$algorithm(source.realmGet$algorithm());
            entity.realmSet$sessionId(source.realmGet$sessionId());
            entity.realmSet$senderKey(source.realmGet$senderKey());
            entity.realmSet$codeString(source.realmGet$codeString());
            entity.realmSet$reason(source.realmGet$reason());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(UserEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxyInterface source = (UserEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.d;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            UserEntity entity;
            if (cacheData == null) {
                entity = new UserEntity();
                // Registering the copy before the devices and the cross-signing link are walked
                // lets those nested calls find this source in cache if they reach it again.
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (UserEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (UserEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$userId(source.realmGet$userId());
            // A fresh RealmList is attached to the copy before it is filled, and each managed
            // device is detached through DeviceInfoEntityRealmProxy.d with 1. Example: three
            // devices give a list of three unmanaged copies in the same order.
            RealmList<DeviceInfoEntity> sourceDevices = source.realmGet$devices();
            RealmList<DeviceInfoEntity> detachedDevices = new RealmList<>();
            entity.realmSet$devices(detachedDevices);
            int size = sourceDevices.size();
            for (; i < size; i++) {
                detachedDevices.add(org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.d(sourceDevices.get(i), 1, cache));
            }
            // The cross-signing link is detached with 1 as well; what a null link yields is
            // decided by that proxy's d.
            entity.realmSet$crossSigningInfoEntity(org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.d(source.realmGet$crossSigningInfoEntity(), 1, cache));
            entity.realmSet$deviceTrackingStatus(source.realmGet$deviceTrackingStatus());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(TrustLevelEntity.class)) {
            // TrustLevelEntity is detached entirely by its proxy's static d with 0 and the same
            // cache.
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.d((TrustLevelEntity) realmObject, 0, cache));
        }
        if (superclass.equals(SharedSessionEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxyInterface source = (SharedSessionEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            SharedSessionEntity entity;
            if (cacheData == null) {
                entity = new SharedSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (SharedSessionEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (SharedSessionEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$algorithm(source.realmGet$algorithm());
            entity.realmSet$sessionId(source.realmGet$sessionId());
            entity.realmSet$userId(source.realmGet$userId());
            entity.realmSet$deviceId(source.realmGet$deviceId());
            entity.realmSet$deviceIdentityKey(source.realmGet$deviceIdentityKey());
            entity.realmSet$chainIndex(source.realmGet$chainIndex());
            return (RealmModel) superclass.cast(entity);
        }
        // OutgoingKeyRequestEntity copies eight scalars and rebuilds replies as a new unmanaged
        // list, each reply detached through KeyRequestReplyEntityRealmProxy.d with 1.
        // requestStateStr is copied after the list.
        if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxyInterface source = (OutgoingKeyRequestEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.d;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            OutgoingKeyRequestEntity entity;
            if (cacheData == null) {
                entity = new OutgoingKeyRequestEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (OutgoingKeyRequestEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (OutgoingKeyRequestEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$requestId(source.realmGet$requestId());
            entity.realmSet$requestedIndex(source.realmGet$requestedIndex());
            entity.realmSet$recipientsData(source.realmGet$recipientsData());
            entity.realmSet$requestedInfoStr(source.realmGet$requestedInfoStr());
            entity.realmSet$creationTimeStamp(source.realmGet$creationTimeStamp());
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$megolmSessionId(source.realmGet$megolmSessionId());
            RealmList<KeyRequestReplyEntity> sourceReplies = source.realmGet$replies();
            RealmList<KeyRequestReplyEntity> detachedReplies = new RealmList<>();
            entity.realmSet$replies(detachedReplies);
            int size = sourceReplies.size();
            for (; i < size; i++) {
                detachedReplies.add(org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.d(sourceReplies.get(i), 1, cache));
            }
            entity.realmSet$requestStateStr(source.realmGet$requestStateStr());
            return (RealmModel) superclass.cast(entity);
        }
        // OutboundGroupSessionInfoEntity is detached by its proxy's static d with 0, like
        // TrustLevelEntity.
        if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.d((OutboundGroupSessionInfoEntity) realmObject, 0, cache));
        }
        // OlmSessionEntity has no nested objects: after the cache check its five fields, key
        // included, are copied straight across.
        if (superclass.equals(OlmSessionEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxyInterface source = (OlmSessionEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            OlmSessionEntity entity;
            if (cacheData == null) {
                entity = new OlmSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (OlmSessionEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (OlmSessionEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$primaryKey(source.realmGet$primaryKey());
            entity.realmSet$sessionId(source.realmGet$sessionId());
            entity.realmSet$deviceKey(source.realmGet$deviceKey());
            entity.realmSet$olmSessionData(source.realmGet$olmSessionData());
            entity.realmSet$lastReceivedMessageTs(source.realmGet$lastReceivedMessageTs());
            return (RealmModel) superclass.cast(entity);
        }
        // Nine fields are copied directly, the two booleans sharedHistory and backedUp last.
        if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxyInterface source = (OlmInboundGroupSessionEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            OlmInboundGroupSessionEntity entity;
            if (cacheData == null) {
                entity = new OlmInboundGroupSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (OlmInboundGroupSessionEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (OlmInboundGroupSessionEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$primaryKey(source.realmGet$primaryKey());
            entity.realmSet$sessionId(source.realmGet$sessionId());
            entity.realmSet$senderKey(source.realmGet$senderKey());
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$olmInboundGroupSessionData(source.realmGet$olmInboundGroupSessionData());
            entity.realmSet$inboundGroupSessionDataJson(source.realmGet$inboundGroupSessionDataJson());
            entity.realmSet$serializedOlmInboundGroupSession(source.realmGet$serializedOlmInboundGroupSession());
            entity.realmSet$sharedHistory(source.realmGet$sharedHistory());
            entity.realmSet$backedUp(source.realmGet$backedUp());
            return (RealmModel) superclass.cast(entity);
        }
        if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxyInterface source = (MyDeviceLastSeenInfoEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            MyDeviceLastSeenInfoEntity entity;
            if (cacheData == null) {
                entity = new MyDeviceLastSeenInfoEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (MyDeviceLastSeenInfoEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (MyDeviceLastSeenInfoEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$deviceId(source.realmGet$deviceId());
            entity.realmSet$displayName(source.realmGet$displayName());
            entity.realmSet$lastSeenTs(source.realmGet$lastSeenTs());
            entity.realmSet$lastSeenIp(source.realmGet$lastSeenIp());
            entity.realmSet$lastSeenUserAgent(source.realmGet$lastSeenUserAgent());
            return (RealmModel) superclass.cast(entity);
        }
        // Here the source is typed as the model class rather than its proxy interface; the getters
        // called and the cache handling are the same as in the other branches.
        if (superclass.equals(KeysBackupDataEntity.class)) {
            KeysBackupDataEntity source = (KeysBackupDataEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            KeysBackupDataEntity entity;
            if (cacheData == null) {
                entity = new KeysBackupDataEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (KeysBackupDataEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (KeysBackupDataEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$primaryKey(source.realmGet$primaryKey());
            entity.realmSet$backupLastServerHash(source.realmGet$backupLastServerHash());
            entity.realmSet$backupLastServerNumberOfKeys(source.realmGet$backupLastServerNumberOfKeys());
            return (RealmModel) superclass.cast(entity);
        }
        // KeyRequestReplyEntity, KeyInfoEntity and DeviceInfoEntity are each detached by their
        // proxies' static d with 0.
        if (superclass.equals(KeyRequestReplyEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.d((KeyRequestReplyEntity) realmObject, 0, cache));
        }
        if (superclass.equals(KeyInfoEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.d((KeyInfoEntity) realmObject, 0, cache));
        }
        if (superclass.equals(DeviceInfoEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.d((DeviceInfoEntity) realmObject, 0, cache));
        }
        // CryptoRoomEntity copies its scalars directly and detaches the outboundSessionInfo link
        // through OutboundGroupSessionInfoEntityRealmProxy.d with 1.
        if (superclass.equals(CryptoRoomEntity.class)) {
            org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxyInterface source = (CryptoRoomEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            CryptoRoomEntity entity;
            if (cacheData == null) {
                entity = new CryptoRoomEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (CryptoRoomEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (CryptoRoomEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$roomId(source.realmGet$roomId());
            entity.realmSet$algorithm(source.realmGet$algorithm());
            entity.realmSet$shouldEncryptForInvitedMembers(source.realmGet$shouldEncryptForInvitedMembers());
            entity.realmSet$blacklistUnverifiedDevices(source.realmGet$blacklistUnverifiedDevices());
            entity.realmSet$shouldShareHistory(source.realmGet$shouldShareHistory());
            entity.realmSet$outboundSessionInfo(org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.d(source.realmGet$outboundSessionInfo(), 1, cache));
            entity.realmSet$wasEncryptedOnce(source.realmGet$wasEncryptedOnce());
            return (RealmModel) superclass.cast(entity);
        }
        // All fourteen CryptoMetadataEntity fields are copied one to one; the class has no links
        // or lists.
        if (superclass.equals(CryptoMetadataEntity.class)) {
            CryptoMetadataEntity source = (CryptoMetadataEntity) realmObject;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            CryptoMetadataEntity entity;
            if (cacheData == null) {
                entity = new CryptoMetadataEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    entity = (CryptoMetadataEntity) cachedObject;
                    return (RealmModel) superclass.cast(entity);
                }
                entity = (CryptoMetadataEntity) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
            entity.realmSet$userId(source.realmGet$userId());
            entity.realmSet$deviceId(source.realmGet$deviceId());
            entity.realmSet$olmAccountData(source.realmGet$olmAccountData());
            entity.realmSet$deviceSyncToken(source.realmGet$deviceSyncToken());
            entity.realmSet$globalBlacklistUnverifiedDevices(source.realmGet$globalBlacklistUnverifiedDevices());
            entity.realmSet$globalEnableKeyGossiping(source.realmGet$globalEnableKeyGossiping());
            entity.realmSet$enableKeyForwardingOnInvite(source.realmGet$enableKeyForwardingOnInvite());
            entity.realmSet$backupVersion(source.realmGet$backupVersion());
            entity.realmSet$deviceKeysSentToServer(source.realmGet$deviceKeysSentToServer());
            entity.realmSet$xSignMasterPrivateKey(source.realmGet$xSignMasterPrivateKey());
            entity.realmSet$xSignUserPrivateKey(source.realmGet$xSignUserPrivateKey());
            entity.realmSet$xSignSelfSignedPrivateKey(source.realmGet$xSignSelfSignedPrivateKey());
            entity.realmSet$keyBackupRecoveryKey(source.realmGet$keyBackupRecoveryKey());
            entity.realmSet$keyBackupRecoveryKeyVersion(source.realmGet$keyBackupRecoveryKeyVersion());
            return (RealmModel) superclass.cast(entity);
        }
        // CrossSigningInfoEntity is detached by its proxy's static d with 0.
        if (superclass.equals(CrossSigningInfoEntity.class)) {
            return (RealmModel) superclass.cast(org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.d((CrossSigningInfoEntity) realmObject, 0, cache));
        }
        // AuditTrailEntity closes the chain; any other superclass ends in the throw of
        // h(superclass).
        if (!superclass.equals(AuditTrailEntity.class)) {
            throw h(superclass);
        }
        org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxyInterface source = (AuditTrailEntity) realmObject;
        OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
        AuditTrailEntity entity;
        if (cacheData == null) {
            entity = new AuditTrailEntity();
            cache.put(source, new RealmObjectProxy.CacheData<>(0, entity));
        } else {
            RealmObject cachedObject = cacheData.b;
            if (cacheData.a <= 0) {
                entity = (AuditTrailEntity) cachedObject;
                return (RealmModel) superclass.cast(entity);
            }
            entity = (AuditTrailEntity) cachedObject;
            cacheData.a = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) source).a().e;
        entity.realmSet$ageLocalTs(source.realmGet$ageLocalTs());
        entity.realmSet$type(source.realmGet$type());
        entity.realmSet$contentJson(source.realmGet$contentJson());
        return (RealmModel) superclass.cast(entity);
    }

    /**
     * Maps a stored class name to its model class. RealmProxyMediator.b(className) runs first. The
     * names tested are exactly those m returns, so f(m(X)) gives X for each of the seventeen
     * classes. Example: "KeyInfoEntity" returns KeyInfoEntity.class, while "keyInfoEntity" matches
     * nothing because String.equals is case-sensitive.
     */
    @Override
    public final Class<? extends RealmModel> f(String className) {
        RealmProxyMediator.b(className);
        if (className.equals("WithHeldSessionEntity")) {
            return WithHeldSessionEntity.class;
        }
        if (className.equals("UserEntity")) {
            return UserEntity.class;
        }
        if (className.equals("TrustLevelEntity")) {
            return TrustLevelEntity.class;
        }
        if (className.equals("SharedSessionEntity")) {
            return SharedSessionEntity.class;
        }
        if (className.equals("OutgoingKeyRequestEntity")) {
            return OutgoingKeyRequestEntity.class;
        }
        if (className.equals("OutboundGroupSessionInfoEntity")) {
            return OutboundGroupSessionInfoEntity.class;
        }
        if (className.equals("OlmSessionEntity")) {
            return OlmSessionEntity.class;
        }
        if (className.equals("OlmInboundGroupSessionEntity")) {
            return OlmInboundGroupSessionEntity.class;
        }
        if (className.equals("MyDeviceLastSeenInfoEntity")) {
            return MyDeviceLastSeenInfoEntity.class;
        }
        if (className.equals("KeysBackupDataEntity")) {
            return KeysBackupDataEntity.class;
        }
        if (className.equals("KeyRequestReplyEntity")) {
            return KeyRequestReplyEntity.class;
        }
        if (className.equals("KeyInfoEntity")) {
            return KeyInfoEntity.class;
        }
        if (className.equals("DeviceInfoEntity")) {
            return DeviceInfoEntity.class;
        }
        if (className.equals("CryptoRoomEntity")) {
            return CryptoRoomEntity.class;
        }
        if (className.equals("CryptoMetadataEntity")) {
            return CryptoMetadataEntity.class;
        }
        if (className.equals("CrossSigningInfoEntity")) {
            return CrossSigningInfoEntity.class;
        }
        // A name that matched none of the seventeen ends in the throw of
        // RealmProxyMediator.i(className).
        if (!className.equals("AuditTrailEntity")) {
            throw RealmProxyMediator.i(className);
        }
        return AuditTrailEntity.class;
    }

    /**
     * Returns a new map on each call, pairing each of the seventeen model classes with the static
     * schema-info field of its proxy. That field is c for most proxies and d for UserEntity,
     * OutgoingKeyRequestEntity, KeyInfoEntity, DeviceInfoEntity and CrossSigningInfoEntity, the
     * same field the other methods read into expectedObjectSchemaInfo.
     */
    @Override
    public final HashMap g() {
        HashMap schemaInfoMap = new HashMap<>(17);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.d);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.d);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.d);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.d);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.c);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.d);
        schemaInfoMap.put(org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity.class, org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c);
        return schemaInfoMap;
    }

    /**
     * Returns the read-only set built in the static initializer; the same instance is handed out
     * on every call.
     */
    @Override
    public final Set<Class<? extends RealmModel>> j() {
        return modelClasses;
    }

    /**
     * Maps a model class to the plain class name that d uses when it asks osSchemaInfo for the
     * entry and that f maps back. The test is equals, not isAssignableFrom, so passing a proxy
     * class itself matches nothing and ends in the throw of h(clazz).
     */
    @Override
    public final String m(Class<? extends RealmModel> clazz) {
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity.class)) {
            return "WithHeldSessionEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity.class)) {
            return "UserEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            return "TrustLevelEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class)) {
            return "SharedSessionEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity.class)) {
            return "OutgoingKeyRequestEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity.class)) {
            return "OutboundGroupSessionInfoEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            return "OlmSessionEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            return "OlmInboundGroupSessionEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            return "MyDeviceLastSeenInfoEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            return "KeysBackupDataEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity.class)) {
            return "KeyRequestReplyEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            return "KeyInfoEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            return "DeviceInfoEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            return "CryptoRoomEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            return "CryptoMetadataEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            return "CrossSigningInfoEntity";
        }
        if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity.class)) {
            return "AuditTrailEntity";
        }
        throw h(clazz);
    }

    /**
     * Answers true for nine classes: UserEntity, OlmSessionEntity, OlmInboundGroupSessionEntity,
     * MyDeviceLastSeenInfoEntity, KeysBackupDataEntity, CryptoRoomEntity and CryptoMetadataEntity,
     * whose inline code in o creates rows with a key, plus DeviceInfoEntity and
     * CrossSigningInfoEntity. isAssignableFrom also accepts subclasses, so their generated proxy
     * classes give true too. Example: TrustLevelEntity gives false, UserEntity true.
     */
    @Override
    public final boolean n(Class<? extends RealmModel> clazz) {
        return UserEntity.class.isAssignableFrom(clazz) || OlmSessionEntity.class.isAssignableFrom(clazz)
                || OlmInboundGroupSessionEntity.class.isAssignableFrom(clazz)
                || MyDeviceLastSeenInfoEntity.class.isAssignableFrom(clazz)
                || KeysBackupDataEntity.class.isAssignableFrom(clazz) || DeviceInfoEntity.class.isAssignableFrom(clazz)
                || CryptoRoomEntity.class.isAssignableFrom(clazz) || CryptoMetadataEntity.class.isAssignableFrom(clazz)
                || CrossSigningInfoEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts one object as a new row and returns its row key without building a proxy. A managed,
     * unfrozen object already in a realm of equal configuration.c returns its current key and
     * nothing is written. Keyed classes first search the key column and stop when a row with the
     * same key exists; unkeyed classes always get a new row. The key goes into cache before fields
     * are written, and null fields are skipped. Links and lists take a child's cached key or
     * insert the child through its proxy's static e.
     */
    @Override
    public final long o(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.k;
        RealmSchema schema = realm.w;
        Class superclass;
        // Same model-class resolution as in c; unlike c, there is no thread check before reuse.
        if (object instanceof RealmObjectProxy) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }
        if (superclass.equals(WithHeldSessionEntity.class)) {
            WithHeldSessionEntity entity = (WithHeldSessionEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c;
            // Reuse needs a non-null realm in a().e and an equal configuration.c; the returned key
            // comes from a().c.getObjectKey().
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(WithHeldSessionEntity.class);
            long tableNativePtr = table.c;
            io.realm.WithHeldSessionEntityColumnInfo columnInfo = (io.realm.WithHeldSessionEntityColumnInfo) schema.c(WithHeldSessionEntity.class);
            // WithHeldSessionEntity has no key, so createRow gives a fresh row on every call, even
            // for a source inserted before. The row key is cached before the strings are written.
            long rowKey = OsObject.createRow(table);
            cache.put(entity, rowKey);
            // Each string is written only when non-null; a null leaves that column without any
            // value written by this call.
            String roomId = entity.realmGet$roomId();
            if (roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, roomId, false);
            }
            String algorithm = entity.realmGet$algorithm();
            if (algorithm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, algorithm, false);
            }
            String sessionId = entity.realmGet$sessionId();
            if (sessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, sessionId, false);
            }
            String senderKey = entity.realmGet$senderKey();
            if (senderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, senderKey, false);
            }
            String codeString = entity.realmGet$codeString();
            if (codeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, codeString, false);
            }
            String reason = entity.realmGet$reason();
            if (reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, reason, false);
            }
            return rowKey;
        }
        if (superclass.equals(UserEntity.class)) {
            UserEntity entity = (UserEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.d;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            // The UserEntity insert checks the userId key first: a null key is searched with
            // nativeFindFirstNull, a non-null one with nativeFindFirstString.
            Table table = schema.f(UserEntity.class);
            long tableNativePtr = table.c;
            org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo) schema.c(UserEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String userId = entity.realmGet$userId();
            // A match means the key is taken. Table.I is called with the key and the method goes
            // no further, so no row is created and nothing is cached for this entity.
            if ((userId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, userId)) != -1L) {
                Table.I(userId);
                throw null;
            }
            // The key goes in with the row itself, which is why userId is not written again among
            // the fields that follow.
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, userId);
            cache.put(entity, rowKey);
            RealmList devices = entity.realmGet$devices();
            if (devices != null) {
                // The devices list is bound to the new row's column f and filled in source order.
                // Each element contributes its cached row key, or is first inserted through
                // DeviceInfoEntityRealmProxy.e, whose returned key is then added.
                OsList devicesList = new OsList(table.s(rowKey), columnInfo.f);
                for (DeviceInfoEntity device : (RealmList<DeviceInfoEntity>) devices) {
                    Long deviceKey = (Long) cache.get(device);
                    if (deviceKey == null) {
                        deviceKey = org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.e(realm, device, cache);
                    }
                    devicesList.l(deviceKey);
                }
            }
            // The cross-signing link is set only when present; a cached key is used in preference
            // to inserting the child again.
            CrossSigningInfoEntity crossSigningInfo = entity.realmGet$crossSigningInfoEntity();
            if (crossSigningInfo != null) {
                Long cachedKey = (Long) cache.get(crossSigningInfo);
                Long crossSigningInfoKey = cachedKey == null ? Long.valueOf(org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.e(realm, crossSigningInfo, cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.g, rowKey, crossSigningInfoKey, false);
            }
            // deviceTrackingStatus is written without a null check, so it is set on every inserted
            // user.
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, entity.realmGet$deviceTrackingStatus(), false);
            return rowKey;
        }
        if (superclass.equals(TrustLevelEntity.class)) {
            // TrustLevelEntity inserts are delegated to its proxy's static e.
            return org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.e(realm, (TrustLevelEntity) object, cache);
        }
        // SharedSessionEntity is unkeyed and gets a new row each call. Strings and the Number
        // chainIndex are written only when non-null, the Number through longValue().
        if (superclass.equals(SharedSessionEntity.class)) {
            SharedSessionEntity entity = (SharedSessionEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(SharedSessionEntity.class);
            long tableNativePtr = table.c;
            io.realm.SharedSessionEntityColumnInfo columnInfo = (io.realm.SharedSessionEntityColumnInfo) schema.c(SharedSessionEntity.class);
            long rowKey = OsObject.createRow(table);
            cache.put(entity, rowKey);
            String roomId = entity.realmGet$roomId();
            if (roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, roomId, false);
            }
            String algorithm = entity.realmGet$algorithm();
            if (algorithm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, algorithm, false);
            }
            String sessionId = entity.realmGet$sessionId();
            if (sessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, sessionId, false);
            }
            String userId = entity.realmGet$userId();
            if (userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, userId, false);
            }
            String deviceId = entity.realmGet$deviceId();
            if (deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, deviceId, false);
            }
            String deviceIdentityKey = entity.realmGet$deviceIdentityKey();
            if (deviceIdentityKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, deviceIdentityKey, false);
            }
            Number chainIndex = entity.realmGet$chainIndex();
            if (chainIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, chainIndex.longValue(), false);
            }
            return rowKey;
        }
        // OutgoingKeyRequestEntity is unkeyed. Its two Number fields, requestedIndex and
        // creationTimeStamp, are written through longValue() when present, and the replies list is
        // bound to column l.
        if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            OutgoingKeyRequestEntity entity = (OutgoingKeyRequestEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.d;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(OutgoingKeyRequestEntity.class);
            long tableNativePtr = table.c;
            org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo) schema.c(OutgoingKeyRequestEntity.class);
            long rowKey = OsObject.createRow(table);
            cache.put(entity, rowKey);
            String requestId = entity.realmGet$requestId();
            if (requestId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, requestId, false);
            }
            Number requestedIndex = entity.realmGet$requestedIndex();
            if (requestedIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, requestedIndex.longValue(), false);
            }
            String recipientsData = entity.realmGet$recipientsData();
            if (recipientsData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, recipientsData, false);
            }
            String requestedInfoStr = entity.realmGet$requestedInfoStr();
            if (requestedInfoStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, requestedInfoStr, false);
            }
            Number creationTimeStamp = entity.realmGet$creationTimeStamp();
            if (creationTimeStamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, creationTimeStamp.longValue(), false);
            }
            String roomId = entity.realmGet$roomId();
            if (roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, roomId, false);
            }
            String megolmSessionId = entity.realmGet$megolmSessionId();
            if (megolmSessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, megolmSessionId, false);
            }
            // Each reply adds its cached row key, or the key returned by inserting it through
            // KeyRequestReplyEntityRealmProxy.e.
            RealmList replies = entity.realmGet$replies();
            if (replies != null) {
                OsList repliesList = new OsList(table.s(rowKey), columnInfo.l);
                for (KeyRequestReplyEntity reply : (RealmList<KeyRequestReplyEntity>) replies) {
                    Long replyKey = (Long) cache.get(reply);
                    if (replyKey == null) {
                        replyKey = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.e(realm, reply, cache);
                    }
                    repliesList.l(replyKey);
                }
            }
            String requestStateStr = entity.realmGet$requestStateStr();
            if (requestStateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, requestStateStr, false);
            }
            return rowKey;
        }
        // OutboundGroupSessionInfoEntity inserts are delegated to its proxy's static e.
        if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.e(realm, (OutboundGroupSessionInfoEntity) object, cache);
        }
        // OlmSessionEntity insert: the key column is searched only for a non-null key. A null key
        // skips the search, counts as -1L and proceeds straight to createRowWithPrimaryKey.
        if (superclass.equals(OlmSessionEntity.class)) {
            OlmSessionEntity entity = (OlmSessionEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(OlmSessionEntity.class);
            long tableNativePtr = table.c;
            org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo) schema.c(OlmSessionEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String primaryKey = entity.realmGet$primaryKey();
            if ((primaryKey != null ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey) : -1L) != -1L) {
                Table.I(primaryKey);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, rowKey);
            String sessionId = entity.realmGet$sessionId();
            if (sessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, sessionId, false);
            }
            String deviceKey = entity.realmGet$deviceKey();
            if (deviceKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, deviceKey, false);
            }
            String olmSessionData = entity.realmGet$olmSessionData();
            if (olmSessionData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, olmSessionData, false);
            }
            // lastReceivedMessageTs has no null check and is always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, entity.realmGet$lastReceivedMessageTs(), false);
            return rowKey;
        }
        // OlmInboundGroupSessionEntity: null and non-null keys are both searched, an existing
        // match stops the insert, and the two booleans l and m are always written.
        if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            OlmInboundGroupSessionEntity entity = (OlmInboundGroupSessionEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(OlmInboundGroupSessionEntity.class);
            long tableNativePtr = table.c;
            io.realm.OlmInboundGroupSessionEntityColumnInfo columnInfo = (io.realm.OlmInboundGroupSessionEntityColumnInfo) schema.c(OlmInboundGroupSessionEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String primaryKey = entity.realmGet$primaryKey();
            if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey)) != -1L) {
                Table.I(primaryKey);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, rowKey);
            String sessionId = entity.realmGet$sessionId();
            if (sessionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, sessionId, false);
            }
            String senderKey = entity.realmGet$senderKey();
            if (senderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, senderKey, false);
            }
            String roomId = entity.realmGet$roomId();
            if (roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, roomId, false);
            }
            String olmInboundGroupSessionData = entity.realmGet$olmInboundGroupSessionData();
            if (olmInboundGroupSessionData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, olmInboundGroupSessionData, false);
            }
            String inboundGroupSessionDataJson = entity.realmGet$inboundGroupSessionDataJson();
            if (inboundGroupSessionDataJson != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, inboundGroupSessionDataJson, false);
            }
            String serializedOlmInboundGroupSession = entity.realmGet$serializedOlmInboundGroupSession();
            if (serializedOlmInboundGroupSession != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, serializedOlmInboundGroupSession, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowKey, entity.realmGet$sharedHistory(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowKey, entity.realmGet$backedUp(), false);
            return rowKey;
        }
        // MyDeviceLastSeenInfoEntity is keyed on deviceId with the same duplicate check;
        // lastSeenTs is a Number written through longValue() only when present.
        if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            MyDeviceLastSeenInfoEntity entity = (MyDeviceLastSeenInfoEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(MyDeviceLastSeenInfoEntity.class);
            long tableNativePtr = table.c;
            org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo) schema.c(MyDeviceLastSeenInfoEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String deviceId = entity.realmGet$deviceId();
            if ((deviceId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, deviceId)) != -1L) {
                Table.I(deviceId);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, deviceId);
            cache.put(entity, rowKey);
            String displayName = entity.realmGet$displayName();
            if (displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, displayName, false);
            }
            Number lastSeenTs = entity.realmGet$lastSeenTs();
            if (lastSeenTs != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, lastSeenTs.longValue(), false);
            }
            String lastSeenIp = entity.realmGet$lastSeenIp();
            if (lastSeenIp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, lastSeenIp, false);
            }
            String lastSeenUserAgent = entity.realmGet$lastSeenUserAgent();
            if (lastSeenUserAgent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, lastSeenUserAgent, false);
            }
            return rowKey;
        }
        // KeysBackupDataEntity's integer key is searched with nativeFindFirstInt. Example:
        // inserting key 0 when a row with 0 exists stops at the duplicate check, while key 1 on an
        // empty table creates the row with key 1.
        if (superclass.equals(KeysBackupDataEntity.class)) {
            KeysBackupDataEntity entity = (KeysBackupDataEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(KeysBackupDataEntity.class);
            long tableNativePtr = table.c;
            org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo) schema.c(KeysBackupDataEntity.class);
            long primaryKeyColumn = columnInfo.e;
            Integer primaryKey = entity.realmGet$primaryKey();
            if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.realmGet$primaryKey()) != -1L) {
                Table.I(primaryKey);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, entity.realmGet$primaryKey());
            cache.put(entity, rowKey);
            String backupLastServerHash = entity.realmGet$backupLastServerHash();
            if (backupLastServerHash != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, backupLastServerHash, false);
            }
            Number backupLastServerNumberOfKeys = entity.realmGet$backupLastServerNumberOfKeys();
            if (backupLastServerNumberOfKeys != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, backupLastServerNumberOfKeys.longValue(), false);
            }
            return rowKey;
        }
        // KeyRequestReplyEntity, KeyInfoEntity and DeviceInfoEntity inserts are each delegated to
        // their proxy's static e.
        if (superclass.equals(KeyRequestReplyEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.e(realm, (KeyRequestReplyEntity) object, cache);
        }
        if (superclass.equals(KeyInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.e(realm, (KeyInfoEntity) object, cache);
        }
        if (superclass.equals(DeviceInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.e(realm, (DeviceInfoEntity) object, cache);
        }
        // CryptoRoomEntity is keyed on roomId. Fields read as Boolean objects,
        // shouldEncryptForInvitedMembers and wasEncryptedOnce, are written only when non-null,
        // whereas blacklistUnverifiedDevices and shouldShareHistory are always written.
        if (superclass.equals(CryptoRoomEntity.class)) {
            CryptoRoomEntity entity = (CryptoRoomEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(CryptoRoomEntity.class);
            long tableNativePtr = table.c;
            org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.CryptoRoomEntityColumnInfo) schema.c(CryptoRoomEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String roomId = entity.realmGet$roomId();
            if ((roomId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, roomId)) != -1L) {
                Table.I(roomId);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, roomId);
            cache.put(entity, rowKey);
            String algorithm = entity.realmGet$algorithm();
            if (algorithm != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, algorithm, false);
            }
            Boolean shouldEncryptForInvitedMembers = entity.realmGet$shouldEncryptForInvitedMembers();
            if (shouldEncryptForInvitedMembers != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowKey, shouldEncryptForInvitedMembers, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowKey, entity.realmGet$blacklistUnverifiedDevices(),
                    false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowKey, entity.realmGet$shouldShareHistory(), false);
            // The outbound session link uses a cached key or inserts the child through
            // OutboundGroupSessionInfoEntityRealmProxy.e, then points column j at that key.
            OutboundGroupSessionInfoEntity outboundSessionInfo = entity.realmGet$outboundSessionInfo();
            if (outboundSessionInfo != null) {
                Long cachedKey = (Long) cache.get(outboundSessionInfo);
                Long outboundSessionInfoKey = cachedKey == null ? Long.valueOf(org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.e(realm, outboundSessionInfo, cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.j, rowKey, outboundSessionInfoKey, false);
            }
            Boolean wasEncryptedOnce = entity.realmGet$wasEncryptedOnce();
            if (wasEncryptedOnce != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowKey, wasEncryptedOnce, false);
            }
            return rowKey;
        }
        // CryptoMetadataEntity is keyed on userId. Of the thirteen remaining columns, the nine
        // strings are written only when non-null and the four booleans, i, j, k and m, always.
        if (superclass.equals(CryptoMetadataEntity.class)) {
            CryptoMetadataEntity entity = (CryptoMetadataEntity) object;
            OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.c;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
            Table table = schema.f(CryptoMetadataEntity.class);
            long tableNativePtr = table.c;
            io.realm.CryptoMetadataEntityColumnInfo columnInfo = (io.realm.CryptoMetadataEntityColumnInfo) schema.c(CryptoMetadataEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String userId = entity.realmGet$userId();
            if ((userId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, userId)) != -1L) {
                Table.I(userId);
                throw null;
            }
            long rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, userId);
            cache.put(entity, rowKey);
            String deviceId = entity.realmGet$deviceId();
            if (deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, deviceId, false);
            }
            String olmAccountData = entity.realmGet$olmAccountData();
            if (olmAccountData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, olmAccountData, false);
            }
            String deviceSyncToken = entity.realmGet$deviceSyncToken();
            if (deviceSyncToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, deviceSyncToken, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowKey,
                    entity.realmGet$globalBlacklistUnverifiedDevices(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowKey, entity.realmGet$globalEnableKeyGossiping(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowKey, entity.realmGet$enableKeyForwardingOnInvite(),
                    false);
            String backupVersion = entity.realmGet$backupVersion();
            if (backupVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, backupVersion, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowKey, entity.realmGet$deviceKeysSentToServer(), false);
            String xSignMasterPrivateKey = entity.realmGet$xSignMasterPrivateKey();
            if (xSignMasterPrivateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowKey, xSignMasterPrivateKey, false);
            }
            String xSignUserPrivateKey = entity.realmGet$xSignUserPrivateKey();
            if (xSignUserPrivateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowKey, xSignUserPrivateKey, false);
            }
            String xSignSelfSignedPrivateKey = entity.realmGet$xSignSelfSignedPrivateKey();
            if (xSignSelfSignedPrivateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowKey, xSignSelfSignedPrivateKey, false);
            }
            String keyBackupRecoveryKey = entity.realmGet$keyBackupRecoveryKey();
            if (keyBackupRecoveryKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowKey, keyBackupRecoveryKey, false);
            }
            String keyBackupRecoveryKeyVersion = entity.realmGet$keyBackupRecoveryKeyVersion();
            if (keyBackupRecoveryKeyVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowKey, keyBackupRecoveryKeyVersion, false);
            }
            return rowKey;
        }
        // CrossSigningInfoEntity inserts are delegated to its proxy's static e.
        if (superclass.equals(CrossSigningInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.e(realm, (CrossSigningInfoEntity) object, cache);
        }
        // Last class in the chain; any other superclass ends in the throw of h(superclass).
        if (!superclass.equals(AuditTrailEntity.class)) {
            throw h(superclass);
        }
        // AuditTrailEntity is unkeyed and gets a new row each call, with ageLocalTs written as a
        // long when present.
        AuditTrailEntity entity = (AuditTrailEntity) object;
        OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c;
        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) entity;
            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(AuditTrailEntity.class);
        long tableNativePtr = table.c;
        org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.AuditTrailEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.AuditTrailEntityColumnInfo) schema.c(AuditTrailEntity.class);
        long rowKey = OsObject.createRow(table);
        cache.put(entity, rowKey);
        Number ageLocalTs = entity.realmGet$ageLocalTs();
        if (ageLocalTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowKey, ageLocalTs.longValue(), false);
        }
        String type = entity.realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, type, false);
        }
        String contentJson = entity.realmGet$contentJson();
        if (contentJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, contentJson, false);
        }
        return rowKey;
    }

    /**
     * Pure dispatch: each class goes to a static method of its proxy with realm, obj and cache,
     * and that method's long result is returned. The method letter differs by proxy: c for most, f
     * for TrustLevelEntity, OutboundGroupSessionInfoEntity, KeyRequestReplyEntity, KeyInfoEntity,
     * DeviceInfoEntity and CrossSigningInfoEntity, and d for CryptoMetadataEntity. These are the
     * same calls q makes for its first item and for nested children.
     */
    @Override
    public final long p(Realm realm, RealmModel obj, HashMap cache) {
        Class superclass;
        if (obj instanceof RealmObjectProxy) {
            superclass = obj.getClass().getSuperclass();
        } else {
            superclass = obj.getClass();
        }
        if (superclass.equals(WithHeldSessionEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c(realm, (WithHeldSessionEntity) obj, cache);
        }
        if (superclass.equals(UserEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.c(realm, (UserEntity) obj, cache);
        }
        if (superclass.equals(TrustLevelEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.f(realm, (TrustLevelEntity) obj, cache);
        }
        if (superclass.equals(SharedSessionEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c(realm, (SharedSessionEntity) obj, cache);
        }
        if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.c(realm, (OutgoingKeyRequestEntity) obj, cache);
        }
        if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.f(realm, (OutboundGroupSessionInfoEntity) obj, cache);
        }
        if (superclass.equals(OlmSessionEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c(realm, (OlmSessionEntity) obj, cache);
        }
        if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c(realm, (OlmInboundGroupSessionEntity) obj, cache);
        }
        if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c(realm, (MyDeviceLastSeenInfoEntity) obj, cache);
        }
        if (superclass.equals(KeysBackupDataEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c(realm, (KeysBackupDataEntity) obj, cache);
        }
        if (superclass.equals(KeyRequestReplyEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.f(realm, (KeyRequestReplyEntity) obj, cache);
        }
        if (superclass.equals(KeyInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.f(realm, (KeyInfoEntity) obj, cache);
        }
        if (superclass.equals(DeviceInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.f(realm, (DeviceInfoEntity) obj, cache);
        }
        if (superclass.equals(CryptoRoomEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c(realm, (CryptoRoomEntity) obj, cache);
        }
        if (superclass.equals(CryptoMetadataEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.d(realm, (CryptoMetadataEntity) obj, cache);
        }
        if (superclass.equals(CrossSigningInfoEntity.class)) {
            return org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.f(realm, (CrossSigningInfoEntity) obj, cache);
        }
        if (!superclass.equals(AuditTrailEntity.class)) {
            throw h(superclass);
        }
        return org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c(realm, (AuditTrailEntity) obj, cache);
    }

    /**
     * Writes a whole collection, treating every item as the same class as the first. The first
     * item goes through the same per-class call p would make; the rest are then handled inline for
     * twelve classes, or handed as a positioned iterator to a static proxy method for the other
     * five. Keyed classes reuse a row with the same key and overwrite its fields; unkeyed ones get
     * a new row per item. One cache map, sized to the collection, is shared by every item and
     * nested child.
     */
    @Override
    public final void q(Realm realm, Collection<? extends RealmModel> objects) {
        RealmConfiguration configuration = realm.k;
        RealmSchema schema = realm.w;
        Iterator<? extends RealmModel> iterator = objects.iterator();
        HashMap cache = new HashMap<>(objects.size());
        // An empty collection does nothing beyond creating the empty cache.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            Class superclass;
            if (object instanceof RealmObjectProxy) {
                superclass = object.getClass().getSuperclass();
            } else {
                superclass = object.getClass();
            }
            // The first item alone decides superclass for the whole call.
            if (superclass.equals(WithHeldSessionEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c(realm, (WithHeldSessionEntity) object, cache);
            } else if (superclass.equals(UserEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.c(realm, (UserEntity) object, cache);
            } else if (superclass.equals(TrustLevelEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.f(realm, (TrustLevelEntity) object, cache);
            } else if (superclass.equals(SharedSessionEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c(realm, (SharedSessionEntity) object, cache);
            } else if (superclass.equals(OutgoingKeyRequestEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.c(realm, (OutgoingKeyRequestEntity) object, cache);
            } else if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.f(realm, (OutboundGroupSessionInfoEntity) object, cache);
            } else if (superclass.equals(OlmSessionEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c(realm, (OlmSessionEntity) object, cache);
            } else if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c(realm, (OlmInboundGroupSessionEntity) object, cache);
            } else if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c(realm, (MyDeviceLastSeenInfoEntity) object, cache);
            } else if (superclass.equals(KeysBackupDataEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c(realm, (KeysBackupDataEntity) object, cache);
            } else if (superclass.equals(KeyRequestReplyEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.f(realm, (KeyRequestReplyEntity) object, cache);
            } else if (superclass.equals(KeyInfoEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.f(realm, (KeyInfoEntity) object, cache);
            } else if (superclass.equals(DeviceInfoEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.f(realm, (DeviceInfoEntity) object, cache);
            } else if (superclass.equals(CryptoRoomEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.c(realm, (CryptoRoomEntity) object, cache);
            } else if (superclass.equals(CryptoMetadataEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.d(realm, (CryptoMetadataEntity) object, cache);
            } else if (superclass.equals(CrossSigningInfoEntity.class)) {
                org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.f(realm, (CrossSigningInfoEntity) object, cache);
            } else {
                // An unknown first item ends here, before any remaining item is looked at.
                if (!superclass.equals(AuditTrailEntity.class)) {
                    throw h(superclass);
                }
                org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.c(realm, (AuditTrailEntity) object, cache);
            }
            // Items after the first are cast to the first item's class, so a collection mixing
            // classes fails at the first cast that does not fit. A one-item collection is finished
            // at this point.
            if (iterator.hasNext()) {
                if (superclass.equals(WithHeldSessionEntity.class)) {
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy.c;
                    Table table = schema.f(WithHeldSessionEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.WithHeldSessionEntityColumnInfo columnInfo = (io.realm.WithHeldSessionEntityColumnInfo) schema.c(WithHeldSessionEntity.class);
                    // For each remaining item: skip it when cache already holds it, so an item
                    // repeated in the collection is written once; record the existing key for a
                    // managed object of equal configuration; otherwise write it. Example: for [a,
                    // b, b] the second b is skipped.
                    while (iterator.hasNext()) {
                        WithHeldSessionEntity entity = (WithHeldSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                // Recording the existing key also marks the item as seen, so a
                                // later repeat of it is caught by the containsKey test.
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        // Unlike o, a null string is written explicitly with nativeSetNull, so
                        // each column of the new row receives a value either way.
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        String roomId = entity.realmGet$roomId();
                        if (roomId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, roomId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        String algorithm = entity.realmGet$algorithm();
                        if (algorithm != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, algorithm, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String sessionId = entity.realmGet$sessionId();
                        if (sessionId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, sessionId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String senderKey = entity.realmGet$senderKey();
                        if (senderKey != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, senderKey, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String codeString = entity.realmGet$codeString();
                        if (codeString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, codeString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String reason = entity.realmGet$reason();
                        if (reason != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, reason, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                    }
                } else if (superclass.equals(UserEntity.class)) {
                    // UserEntity upsert: each item's userId is searched, a null one through
                    // nativeFindFirstNull. An existing row is reused and its fields overwritten;
                    // otherwise a row is created with the key.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.d;
                    Table table = schema.f(UserEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy.UserEntityColumnInfo) schema.c(UserEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        UserEntity entity = (UserEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        String userId = entity.realmGet$userId();
                        long rowKey;
                        if (userId == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, userId);
                        }
                        // Example: userId "u1" already present reuses its row key; "u2" absent
                        // gives -1L, so createRowWithPrimaryKey supplies a new key. Both keys end
                        // in cache against their items.
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, userId);
                        }
                        cache.put(entity, rowKey);
                        // The OsList for column f is opened on the chosen row before the source
                        // list is examined, so its current size can be compared.
                        OsList devicesList = new OsList(table.s(rowKey), columnInfo.f);
                        RealmList devices = entity.realmGet$devices();
                        // Equal sizes take the in-place path, any other case the rebuild path.
                        // Example: stored 3 and source 3 go in place; stored 3 with source 2, or a
                        // null source, go to the rebuild path.
                        if (devices != null && devices.size() == devicesList.a0()) {
                            int size = devices.size();
                            Long deviceKey;
                            // In the in-place loop the body only resolves the key, cached or
                            // inserted through DeviceInfoEntityRealmProxy.f. The update expression
                            // then passes that key, the list and the index to
                            // OsListOutline.setLinkAndNext, whose return value becomes the next
                            // index.
                            for (int i = 0; i < size; i = OsListOutline.setLinkAndNext(deviceKey, devicesList, i, i, 1)) {
                                DeviceInfoEntity device = (DeviceInfoEntity) devices.get(i);
                                deviceKey = (Long) cache.get(device);
                                if (deviceKey == null) {
                                    deviceKey = org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.f(realm, device, cache);
                                }
                            }
                        } else {
                            // Rebuild path: L() is called on the list first; then, for a non-null
                            // source, each key is passed to l() in source order. A null source
                            // list leaves only the L() call.
                            devicesList.L();
                            if (devices != null) {
                                for (DeviceInfoEntity device : (RealmList<DeviceInfoEntity>) devices) {
                                    Long deviceKey = (Long) cache.get(device);
                                    if (deviceKey == null) {
                                        deviceKey = org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.f(realm, device, cache);
                                    }
                                    devicesList.l(deviceKey);
                                }
                            }
                        }
                        // A present link is set to a cached or newly inserted key; an absent one
                        // is nullified explicitly, since a reused row may still hold a link from
                        // before.
                        CrossSigningInfoEntity crossSigningInfo = entity.realmGet$crossSigningInfoEntity();
                        if (crossSigningInfo != null) {
                            Long crossSigningInfoKey = (Long) cache.get(crossSigningInfo);
                            if (crossSigningInfoKey == null) {
                                crossSigningInfoKey = org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.f(realm, crossSigningInfo, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowKey, crossSigningInfoKey, false);
                        } else {
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowKey);
                        }
                        // deviceTrackingStatus is written on every item, whether its row was found
                        // or new.
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, entity.realmGet$deviceTrackingStatus(),
                                false);
                    }
                } else if (superclass.equals(TrustLevelEntity.class)) {
                    // TrustLevelEntity is written inline here, though p and the first item go
                    // through its proxy's static f. It is unkeyed, so each item gets a new row.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.c;
                    Table table = schema.f(TrustLevelEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.TrustLevelEntityColumnInfo columnInfo = (io.realm.TrustLevelEntityColumnInfo) schema.c(TrustLevelEntity.class);
                    while (iterator.hasNext()) {
                        TrustLevelEntity entity = (TrustLevelEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        // Both columns are Boolean objects: a value is written as a boolean, a
                        // null as an explicit null.
                        Boolean crossSignedVerified = entity.realmGet$crossSignedVerified();
                        if (crossSignedVerified != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowKey, crossSignedVerified, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        Boolean locallyVerified = entity.realmGet$locallyVerified();
                        if (locallyVerified != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowKey, locallyVerified, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                    }
                } else if (superclass.equals(SharedSessionEntity.class)) {
                    // SharedSessionEntity is unkeyed with a new row per item; six strings and the
                    // chainIndex Number each get either a value or nativeSetNull.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy.c;
                    Table table = schema.f(SharedSessionEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.SharedSessionEntityColumnInfo columnInfo = (io.realm.SharedSessionEntityColumnInfo) schema.c(SharedSessionEntity.class);
                    while (iterator.hasNext()) {
                        SharedSessionEntity entity = (SharedSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        String roomId = entity.realmGet$roomId();
                        if (roomId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, roomId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        String algorithm = entity.realmGet$algorithm();
                        if (algorithm != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, algorithm, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String sessionId = entity.realmGet$sessionId();
                        if (sessionId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, sessionId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String userId = entity.realmGet$userId();
                        if (userId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, userId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String deviceId = entity.realmGet$deviceId();
                        if (deviceId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, deviceId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String deviceIdentityKey = entity.realmGet$deviceIdentityKey();
                        if (deviceIdentityKey != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, deviceIdentityKey, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        Number chainIndex = entity.realmGet$chainIndex();
                        if (chainIndex != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowKey, chainIndex.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowKey, false);
                        }
                    }
                } else if (superclass.equals(OutgoingKeyRequestEntity.class)) {
                    // OutgoingKeyRequestEntity is unkeyed with a new row per item; all scalar
                    // columns are written or nulled, and the replies list follows the same
                    // in-place or rebuild rule as UserEntity devices.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.d;
                    Table table = schema.f(OutgoingKeyRequestEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy.OutgoingKeyRequestEntityColumnInfo) schema.c(OutgoingKeyRequestEntity.class);
                    while (iterator.hasNext()) {
                        OutgoingKeyRequestEntity entity = (OutgoingKeyRequestEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        String requestId = entity.realmGet$requestId();
                        if (requestId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, requestId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        Number requestedIndex = entity.realmGet$requestedIndex();
                        if (requestedIndex != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, requestedIndex.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String recipientsData = entity.realmGet$recipientsData();
                        if (recipientsData != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, recipientsData, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String requestedInfoStr = entity.realmGet$requestedInfoStr();
                        if (requestedInfoStr != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, requestedInfoStr, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        Number creationTimeStamp = entity.realmGet$creationTimeStamp();
                        if (creationTimeStamp != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, creationTimeStamp.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String roomId = entity.realmGet$roomId();
                        if (roomId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, roomId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        String megolmSessionId = entity.realmGet$megolmSessionId();
                        if (megolmSessionId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, megolmSessionId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowKey, false);
                        }
                        // The new row's list is opened here, and the size comparison picks the
                        // in-place path only when source and stored sizes are equal. Example: an
                        // empty source and an empty stored list take the in-place path, whose loop
                        // runs zero times.
                        OsList repliesList = new OsList(table.s(rowKey), columnInfo.l);
                        RealmList replies = entity.realmGet$replies();
                        if (replies != null && replies.size() == repliesList.a0()) {
                            int size = replies.size();
                            Long replyKey;
                            for (int i = 0; i < size; i = OsListOutline.setLinkAndNext(replyKey, repliesList, i, i, 1)) {
                                KeyRequestReplyEntity reply = (KeyRequestReplyEntity) replies.get(i);
                                replyKey = (Long) cache.get(reply);
                                if (replyKey == null) {
                                    // Uncached replies are inserted through
                                    // KeyRequestReplyEntityRealmProxy.f, the same call p makes for
                                    // that class.
                                    replyKey = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.f(realm, reply, cache);
                                }
                            }
                        } else {
                            repliesList.L();
                            if (replies != null) {
                                for (KeyRequestReplyEntity reply : (RealmList<KeyRequestReplyEntity>) replies) {
                                    Long replyKey = (Long) cache.get(reply);
                                    if (replyKey == null) {
                                        replyKey = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.f(realm, reply, cache);
                                    }
                                    repliesList.l(replyKey);
                                }
                            }
                        }
                        String requestStateStr = entity.realmGet$requestStateStr();
                        if (requestStateStr != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, requestStateStr, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowKey, false);
                        }
                    }
                } else if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
                    // OutboundGroupSessionInfoEntity is unkeyed; the serialized data string and
                    // the creationTime Number are written or nulled, and shouldShareHistory is
                    // always written.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy.c;
                    Table table = schema.f(OutboundGroupSessionInfoEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.OutboundGroupSessionInfoEntityColumnInfo columnInfo = (io.realm.OutboundGroupSessionInfoEntityColumnInfo) schema.c(OutboundGroupSessionInfoEntity.class);
                    while (iterator.hasNext()) {
                        OutboundGroupSessionInfoEntity entity = (OutboundGroupSessionInfoEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        String serializedOutboundSessionData = entity.realmGet$serializedOutboundSessionData();
                        if (serializedOutboundSessionData != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, serializedOutboundSessionData, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        Number creationTime = entity.realmGet$creationTime();
                        if (creationTime != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowKey, creationTime.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowKey, entity.realmGet$shouldShareHistory(), false);
                    }
                } else if (superclass.equals(OlmSessionEntity.class)) {
                    // OlmSessionEntity upsert: a null key skips the search and counts as not
                    // found, going straight to createRowWithPrimaryKey. A found row is reused and
                    // its columns f to i overwritten.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.c;
                    Table table = schema.f(OlmSessionEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy.OlmSessionEntityColumnInfo) schema.c(OlmSessionEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        OlmSessionEntity entity = (OlmSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKey = entity.realmGet$primaryKey();
                        long rowKey;
                        if (primaryKey != null) {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey);
                        } else {
                            rowKey = -1L;
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
                        }
                        cache.put(entity, rowKey);
                        String sessionId = entity.realmGet$sessionId();
                        if (sessionId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, sessionId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String deviceKey = entity.realmGet$deviceKey();
                        if (deviceKey != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, deviceKey, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String olmSessionData = entity.realmGet$olmSessionData();
                        if (olmSessionData != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, olmSessionData, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        // lastReceivedMessageTs is written on every item, found or new.
                        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, entity.realmGet$lastReceivedMessageTs(),
                                false);
                    }
                } else if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
                    // OlmInboundGroupSessionEntity upsert: null and non-null keys are both
                    // searched, so a different item with the same key, null included, reuses the
                    // row the earlier one created.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy.c;
                    Table table = schema.f(OlmInboundGroupSessionEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.OlmInboundGroupSessionEntityColumnInfo columnInfo = (io.realm.OlmInboundGroupSessionEntityColumnInfo) schema.c(OlmInboundGroupSessionEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        OlmInboundGroupSessionEntity entity = (OlmInboundGroupSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKey = entity.realmGet$primaryKey();
                        long rowKey;
                        if (primaryKey == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey);
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
                        }
                        cache.put(entity, rowKey);
                        String sessionId = entity.realmGet$sessionId();
                        if (sessionId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, sessionId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String senderKey = entity.realmGet$senderKey();
                        if (senderKey != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, senderKey, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String roomId = entity.realmGet$roomId();
                        if (roomId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, roomId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String olmInboundGroupSessionData = entity.realmGet$olmInboundGroupSessionData();
                        if (olmInboundGroupSessionData != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, olmInboundGroupSessionData, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                        String inboundGroupSessionDataJson = entity.realmGet$inboundGroupSessionDataJson();
                        if (inboundGroupSessionDataJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, inboundGroupSessionDataJson, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
                        }
                        String serializedOlmInboundGroupSession = entity.realmGet$serializedOlmInboundGroupSession();
                        if (serializedOlmInboundGroupSession != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, rowKey, serializedOlmInboundGroupSession, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowKey, false);
                        }
                        // The two booleans are written on every item.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowKey, entity.realmGet$sharedHistory(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowKey, entity.realmGet$backedUp(), false);
                    }
                } else if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
                    // MyDeviceLastSeenInfoEntity upsert is keyed on deviceId; lastSeenTs is a
                    // Number written through longValue() or nulled.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.c;
                    Table table = schema.f(MyDeviceLastSeenInfoEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy.MyDeviceLastSeenInfoEntityColumnInfo) schema.c(MyDeviceLastSeenInfoEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        MyDeviceLastSeenInfoEntity entity = (MyDeviceLastSeenInfoEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        String deviceId = entity.realmGet$deviceId();
                        long rowKey;
                        if (deviceId == null) {
                            rowKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn);
                        } else {
                            rowKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, deviceId);
                        }
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, deviceId);
                        }
                        cache.put(entity, rowKey);
                        String displayName = entity.realmGet$displayName();
                        if (displayName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, displayName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        Number lastSeenTs = entity.realmGet$lastSeenTs();
                        if (lastSeenTs != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, lastSeenTs.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        String lastSeenIp = entity.realmGet$lastSeenIp();
                        if (lastSeenIp != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, lastSeenIp, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                        }
                        String lastSeenUserAgent = entity.realmGet$lastSeenUserAgent();
                        if (lastSeenUserAgent != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, rowKey, lastSeenUserAgent, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowKey, false);
                        }
                    }
                } else if (superclass.equals(KeysBackupDataEntity.class)) {
                    // KeysBackupDataEntity upsert is keyed on an integer: nativeFindFirstInt finds
                    // the row, and createRowWithPrimaryKey makes one when the search returns -1L.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.c;
                    Table table = schema.f(KeysBackupDataEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy.KeysBackupDataEntityColumnInfo) schema.c(KeysBackupDataEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        KeysBackupDataEntity entity = (KeysBackupDataEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        entity.realmGet$primaryKey();
                        long rowKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.realmGet$primaryKey());
                        if (rowKey == -1L) {
                            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn,
                                    entity.realmGet$primaryKey());
                        }
                        cache.put(entity, rowKey);
                        String backupLastServerHash = entity.realmGet$backupLastServerHash();
                        if (backupLastServerHash != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, backupLastServerHash, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        Number backupLastServerNumberOfKeys = entity.realmGet$backupLastServerNumberOfKeys();
                        if (backupLastServerNumberOfKeys != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowKey, backupLastServerNumberOfKeys.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                    }
                } else if (superclass.equals(KeyRequestReplyEntity.class)) {
                    // KeyRequestReplyEntity is unkeyed with a new row per item; its three strings
                    // are written or nulled.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.c;
                    Table table = schema.f(KeyRequestReplyEntity.class);
                    long tableNativePtr = table.c;
                    org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.KeyRequestReplyEntityColumnInfo columnInfo = (org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy.KeyRequestReplyEntityColumnInfo) schema.c(KeyRequestReplyEntity.class);
                    while (iterator.hasNext()) {
                        KeyRequestReplyEntity entity = (KeyRequestReplyEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        String senderId = entity.realmGet$senderId();
                        if (senderId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, senderId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        String fromDevice = entity.realmGet$fromDevice();
                        if (fromDevice != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, fromDevice, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                        }
                        String eventJson = entity.realmGet$eventJson();
                        if (eventJson != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, eventJson, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                    }
                } else {
                    // The five remaining classes hand the iterator, already past the first item,
                    // to a static method of their proxy, and q returns right after. KeyInfoEntity
                    // skips this block and is written inline below it.
                    if (!superclass.equals(KeyInfoEntity.class)) {
                        if (superclass.equals(DeviceInfoEntity.class)) {
                            // DeviceInfoEntityRealmProxy.g receives the iterator positioned after
                            // the first item, together with the cache as the first item's call
                            // left it.
                            org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy.g(realm, iterator, cache);
                            return;
                        }
                        if (superclass.equals(CryptoRoomEntity.class)) {
                            org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy.d(realm, iterator, cache);
                            return;
                        }
                        if (superclass.equals(CryptoMetadataEntity.class)) {
                            org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy.e(realm, iterator, cache);
                            return;
                        }
                        if (superclass.equals(CrossSigningInfoEntity.class)) {
                            org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy.g(realm, iterator, cache);
                            return;
                        }
                        if (!superclass.equals(AuditTrailEntity.class)) {
                            throw h(superclass);
                        }
                        org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy.d(realm, iterator, cache);
                        return;
                    }
                    // KeyInfoEntity is unkeyed with a new row per item: publicKeyBase64 and
                    // signatures are written or nulled, the usages string list is rebuilt, and the
                    // trustLevelEntity link is set or nullified.
                    OsObjectSchemaInfo expectedObjectSchemaInfo = org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy.d;
                    Table table = schema.f(KeyInfoEntity.class);
                    long tableNativePtr = table.c;
                    io.realm.KeyInfoEntityColumnInfo columnInfo = (io.realm.KeyInfoEntityColumnInfo) schema.c(KeyInfoEntity.class);
                    while (iterator.hasNext()) {
                        KeyInfoEntity entity = (KeyInfoEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.a().e != null && proxy.a().e.k.c.equals(configuration.c)) {
                                cache.put(entity, proxy.a().c.getObjectKey());
                                continue;
                            }
                        }
                        long rowKey = OsObject.createRow(table);
                        cache.put(entity, rowKey);
                        String publicKeyBase64 = entity.realmGet$publicKeyBase64();
                        if (publicKeyBase64 != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, rowKey, publicKeyBase64, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowKey, false);
                        }
                        // The usages list always goes through L() first. Each string is then
                        // passed to m(...), while a null element calls i() instead. Example: ["a",
                        // null] gives an m call followed by an i call.
                        OsList usagesList = new OsList(table.s(rowKey), columnInfo.f);
                        usagesList.L();
                        RealmList usages = entity.realmGet$usages();
                        if (usages != null) {
                            for (String usage : (RealmList<String>) usages) {
                                if (usage == null) {
                                    usagesList.i();
                                    continue;
                                }
                                usagesList.m(usage);
                            }
                        }
                        String signatures = entity.realmGet$signatures();
                        if (signatures != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, signatures, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        // A present trust level gives a cached key or one inserted through
                        // TrustLevelEntityRealmProxy.f; an absent one nullifies link column h.
                        TrustLevelEntity trustLevel = entity.realmGet$trustLevelEntity();
                        if (trustLevel != null) {
                            Long trustLevelKey = (Long) cache.get(trustLevel);
                            if (trustLevelKey == null) {
                                trustLevelKey = org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy.f(realm, trustLevel, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowKey, trustLevelKey, false);
                        } else {
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the class and answers false: each of the seventeen model classes returns false, and
     * any other class ends in the throw of h(clazz).
     */
    @Override
    public final <E extends RealmModel> boolean r(Class<E> clazz) {
        if (!clazz.equals(WithHeldSessionEntity.class) && !clazz.equals(UserEntity.class)
                && !clazz.equals(TrustLevelEntity.class) && !clazz.equals(SharedSessionEntity.class)
                && !clazz.equals(OutgoingKeyRequestEntity.class) && !clazz.equals(OutboundGroupSessionInfoEntity.class)
                && !clazz.equals(OlmSessionEntity.class) && !clazz.equals(OlmInboundGroupSessionEntity.class)
                && !clazz.equals(MyDeviceLastSeenInfoEntity.class) && !clazz.equals(KeysBackupDataEntity.class)
                && !clazz.equals(KeyRequestReplyEntity.class) && !clazz.equals(KeyInfoEntity.class)
                && !clazz.equals(DeviceInfoEntity.class) && !clazz.equals(CryptoRoomEntity.class)
                && !clazz.equals(CryptoMetadataEntity.class) && !clazz.equals(CrossSigningInfoEntity.class)
                && !clazz.equals(AuditTrailEntity.class)) {
            throw h(clazz);
        }
        return false;
    }

    /**
     * Creates a new proxy instance of clazz. The context from the BaseRealm.v ThreadLocal receives
     * the realm, row, column info, acceptDefaultValue and excludeFields through b(...) before any
     * proxy is constructed, and a() runs in finally on every exit, including the throw for an
     * unknown class. The proxy constructors take no arguments, and the row and realm are passed
     * nowhere else in this method.
     */
    @Override
    public final <E extends RealmModel> E s(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.v is read once, and the same context object receives both b(...) and a(), so
        // the pair always acts on the calling thread's context.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // RealmProxyMediator.a(clazz) runs inside the try, after b(...), so whatever it throws
            // still passes through the finally.
            RealmProxyMediator.a(clazz);

            // Each branch builds the matching generated proxy, and clazz.cast checks that it is an
            // instance of the requested model class.
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_WithHeldSessionEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_UserEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_TrustLevelEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_SharedSessionEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_OutgoingKeyRequestEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_OutboundGroupSessionInfoEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmSessionEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_KeyRequestReplyEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_KeyInfoEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_DeviceInfoEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoRoomEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxy());
            }
            if (clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
                return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxy());
            }
            // AuditTrailEntity is the last class tested; any other clazz ends in the throw of
            // h(clazz) after b(...) has run, and the finally still follows.
            if (!clazz.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity.class)) {
                throw h(clazz);
            }
            return (E) clazz.cast(new org_gallarel_android_sdk_internal_crypto_store_db_model_AuditTrailEntityRealmProxy());
        } finally {
            // Runs on every path out of the try, normal return or exception, so each b(...) is
            // matched by exactly one a().
            objectContext.a();
        }
    }

    /**
     * Returns the constant true on every call; nothing is computed.
     */
    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Never returns normally. A managedObject whose superclass is one of the seventeen model
     * classes leads to the throw of k(...) with that class's fully qualified name, and any other
     * to the throw of h(superclass).
     */
    @Override
    public final void u(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        // Only managedObject is inspected, and getSuperclass is applied as if it were a generated
        // proxy, whose superclass is the model class.
        Class superclass = managedObject.getClass().getSuperclass();

        // k receives the fully qualified class name as a literal string rather than a value taken
        // from the Class object.
        if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity");
        } else if (superclass.equals(org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity.class)) {
            throw k("org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity");
        } else {
            // A superclass outside the seventeen model classes gets h instead of k.
            throw h(superclass);
        }
    }

}
