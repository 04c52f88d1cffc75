/*
 * Maps the DraftEntity model onto a Realm table with three string columns: content, draftMode and
 * linkedEventId. A static block builds the expected schema, and DraftEntityColumnInfo holds each
 * column's index. Every getter and setter reads or writes the row held in proxyState.c through
 * those indexes. A proxy takes its column info and proxyState from the thread-local object context
 * in BaseRealm.v, so copyOrUpdate fills that context before constructing one. The static copy and
 * insert methods move data between plain DraftEntity objects and table rows, recording results in
 * a caller-supplied HashMap keyed by source object.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.DraftEntity;

/**
 * Managed counterpart of DraftEntity whose field accessors go straight to a database row instead
 * of Java fields; instances only work once b() has filled columnInfo and proxyState.
 */
public final class DraftEntityRealmProxy extends DraftEntity implements RealmObjectProxy {

    /**
     * Schema the table named "DraftEntity" is expected to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The model has no computed properties, so an empty array is passed alongside the
        // persisted ones.
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // One persisted string property per model field, created in the same order as the index
        // fields of DraftEntityColumnInfo.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("content", "", Property.a(stringType, true), false, false),
                Property.nativeCreatePersistedProperty("draftMode", "", Property.a(stringType, true), false, false),
                Property.nativeCreatePersistedProperty("linkedEventId", "", Property.a(stringType, true), false, false)};
        // The schema's native handle in schemaInfo.c is what receives both property arrays on the
        // next line.
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("DraftEntity", false);
        OsObjectSchemaInfo.a(schemaInfo.c, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Holds the column index of each model field in the table, so accessors need no lookup by
     * name.
     */
    public static final class DraftEntityColumnInfo extends ColumnInfo {

        public long contentIndex;
        public long draftModeIndex;
        public long linkedEventIdIndex;

        public DraftEntityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three indexes from src to dst; both arguments must be DraftEntityColumnInfo
         * instances, or the casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            DraftEntityColumnInfo srcInfo = (DraftEntityColumnInfo) src;
            DraftEntityColumnInfo dstInfo = (DraftEntityColumnInfo) dst;

