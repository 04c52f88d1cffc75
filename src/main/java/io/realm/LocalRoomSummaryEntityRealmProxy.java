/*
 * Binds the LocalRoomSummaryEntity model to a Realm table with five columns: a required string
 * primary key roomId, a link to a RoomSummaryEntity row, and three nullable strings. Unmanaged
 * objects enter the Realm in two ways. copyOrUpdate returns an object already managed by this
 * Realm, overwrites the row found by roomId through update, or builds a new row through copy. The
 * insertOrUpdate pair writes directly into native columns and records each object's key. Each path
 * threads one identity cache through its recursion into the linked RoomSummaryEntity, so a source
 * object reached twice is written once. Instances read and write their row through proxyState and
 * columnInfo, which realm$injectObjectContext fills from the thread's object context.
 */
package io.realm;

import errors.RealmErrors;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;

/**
 * Realm proxy for managed LocalRoomSummaryEntity objects.
 */
public final class LocalRoomSummaryEntityRealmProxy extends LocalRoomSummaryEntity implements RealmObjectProxy {

    /**
     * Built once when the class loads; the names, types and flags here describe the table shape
     * this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the thread's object context in
     * realm$injectObjectContext; every getter and setter addresses the row through them.
     */
    public LocalRoomSummaryEntityColumnInfo columnInfo;
    /**
     * Carries the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs, and that method returns early once it is set.
     */
    public ProxyState<LocalRoomSummaryEntity> proxyState;

    @SuppressWarnings("all")
    public static final class LocalRoomSummaryEntityColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long roomSummaryEntityIndex;
        public long replacementRoomIdIndex;
        public long stateStrIndex;
        public long createRoomParamsStrIndex;

        public LocalRoomSummaryEntityColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast, so passing any other ColumnInfo subtype throws
            // ClassCastException; all five keys are copied, and a new property needs a line here
            // too.
            final LocalRoomSummaryEntityColumnInfo src1 = (LocalRoomSummaryEntityColumnInfo) src;
            final LocalRoomSummaryEntityColumnInfo dst1 = (LocalRoomSummaryEntityColumnInfo) dst;
            dst1.roomIdIndex = src1.roomIdIndex;
            dst1.roomSummaryEntityIndex = src1.roomSummaryEntityIndex;
            dst1.replacementRoomIdIndex = src1.replacementRoomIdIndex;
            dst1.stateStrIndex = src1.stateStrIndex;
            dst1.createRoomParamsStrIndex = src1.createRoomParamsStrIndex;
        }
    }

    public LocalRoomSummaryEntityRealmProxy() {
        proxyState.b();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 must match the five properties added below, and 0 computed properties are
        // declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocalRoomSummaryEntity", 5, 0, false);
        // The flags are primary key, indexed and required: roomId is the required primary key,
        // while the three other string columns below are nullable and unindexed.
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, true, false, true);
        // A single-object link to the RoomSummaryEntity table; it may be empty, and the getters
        // and setters handle that as null.
        builder.addPersistedLinkProperty("roomSummaryEntity", RealmFieldType.OBJECT, "RoomSummaryEntity");
        builder.addPersistedProperty("replacementRoomId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stateStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createRoomParamsStr", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns a managed LocalRoomSummaryEntity for object. It may be the object itself, an earlier
     * result from cache, the existing row with the same roomId overwritten (when update is true
     * and such a row exists), or a fresh copy.
     */
    public static LocalRoomSummaryEntity copyOrUpdate(Realm realm, LocalRoomSummaryEntityColumnInfo columnInfo, LocalRoomSummaryEntity object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy) object);
            BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from a Realm on another thread is rejected with
                // IllegalArgumentException before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object in a Realm with the same file path is already managed here and is
                // returned unchanged; a different path falls through to copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already copied or updated earlier in the same
        // operation, so that managed object is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalRoomSummaryEntity) cachedRealmObject;
        }

        LocalRoomSummaryEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocalRoomSummaryEntity.class);
            long pkColumnIndex = columnInfo.roomIdIndex;
            String value = object.realmGet$roomId();
            // A result of -1 means no row holds this roomId, which turns the update into an insert
            // further down.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    // The context must be set before the proxy is constructed so the new instance
                    // binds to the found row with default values refused. The finally block clears
                    // it even if construction throws, so later proxies on this thread cannot pick
                    // up this row.
                    objectContext.set(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.LocalRoomSummaryEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no existing row there is nothing to update, so the object is copied as new.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (LocalRoomSummaryEntity) cachedRealmObject;
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from the string fields first and only then resolves the link, recursing
     * into RoomSummaryEntityRealmProxy.copyOrUpdate when needed.
     */
    private static LocalRoomSummaryEntity copy(Realm realm, LocalRoomSummaryEntityColumnInfo columnInfo, LocalRoomSummaryEntity newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalRoomSummaryEntity) cachedRealmObject;
        }

        LocalRoomSummaryEntityRealmProxy realmObjectCopy = null;

        Table table = realm.getTable(LocalRoomSummaryEntity.class);
        // The import flags go to the builder and govern how it writes the values added below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.roomIdIndex, newObject.realmGet$roomId());
        builder.addString(columnInfo.replacementRoomIdIndex, newObject.realmGet$replacementRoomId());
        builder.addString(columnInfo.stateStrIndex, newObject.realmGet$stateStr());
        builder.addString(columnInfo.createRoomParamsStrIndex, newObject.realmGet$createRoomParamsStr());
        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the realm's schema, not from the columnInfo argument; default
        // values are refused (false) and no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LocalRoomSummaryEntity.class), false, Collections.<String> emptyList());
        realmObjectCopy = new io.realm.LocalRoomSummaryEntityRealmProxy();
        cache.put(newObject, realmObjectCopy);
        // Cleared right after construction so the context cannot leak into a later proxy created
        // on this thread.
        objectContext.clear();

        // Finally set the field that references another Realm object
        RoomSummaryEntity roomSummaryEntityObj = newObject.realmGet$roomSummaryEntity();
        // An unset link is written as null explicitly, so the new row never carries a link.
        if (roomSummaryEntityObj == null) {
            realmObjectCopy.realmSet$roomSummaryEntity(null);
        } else {
            // A hit means the same RoomSummaryEntity was already copied in this operation, for
            // example when two entities share one summary, so one managed row is linked instead of
            // two.
            RoomSummaryEntity cachedroomSummaryEntity = (RoomSummaryEntity) cache.get(roomSummaryEntityObj);
            if (cachedroomSummaryEntity != null) {
                realmObjectCopy.realmSet$roomSummaryEntity(cachedroomSummaryEntity);
            } else {
                // Otherwise the linked object is copied or updated recursively, with this call's
                // update flag, cache and flags.
                realmObjectCopy.realmSet$roomSummaryEntity(RoomSummaryEntityRealmProxy.copyOrUpdate(realm, (RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomSummaryEntity.class), roomSummaryEntityObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object straight into native columns, without building a proxy, and returns the object
     * key of the row it wrote. Every column is overwritten, so an existing row ends up holding
     * exactly the object's values.
     */
    public static long insertOrUpdate(Realm realm, LocalRoomSummaryEntity object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at the same path writes nothing and just
            // returns its own key.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LocalRoomSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        LocalRoomSummaryEntityColumnInfo columnInfo = (LocalRoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(LocalRoomSummaryEntity.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        String value = object.realmGet$roomId();
        // A null roomId skips the lookup and goes straight to row creation with a null key.
        long rowIndex = Table.NO_MATCH;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        // The key is cached before the link is followed, so a cycle that leads back to this object
        // finds it in the cache instead of recursing forever.
        cache.put(object, rowIndex);

        RoomSummaryEntity roomSummaryEntityObj = object.realmGet$roomSummaryEntity();
        if (roomSummaryEntityObj != null) {
            Long cacheroomSummaryEntity = cache.get(roomSummaryEntityObj);
            if (cacheroomSummaryEntity == null) {
                // On a cache miss the linked summary is inserted or updated first; that call
                // returns its key, and the key becomes the link target.
                cacheroomSummaryEntity = RoomSummaryEntityRealmProxy.insertOrUpdate(realm, roomSummaryEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.roomSummaryEntityIndex, rowIndex, cacheroomSummaryEntity, false);
        } else {
            // A null link is cleared explicitly, so an existing row loses any link it held before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.roomSummaryEntityIndex, rowIndex);
        }

        String replacementRoomIdStr = object.realmGet$replacementRoomId();
        if (replacementRoomIdStr != null) {
            // Null strings are written as nulls rather than skipped; skipping would leave old
            // values in a reused row.
            Table.nativeSetString(tableNativePtr, columnInfo.replacementRoomIdIndex, rowIndex, replacementRoomIdStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replacementRoomIdIndex, rowIndex, false);
        }

        String stateStrStr = object.realmGet$stateStr();
        if (stateStrStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateStrIndex, rowIndex, stateStrStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateStrIndex, rowIndex, false);
        }

        String createRoomParamsStr = object.realmGet$createRoomParamsStr();
        if (createRoomParamsStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createRoomParamsStrIndex, rowIndex, createRoomParamsStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createRoomParamsStrIndex, rowIndex, false);
        }
        // Holds the object key returned by the lookup or by row creation, despite the name
        // rowIndex.
        return rowIndex;
    }

    /**
     * Batch form of the method above: the table, native pointer and column info are fetched once,
     * and each object follows the same per-object steps. Nothing is returned; each object's key is
     * left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, HashMap<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalRoomSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        LocalRoomSummaryEntityColumnInfo columnInfo = (LocalRoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(LocalRoomSummaryEntity.class);
        long pkColumnIndex = columnInfo.roomIdIndex;
        LocalRoomSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (LocalRoomSummaryEntity) objects.next();
            // Objects already in the cache, including repeats within this iterator, are skipped,
            // so each is written once and the first occurrence wins.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already in a Realm at the same path only has its existing key
                    // recorded, and nothing is written for it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String value = object.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            }
            // Recorded before the link is followed, for the same cycle-breaking reason as in the
            // single-object form.
            cache.put(object, rowIndex);

            RoomSummaryEntity roomSummaryEntityObj = object.realmGet$roomSummaryEntity();
            if (roomSummaryEntityObj != null) {
                Long cacheroomSummaryEntity = cache.get(roomSummaryEntityObj);
                if (cacheroomSummaryEntity == null) {
                    // A linked summary not yet seen is written through the single-object form,
                    // which also records it in the shared cache.
                    cacheroomSummaryEntity = RoomSummaryEntityRealmProxy.insertOrUpdate(realm, roomSummaryEntityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.roomSummaryEntityIndex, rowIndex, cacheroomSummaryEntity, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.roomSummaryEntityIndex, rowIndex);
            }

            String replacementRoomIdStr = object.realmGet$replacementRoomId();
            if (replacementRoomIdStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replacementRoomIdIndex, rowIndex, replacementRoomIdStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replacementRoomIdIndex, rowIndex, false);
            }

            String stateStrStr = object.realmGet$stateStr();
            if (stateStrStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateStrIndex, rowIndex, stateStrStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateStrIndex, rowIndex, false);
            }

            String createRoomParamsStr = object.realmGet$createRoomParamsStr();
            if (createRoomParamsStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createRoomParamsStrIndex, rowIndex, createRoomParamsStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createRoomParamsStrIndex, rowIndex, false);
            }
        }
    }

    /**
     * Overwrites every column of the existing row that realmObject is bound to with newObject's
     * values, collecting all five columns in one builder, and returns realmObject.
     */
    private static LocalRoomSummaryEntity update(Realm realm, LocalRoomSummaryEntityColumnInfo columnInfo, LocalRoomSummaryEntity realmObject, LocalRoomSummaryEntity newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(LocalRoomSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added as well; its value is the roomId the row was just found by, so
        // the key does not change.
        builder.addString(columnInfo.roomIdIndex, newObject.realmGet$roomId());

        RoomSummaryEntity roomSummaryEntityObj = newObject.realmGet$roomSummaryEntity();
        if (roomSummaryEntityObj == null) {
            builder.addNull(columnInfo.roomSummaryEntityIndex);
        } else {
            RoomSummaryEntity cachedroomSummaryEntity = (RoomSummaryEntity) cache.get(roomSummaryEntityObj);
            if (cachedroomSummaryEntity != null) {
                builder.addObject(columnInfo.roomSummaryEntityIndex, cachedroomSummaryEntity);
            } else {
                // The linked object is always copied with update set to true here, so an existing
                // RoomSummaryEntity with the same key is overwritten rather than duplicated.
                builder.addObject(columnInfo.roomSummaryEntityIndex, RoomSummaryEntityRealmProxy.copyOrUpdate(realm, (RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomSummaryEntity.class), roomSummaryEntityObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.replacementRoomIdIndex, newObject.realmGet$replacementRoomId());
        builder.addString(columnInfo.stateStrIndex, newObject.realmGet$stateStr());
        builder.addString(columnInfo.createRoomParamsStrIndex, newObject.realmGet$createRoomParamsStr());
        builder.M();
        // Returns the proxy that copyOrUpdate already bound to the found row and cached.
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (LocalRoomSummaryEntityColumnInfo) objectContext.getColumnInfo();
        proxyState = new ProxyState<LocalRoomSummaryEntity>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalRoomSummaryEntityRealmProxy aLocalRoomSummaryEntity = (LocalRoomSummaryEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLocalRoomSummaryEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        // The same row read at two different Realm versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().q();
        String otherTableName = aLocalRoomSummaryEntity.proxyState.getRow$realm().getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key alone identifies the row within the table matched above.
        if (proxyState.getRow$realm().getObjectKey() != aLocalRoomSummaryEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().q();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves; for example key 0x100000002
        // becomes 0x100000003, which casts to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String realmGet$createRoomParamsStr() {
        proxyState.getRealm$realm().d();
        return proxyState.getRow$realm().getString(columnInfo.createRoomParamsStrIndex);
    }

    @Override
    public String realmGet$replacementRoomId() {
        proxyState.getRealm$realm().d();
        return proxyState.getRow$realm().getString(columnInfo.replacementRoomIdIndex);
    }

    @Override
    public String realmGet$roomId() {
        proxyState.getRealm$realm().d();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public RoomSummaryEntity realmGet$roomSummaryEntity() {
        proxyState.getRealm$realm().d();
        // An empty link returns null instead of building an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.roomSummaryEntityIndex)) {
            return null;
        }
        // The linked row's key is passed to the realm together with the RoomSummaryEntity class,
        // and the result is cast to the model type.
        return (RoomSummaryEntity) proxyState.getRealm$realm().k(RoomSummaryEntity.class, proxyState.getRow$realm().getLink(columnInfo.roomSummaryEntityIndex), Collections.<String> emptyList());
    }

    @Override
    public String realmGet$stateStr() {
        proxyState.getRealm$realm().d();
        return proxyState.getRow$realm().getString(columnInfo.stateStrIndex);
    }

    @Override
    public void realmSet$createRoomParamsStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the column instead of storing a string.
                row.getTable().F(columnInfo.createRoomParamsStrIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.createRoomParamsStrIndex, row.getObjectKey(), value);
            return;
        }

        // Outside construction the value is written straight into the managed row.
        proxyState.getRealm$realm().d();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createRoomParamsStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createRoomParamsStrIndex, value);
    }

    @Override
    public void realmSet$replacementRoomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().F(columnInfo.replacementRoomIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.replacementRoomIdIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().d();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.replacementRoomIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.replacementRoomIdIndex, value);
    }

    @Override
    public void realmSet$roomId(String value) {
        // The primary key may only be written while the object is being constructed
        if (!proxyState.isUnderConstruction()) {
            throw RealmErrors.forRealm(proxyState.getRealm$realm(), "Primary key field 'roomId' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$roomSummaryEntity(RoomSummaryEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("roomSummaryEntity")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.g0(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.roomSummaryEntityIndex);
                return;
            }
            // Throws if the value is not a valid managed object of this proxy's Realm, before its
            // key is used as the link target.
            proxyState.checkValidObject(value);
            row.getTable().D(columnInfo.roomSummaryEntityIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }

        // After construction the same null and validity rules apply, and the link is set directly
        // on the row.
        realm.d();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.roomSummaryEntityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.roomSummaryEntityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$stateStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().F(columnInfo.stateStrIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.stateStrIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.getRealm$realm().d();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateStrIndex, value);
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalRoomSummaryEntity = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomSummaryEntity:");
        stringBuilder.append(realmGet$roomSummaryEntity() != null ? "RoomSummaryEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replacementRoomId:");
        stringBuilder.append(realmGet$replacementRoomId() != null ? realmGet$replacementRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateStr:");
        stringBuilder.append(realmGet$stateStr() != null ? realmGet$stateStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createRoomParamsStr:");
        stringBuilder.append(realmGet$createRoomParamsStr() != null ? realmGet$createRoomParamsStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