            dstInfo.contentIndex = srcInfo.contentIndex;
            dstInfo.draftModeIndex = srcInfo.draftModeIndex;
            dstInfo.linkedEventIdIndex = srcInfo.linkedEventIdIndex;
        }
    }

    /**
     * Null until b() runs; set from the object context's c value.
     */
    public DraftEntityColumnInfo columnInfo;
    /**
     * Null until b() runs; every accessor, hashCode and equals dereference it.
     */
    public ProxyState<DraftEntity> proxyState;

    public DraftEntityRealmProxy() {
        proxyState.b();
    }

    /**
     * Lazily wires this proxy to the data placed in the thread's object context, copying four
     * context values into a new ProxyState.
     */
    @Override
    public final void b() {
        // A second call returns here, so values set by an earlier call are never overwritten by
        // whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context, so it only sees values set on the current thread just
        // before construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        this.columnInfo = (DraftEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<DraftEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String realmGet$content() {
        // Each getter calls proxyState.e.d() before touching the row, then reads the string at
        // this field's column index.
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.contentIndex);
    }

    @Override
    public final void realmSet$content(String value) {
        // When proxyState.b is set the write goes through the row's table by object key, and it is
        // skipped entirely unless proxyState.f is also set.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Null is rejected on both paths with IllegalArgumentException, so a content value of
            // null can never be written through this setter.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
            }
            row.getTable().G(columnInfo.contentIndex, row.getObjectKey(), value);
            return;
        }
        // On the direct path proxyState.e.d() runs before the null check and the write, matching
        // the getter's order.
        proxyState.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
        }
        this.proxyState.c.setString(columnInfo.contentIndex, value);
    }

    @Override
    public final String realmGet$draftMode() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.draftModeIndex);
    }

    /**
     * Same two write paths and null rule as realmSet$content, applied to the draftMode column.
     */
    @Override
    public final void realmSet$draftMode(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
            }
            row.getTable().G(columnInfo.draftModeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
        }
        this.proxyState.c.setString(columnInfo.draftModeIndex, value);
    }

    @Override
    public final String realmGet$linkedEventId() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.linkedEventIdIndex);
    }

    /**
     * Same two write paths and null rule as realmSet$content, applied to the linkedEventId column.
     */
    @Override
    public final void realmSet$linkedEventId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
            }
            row.getTable().G(columnInfo.linkedEventIdIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
        }
        this.proxyState.c.setString(columnInfo.linkedEventIdIndex, value);
    }

    /**
     * Returns a managed DraftEntity for the given object: the object itself if it already belongs
     * to this realm's path, a proxy cached earlier in this call, or a proxy over a newly built
     * row.
     */
    public static DraftEntity copyOrUpdate(Realm realm, DraftEntityColumnInfo columnInfo, DraftEntity object, HashMap cache, Set flags) {
        RealmSchema schema = realm.w;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // A proxy whose BaseRealm has a different e value than the target realm is refused
                // with an exception before any row is written.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm path means the object is already stored there, so no copy is made.
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.v;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // The cache maps each source object to the proxy made for it, so one object copied twice
        // yields the same managed proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DraftEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (DraftEntity) cachedCopy;
        }

        Table table = schema.f(DraftEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder collects one value per column index and creates the row in one step when C()
        // is called.
        builder.v(columnInfo.contentIndex, object.realmGet$content());
        builder.v(columnInfo.draftModeIndex, object.realmGet$draftMode());
        builder.v(columnInfo.linkedEventIdIndex, object.realmGet$linkedEventId());
        UncheckedRow row = builder.C();

        // The new proxy picks up its realm, row and column info from the thread's object context.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContexts.get();
        context.b(realm, row, schema.c(DraftEntity.class), false, Collections.EMPTY_LIST);
        DraftEntityRealmProxy realmObject = new DraftEntityRealmProxy();
        // Order matters here: the context is filled, then the proxy is constructed so that b() can
        // read it, and only afterwards is context.a() called.
        context.a();
        // Caching the new proxy under the source object lets later lookups in the same copy return
        // it instead of creating another row.
        cache.put(object, realmObject);
        return realmObject;
    }

    /**
     * Builds an unmanaged DraftEntity holding the current field values of a managed one; returns
     * null for a null input.
     */
    public static DraftEntity createDetachedCopy(DraftEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        DraftEntity standaloneObject;
        // The cache entry stores the depth at which the object was first seen (a) together with
        // the copy (b).
        if (cachedObject == null) {
            standaloneObject = new DraftEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object first copied at depth 2 and met again at depth 3 returns the
                // existing copy unchanged; met again at depth 1, it falls through, records depth 1
                // and refills the fields.
                return (DraftEntity) cachedObject.b;
            } else {
                standaloneObject = (DraftEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast assumes realmObject is a proxy; a plain DraftEntity here throws
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Values are copied through the setters, so the copy keeps no link to the row it was read
        // from.
        standaloneObject.realmSet$content(realmObject.realmGet$content());
        standaloneObject.realmSet$draftMode(realmObject.realmGet$draftMode());
        standaloneObject.realmSet$linkedEventId(realmObject.realmGet$linkedEventId());
        return standaloneObject;
    }

    /**
     * Insert the contents of a {@link DraftEntity} into the Realm.
     * Always creates a new row and only writes the fields that are not null.
     */
    public static long insert(Realm realm, DraftEntity object, HashMap cache) {
        RealmSchema schema = realm.w;
        // An unfrozen proxy already stored in a realm with the same path is not written again; its
        // existing object key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(DraftEntity.class);
        long tableNativePtr = table.c;
        DraftEntityColumnInfo columnInfo = (DraftEntityColumnInfo) schema.c(DraftEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The cache records the new row key for the source object; this method itself never reads
        // the cache.
        cache.put(object, rowIndex);
        String realmGet$content = object.realmGet$content();
        // A null value is simply not written, so that column keeps whatever value the freshly
        // created row starts with.
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        String realmGet$draftMode = object.realmGet$draftMode();
        if (realmGet$draftMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftModeIndex, rowIndex, realmGet$draftMode, false);
        }
        String realmGet$linkedEventId = object.realmGet$linkedEventId();
        if (realmGet$linkedEventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedEventIdIndex, rowIndex, realmGet$linkedEventId, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, returns the existing key for an object already in this realm, but otherwise
     * creates a row and writes every column.
     */
    public static long insertOrUpdate(Realm realm, DraftEntity object, HashMap cache) {
        RealmSchema schema = realm.w;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(DraftEntity.class);
        long tableNativePtr = table.c;
        DraftEntityColumnInfo columnInfo = (DraftEntityColumnInfo) schema.c(DraftEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        String realmGet$draftMode = object.realmGet$draftMode();
        if (realmGet$draftMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftModeIndex, rowIndex, realmGet$draftMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftModeIndex, rowIndex, false);
        }
        String realmGet$linkedEventId = object.realmGet$linkedEventId();
        if (realmGet$linkedEventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkedEventIdIndex, rowIndex, realmGet$linkedEventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkedEventIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are looked up once
     * and shared by every object the iterator yields.
     */
    public static void insertOrUpdate(Realm realm, Iterator objects, HashMap cache) {
        RealmSchema schema = realm.w;
        Table table = schema.f(DraftEntity.class);
        long tableNativePtr = table.c;
        DraftEntityColumnInfo columnInfo = (DraftEntityColumnInfo) schema.c(DraftEntity.class);
        DraftEntity object = null;
        while (objects.hasNext()) {
            object = (DraftEntity) objects.next();
            // Objects already in the cache, such as duplicates earlier in the same iterator, are
            // skipped so each gets at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm's path only have their existing key recorded in the
            // cache; no row is created for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.k.c.equals(realm.k.c)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey());
                continue;
            }
            // Each remaining object gets a new row, and every column is written, with
            // nativeSetNull for null values.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
            }
            String realmGet$draftMode = object.realmGet$draftMode();
            if (realmGet$draftMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.draftModeIndex, rowIndex, realmGet$draftMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.draftModeIndex, rowIndex, false);
            }
            String realmGet$linkedEventId = object.realmGet$linkedEventId();
            if (realmGet$linkedEventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkedEventIdIndex, rowIndex, realmGet$linkedEventId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkedEventIdIndex, rowIndex, false);
            }
        }
    }

    /**
     * Example output: DraftEntity = proxy[{content:abc},{draftMode:x},{linkedEventId:null}], with
     * a null field printed as "null" by StringBuilder.
     */
    @Override
    public final String toString() {
        // An object that fails RealmObject.isValid is never read, so no getter is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DraftEntity = proxy[");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftMode:");
        stringBuilder.append(realmGet$draftMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkedEventId:");
        stringBuilder.append(realmGet$linkedEventId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash built from realm path, table name and object key, the same values equals compares
     * except for the C() result and version ID.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half; for key 5
        // this adds 5, and for key 2^32 it adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if their realm paths, C() results, version IDs, table names and
     * object keys all match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so a plain DraftEntity never equals a proxy even with the same field
        // values.
        if (getClass() != o.getClass()) return false;
        DraftEntityRealmProxy aDraftEntity = (DraftEntityRealmProxy)o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aDraftEntity.proxyState.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        // Equal paths are not enough: proxies whose realms report different version IDs compare
        // unequal.
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = proxyState.c.getTable().q();
        String otherTableName = aDraftEntity.proxyState.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, version and table matched, the object key alone decides whether both proxies
        // refer to the same row.
        if (proxyState.c.getObjectKey() != aDraftEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
